/*
 * Turns the user's rating responses into a request body and posts it for an event, component and
 * session, with the use case's schedulers applied to the resulting Single.
 */
package rating

import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingResponseBody
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ratingmodel.RatingResponse
import restdomain.RestDomainRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Sends the user's answers to a session's rating form to the server (AppComponent agendaFactory11
 * over the REST service); true once taken.
 */
class SessionRatingRepository(
    schedulersFacade: SchedulersFacade,
    @JvmField val restDomainRepository: RestDomainRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /**
     * The repository must be a RestApiManager; any other implementation makes the cast throw
     * ClassCastException.
     */
    fun sendRatings(eventId: Int, componentId: Int, sessionId: Int, responses: List<RatingResponse>): Single<Boolean> =
        applySchedulers(
            (restDomainRepository as RestApiManager).postAgendaSessionRatings(
                eventId, componentId, sessionId,
                AgendaSessionRatingsRequestBody(responses.map {
                    // An empty answerIds list is sent as null, so an open question answered only
                    // with text, say ratingId 4 with text Great, goes out as (4, null, Great).
                    AgendaSessionRatingResponseBody(it.ratingId, it.answerIds.takeIf { ids -> ids.isNotEmpty() }, it.openQuestionResponse)
                })
            )
        )
}
