package com.quaderel.domain.event.usecase;

import app.domain.event.EventIdDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After leaving (the repository already forgot the stored event): when the left event was the
 * current one, no event is current any more; the tag picker counts as not shown in it again.
 */
final class LeaveEventUseCase$execute$1 implements Function1<Object, Unit> {
    final LeaveEventUseCase this$0;
    final EventIdDomainBody $eventIdDomainBody;

    LeaveEventUseCase$execute$1(LeaveEventUseCase useCase, EventIdDomainBody eventIdDomainBody) {
        this.this$0 = useCase;
        this.$eventIdDomainBody = eventIdDomainBody;
    }

    @Override
    public Unit invoke(Object left) {
        this$0.eventTagPickerSharedPreferencesRepository.clearEventTagPickerShown($eventIdDomainBody.eventId);
        Integer current = this$0.storageRepository.getCurrentEventId();
        if (current != null && current == $eventIdDomainBody.eventId) {
            this$0.storageRepository.clearCurrentEvent();
        }
        return Unit.INSTANCE;
    }
}
