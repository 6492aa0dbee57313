/*
 * Turns the component list that GetResourcesFromEventUseCase's stream hands in into the resources
 * repository's lookup of those components' stored resources.
 */
package com.quaderel.domain.resources;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The stored resources of the event's resources components. */
final class GetResourcesFromEventUseCase$execute$1 implements Function1<Object, Object> {
    private final GetResourcesFromEventUseCase useCase;

    GetResourcesFromEventUseCase$execute$1(GetResourcesFromEventUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object components) {
        // The cast checks only that the input is a List, so an input that is not a List fails here
        // with ClassCastException.
        return useCase.resourcesRepository.getResourcesFromComponents((List<ComponentDomainModel>) components);
    }
}
