package com.quaderel.domain.unavailability.usecase

import app.domain.event.EventIdDomainBody
import io.reactivex.Observable
import schedulebody.UnavailabilityBody

internal class LoadUnavailabilityForQuery(
    private val useCase: LoadUnavailabilityUseCase,
    private val query: EventIdDomainBody
) : (Boolean) -> Observable<UnavailabilityBody?> {
    /**
     * The Boolean argument is ignored. Every call loads unavailability for the same fixed query.
     */
    override fun invoke(it: Boolean) =
        useCase.unavailabilityRepository.loadUnavailability(query)
}
