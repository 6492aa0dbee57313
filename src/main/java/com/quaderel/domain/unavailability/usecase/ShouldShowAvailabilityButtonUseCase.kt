package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.EventsRepository
import repository.StorageRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * AppComponent's TicketFactory(app0, storage18, accountRepository, 28): whether the availability
 * editor is offered on my profile, i.e. whether the current event has a business-matching
 * component (the availability is what meetings are planned around). False without a current event.
 */
class ShouldShowAvailabilityButtonUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val storageRepository: StorageRepository,
    @JvmField val eventsRepository: EventsRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): Single<Boolean> = applySchedulers(
        Single.defer {
            val eventId = storageRepository.currentEventId ?: return@defer Single.just(false)
            (eventsRepository.getLocalPelraVanComponents(eventId) as Single<List<ComponentDomainModel>>).map { it.isNotEmpty() }
        }
    )
}
