/*
 * Adapter that ignores its Boolean argument and reloads unavailability for its fixed event query
 * through the use case's repository.
 */
package com.quaderel.domain.unavailability.usecase

import app.domain.event.EventIdDomainBody
import io.reactivex.Single

internal class LoadUnavailabilityForQuery(
    private val useCase: LoadUnavailabilityUseCase,
    private val query: EventIdDomainBody
) : (Boolean) -> Single<*> {
    override fun invoke(it: Boolean): Single<*> =
        useCase.unavailabilityRepository.loadUnavailability(query)
}
