package user

import app.domain.event.EventIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.EventsRepository
import resource.Resource
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * AppComponent's LeadScanFactory(accountRepository, app0, 2): the event's stored lead-scan
 * component, Resource(null) when it has none (sending a scanned user as a lead needs one).
 */
class GetLeadScanComponentUseCase(
    @JvmField val eventsRepository: EventsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    @Suppress("UNCHECKED_CAST")
    fun execute(body: EventIdDomainBody): Single<Resource<ComponentDomainModel>> =
        applySchedulers((eventsRepository.getLocalLeadScanComponents(body) as Single<List<ComponentDomainModel>>).map { Resource(it.firstOrNull()) })
}
