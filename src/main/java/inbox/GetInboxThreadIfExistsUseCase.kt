package inbox

import io.reactivex.Single
import kl.InboxUseCase
import repositories.InboxRepository
import resource.Resource
import schedulers.SchedulersFacade

/**
 * Kind 10 of AppComponent's InboxFactory over inboxRepository: the thread of exactly these users
 * and the user, if one exists (Resource(null) when not), stored when found.
 */
class GetInboxThreadIfExistsUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade) {

    fun execute(usersIds: List<String>): Single<Resource<InboxThreadDomainModel>> =
        applySchedulers(repository.getInboxThreadIfExists(usersIds))
}
