/*
 * A step of the current-event deletion that turns the event id from the previous step into a
 * delete request for the stored events.
 */
package com.quaderel.domain.event.usecase;

import app.domain.event.DeleteEventsDomainBody;

import io.reactivex.Single;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

/** Forgets the stored current event (EventsRepository.deleteEvents with its id). */
final class DeleteCurrentEventUseCase$execute$2 implements Function1<Integer, Single> {
    final DeleteCurrentEventUseCase this$0;

    DeleteCurrentEventUseCase$execute$2(DeleteCurrentEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Single invoke(Integer eventId) {
        // The one-element list reuses the many-event delete for just this id.
        return this$0.eventsRepository.deleteEvents(new DeleteEventsDomainBody(Collections.singletonList(eventId)));
    }
}
