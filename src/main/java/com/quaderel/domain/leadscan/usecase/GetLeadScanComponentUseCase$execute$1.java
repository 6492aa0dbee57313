package com.quaderel.domain.leadscan.usecase;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resource.Resource;

/**
 * The event's lead-scan component out of its stored lead-scan components: the first one, or
 * Resource(null) when the event has none (the user actions screen then does not send a lead).
 */
final class GetLeadScanComponentUseCase$execute$1 implements Function1<List<?>, Single<Resource<?>>> {
    final GetLeadScanComponentUseCase this$0;
    final EventIdDomainBody $argument;

    GetLeadScanComponentUseCase$execute$1(GetLeadScanComponentUseCase useCase, EventIdDomainBody argument) {
        this.this$0 = useCase;
        this.$argument = argument;
    }

    @Override
    public Single<Resource<?>> invoke(List<?> components) {
        return Single.just(new Resource<>(components.isEmpty() ? null : components.get(0)));
    }
}
