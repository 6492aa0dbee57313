/*
 * Turns the component list from the previous step into the repository's partners query and returns
 * that query's result unchanged.
 */
package com.quaderel.domain.partners.usecase;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import partners.PartnersByComponentsDomainBody;

/** The stored partners of the event's partner components. */
final class GetPartnersFromEventUseCase$execute$1 implements Function1<Object, Object> {
    private final GetPartnersFromEventUseCase useCase;

    GetPartnersFromEventUseCase$execute$1(GetPartnersFromEventUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object components) {
        // The cast is unchecked because generics are erased, so the element type is not verified
        // at this point.
        return useCase.partnersRepository.getPartners(new PartnersByComponentsDomainBody((List<ComponentDomainModel>) components));
    }
}
