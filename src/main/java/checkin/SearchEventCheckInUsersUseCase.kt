/*
 * Runs the check-in search for event tickets on the server: execute sends the unpaged search body
 * to RestApiManager.searchCheckInEventTickets and returns its Single with the UseCase schedulers
 * applied.
 */
package checkin

import app.domain.ticket.SearchWithoutPagingDomainBody
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The event's ticket reservations (with their users) matching the text, from the server (check-in search). */
class SearchEventCheckInUsersUseCase(
    private val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /**
     * The constructor accepts any RestDomainRepository, but this cast needs a RestApiManager, so
     * any other implementation throws ClassCastException when execute runs.
     */
    fun execute(argument: SearchWithoutPagingDomainBody): Single<List<CheckInEventTicketDomainModel>> =
        applySchedulers((repository as RestApiManager).searchCheckInEventTickets(argument))
}
