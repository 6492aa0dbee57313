package com.quaderel.app.ui.event.speakers

import agendasession.AgendaSessionDomainModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import speakermodel.SpeakerRequest
import speakers.SpeakerProfileMapper
import speakers.SpeakerProfileRepository
import ticket.AgendaSessionSelectionParams

/**
 * A speaker's profile: the speaker (as stored, then loaded from the server), the sessions the
 * speaker takes part in, and attending or leaving one of them.
 */
class SpeakerProfileViewModel(
    private val _speakerProfileRepository: SpeakerProfileRepository,
    private val _speakerProfileMapper: SpeakerProfileMapper,
    private val _loadSpeakerUseCase: LoadSpeakerUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField val speakerLiveData = MutableLiveData<SpeakerDomainModel>()
    @JvmField val sessionsLiveData = MutableLiveData<List<AgendaSessionDomainModel>>()
    @JvmField val stateLiveData = StateLiveData<SpeakerProfileUIModel>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()

    /**
     * Shows the stored speaker at once, then the loaded one with the sessions the speaker takes part
     * in; those again once the event's agenda sessions are loaded.
     */
    fun loadSpeaker(eventId: Int, componentId: Int, speakerId: String) {
        compositeDisposable.add(
            _speakerProfileRepository.loadSessions(eventId).subscribe({ loadSessions(speakerId) }, {
                networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
        compositeDisposable.add(
            _speakerProfileMapper.getStoredSpeaker(speakerId).subscribe({ stored ->
                stored.data?.let { speakerLiveData.value = it }
            }, {})
        )
        compositeDisposable.add(
            (_loadSpeakerUseCase.execute(SpeakerRequest(componentId, speakerId)) as Single<*>).subscribe({ speaker ->
                speakerLiveData.value = speaker as SpeakerDomainModel
                loadSessions(speakerId)
            }, { error: Throwable ->
                networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
                loadSessions(speakerId)
            })
        )
    }

    private fun loadSessions(speakerId: String) {
        compositeDisposable.add(
            _speakerProfileRepository.getSessionsForSpeaker(speakerId).subscribe({ sessionsLiveData.value = it }, { networkLiveData.postError(it) })
        )
    }

    /** Attends one of the speaker's sessions (or buys its ticket), or leaves it; the sessions are read again. */
    fun handleSessionSelection(eventId: Int, session: AgendaSessionDomainModel, isSelected: Boolean) {
        compositeDisposable.add(
            (_handleAgendaSessionSelectionUseCase.execute(
                AgendaSessionSelectionParams(isSelected, eventId, session.componentId, session)
            ) as Single<*>).subscribe({
                speakerLiveData.value?.let { loadSessions(it.id) }
            }, { error: Throwable ->
                when (error) {
                    is RestApiException.NotAuthenticatedException -> stateLiveData.value = SpeakerProfileUIModel.AuthorizationRequired
                    else -> networkLiveData.postError(error)
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}

/** What the speaker's profile is told besides the speaker and its sessions. */
sealed class SpeakerProfileUIModel {
    /** Attending a session needs a signed-in user. */
    object AuthorizationRequired : SpeakerProfileUIModel()
}
