package com.quaderel.domain.event.usecase;

import com.quaderel.domain.event.model.EventDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * Stores the event as the current one (id, time zone, colours) in the settings store; the result
 * is true.
 */
final class SaveCurrentEventInfoUseCase$execute$1 implements Function1<Object, Boolean> {
    final SaveCurrentEventInfoUseCase this$0;
    final EventDomainModel $event;

    SaveCurrentEventInfoUseCase$execute$1(SaveCurrentEventInfoUseCase useCase, EventDomainModel event) {
        this.this$0 = useCase;
        this.$event = event;
    }

    @Override
    public Boolean invoke(Object value) {
        this$0.storageRepository.saveCurrentEvent($event.id, $event.timezone, $event.eventColors);
        return true;
    }
}
