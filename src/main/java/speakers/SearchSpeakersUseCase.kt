/*
 * Searches the stored speakers of one component through the speakers repository, passing the
 * component id before the query text. The returned Single goes through the use case base, built
 * with the main thread and the facade's io scheduler.
 */
package speakers

import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.SpeakersRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored speakers of a component whose name, company or position holds the text. */
class SearchSpeakersUseCase(
    private val speakersRepository: SpeakersRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /**
     * The params are unpacked in the order searchSpeakers takes them, and the result is cast to a
     * list of speaker models.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(params: SearchSpeakersParams): Single<List<SpeakerDomainModel>> =
        applySchedulers(speakersRepository.searchSpeakers(params.componentId, params.searchQuery) as Single<List<SpeakerDomainModel>>)
}
