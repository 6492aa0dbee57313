package checkin

import app.domain.ticket.SearchWithPagingDomainBody
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** One page of a session's ticket reservations (with their users) matching the text, from the server (check-in search). */
class SearchAgendaCheckInUsersUseCase(
    private val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(argument: SearchWithPagingDomainBody): Single<List<CheckInAgendaTicketDomainModel>> =
        applySchedulers((repository as RestApiManager).searchCheckInAgendaTickets(argument))
}
