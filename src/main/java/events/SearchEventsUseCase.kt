package events

import app.domain.event.SearchForEventsDomainBody
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The events whose name holds the text, from the server (the search screen's event searches). */
class SearchEventsUseCase(
    schedulersFacade: SchedulersFacade,
    private val repository: RestDomainRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(body: SearchForEventsDomainBody): Single<List<EventDomainModel>> =
        applySchedulers((repository as RestApiManager).searchEvents(body))
}
