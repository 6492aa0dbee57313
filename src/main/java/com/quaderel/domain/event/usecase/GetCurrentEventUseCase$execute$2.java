package com.quaderel.domain.event.usecase;

import app.domain.event.EventIdDomainBody;
import app.domain.event.EventWithComponentsDomainModel;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

/**
 * From the stored current event id to the stored event: Resource(null) when no event is chosen,
 * else the event read from the device (EventsRepository.getLocalEventWithComponents).
 */
final class GetCurrentEventUseCase$execute$2 implements Function1<Resource<Integer>, Single<Resource<?>>> {
    final GetCurrentEventUseCase this$0;

    GetCurrentEventUseCase$execute$2(GetCurrentEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<Resource<?>> invoke(Resource<Integer> currentEventId) {
        Intrinsics.checkNotNullParameter(currentEventId, "currentEventId");
        Integer eventId = currentEventId.data;
        if (eventId == null) {
            return Single.just(new Resource<>(null));
        }
        Single<EventWithComponentsDomainModel> stored =
                this$0.eventsRepository.getLocalEventWithComponents(new EventIdDomainBody(eventId));
        return stored.map(eventWithComponents -> new Resource<>(eventWithComponents.event));
    }
}
