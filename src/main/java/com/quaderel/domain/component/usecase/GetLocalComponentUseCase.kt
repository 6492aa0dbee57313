/*
 * Reads one component stored on the device by its id through EventsRepository.getLocalComponent,
 * with UseCase's schedulers applied.
 */
package com.quaderel.domain.component.usecase

import app.domain.requests.ComponentIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.EventsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** A stored component of the event, by id (the leaderboards; AppComponent's EventFactory 26). */
class GetLocalComponentUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val eventsRepository: EventsRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * The id is wrapped in ComponentIdDomainBody, and the repository's Single is cast unchecked to
     * ComponentDomainModel, so it must emit one.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(componentId: Int): Single<ComponentDomainModel> =
        applySchedulers(eventsRepository.getLocalComponent(ComponentIdDomainBody(componentId)) as Single<ComponentDomainModel>)
}
