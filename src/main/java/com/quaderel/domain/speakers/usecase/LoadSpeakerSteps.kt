package com.quaderel.domain.speakers.usecase

import com.quaderel.data.storage.speakers.SpeakersStorage
import io.reactivex.Single
import speakermodel.SpeakerRequest

/**
 * The step of LoadSpeakerUseCase (its $execute$2): with the current event's id, the speaker of
 * [argument] is loaded, stored and answered (SpeakerDomainModel).
 */
internal class LoadSpeakerUseCaseExecute2(
    private val useCase: LoadSpeakerUseCase,
    private val argument: SpeakerRequest,
) : (Int) -> Single<*> {
    override fun invoke(eventId: Int): Single<*> =
        (useCase.speakersRepository as SpeakersStorage).loadSpeaker(eventId, argument.componentId, argument.speakerId)
}
