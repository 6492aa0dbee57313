package friends

import com.quaderel.data.rest.RestApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The user's friends whose name holds the text: the paged source builds the request on
 * [repository] (searchFriends) and passes it through applySchedulers.
 */
class SearchFriendsUseCase(
    schedulersFacade: SchedulersFacade,
    _repository: RestDomainRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @JvmField
    val repository: RestApiManager = _repository as RestApiManager
}
