package user

import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.domain.user.model.EventUserDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * AppComponent's UserFactory(service5, app0, 26): the event's attendee a badge QR code names, with
 * the event's components they take part in (the user actions after a scan).
 */
class GetEventUserUseCase(
    @JvmField val repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun execute(body: GetEventUserDomainBody): Single<EventUserDomainModel> =
        applySchedulers((repository as RestApiManager).getEventUser(body))
}
