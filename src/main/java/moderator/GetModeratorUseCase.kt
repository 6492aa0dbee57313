package moderator

import app.domain.event.EventIdDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import result.EventResult
import schedulers.SchedulersFacade
import storage.ModeratorDataSource
import usecase.UseCase

/**
 * What the signed-in user moderates in an event (the moderator panel; AppComponent's
 * LeadScanFactory 23 over the moderator repository): loaded from the server into Room, and the
 * stored exhibitors and speakers, again on every change.
 */
class GetModeratorUseCase(
    @JvmField val moderatorRepository: ModeratorDataSource,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun load(body: EventIdDomainBody): Single<*> = applySchedulers(moderatorRepository.loadModeratorAccesses(body) as Single<*>)

    fun observe(body: EventIdDomainBody): Observable<EventResult> =
        applySchedulers(moderatorRepository.observeModeratorAccesses(body) as Observable<EventResult>)
}
