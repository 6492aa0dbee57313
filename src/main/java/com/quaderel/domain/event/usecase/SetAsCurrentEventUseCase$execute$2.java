package com.quaderel.domain.event.usecase;

import app.domain.event.InsertEventWithComponentsDomainBody;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Once the event is stored with its components, it becomes the current event
 * (SaveCurrentEventInfoUseCase: id, time zone, colours); its result is the use case's result.
 */
final class SetAsCurrentEventUseCase$execute$2 implements Function1<Object, Single> {
    final SetAsCurrentEventUseCase this$0;
    final InsertEventWithComponentsDomainBody $domainBody;

    SetAsCurrentEventUseCase$execute$2(SetAsCurrentEventUseCase useCase, InsertEventWithComponentsDomainBody domainBody) {
        this.this$0 = useCase;
        this.$domainBody = domainBody;
    }

    @Override
    public Single invoke(Object stored) {
        return this$0.saveCurrentEventInfoUseCase.execute($domainBody.event);
    }
}
