package attendees

import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The attendees of a component whose name holds the text: the paged source builds the request on
 * [restApiManager] (searchAttendeesFromComponent) and passes it through [execute].
 */
class SearchComponentAttendeesUseCase(
    _repository: RestDomainRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @JvmField
    val restApiManager: RestApiManager = _repository as RestApiManager

    fun <T> execute(request: Single<T>): Single<T> = applySchedulers(request)
}
