package attendees

import app.attendee.domain.SearchAttendeesDomainBody
import app.domain.event.PersonsSearchResultDomainModel
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The attendees of an event (of one component) or of a session whose name holds the text, from the server. */
class SearchAttendeesUseCase(
    private val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(body: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        applySchedulers((repository as RestApiManager).searchAttendees(body))
}
