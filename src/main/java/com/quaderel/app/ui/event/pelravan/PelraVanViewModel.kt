package com.quaderel.app.ui.event.pelravan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import app.domain.requests.ComponentIdDomainBody
import app.event.factories.ViewModelResultCallback
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase
import com.quaderel.domain.pelravan.usecase.ObserveAcceptedMeetingsUseCase
import com.quaderel.domain.pelravan.usecase.ObservePendingMeetingsUseCase
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase
import com.quaderel.domain.user.UserDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import filters.LoadBusinessMatchingFiltersUseCase
import filters.ObserveBusinessMatchingFiltersUseCase
import filters.SaveBusinessMatchingFiltersUseCase
import inbox.GetInboxThreadIfExistsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import meetingparams.PelraVanDeleteParams
import meetingparams.PelraVanMeetingsQuery
import meetingparams.SessionsParams
import observer.EventLiveData
import pelravan.InboxThreadFound
import pelravan.InboxThreadMissing
import pelravan.MeetingRemoved
import pelravan.PelraVanState
import pelravan.ShowOnBoarding
import profilebody.UserIdDomainBody
import profileusecase.JoinVideoCallWithUserUseCase
import repository.StorageRepository

/**
 * The business-matching screen of a component: the user's meetings waiting for an answer and the
 * accepted ones (stored, loaded with the component's meeting sessions when the component has none
 * stored yet or on a refresh), declining or cancelling a meeting, the inbox thread and the video
 * call with its other user, and the component's on-boarding popup on the first visit.
 * Constructed as pelravan.PelraVanViewModelFactory passes its arguments; the positions with no
 * evident use (the third and eighth) and the filter use cases are held as the graph passes them.
 */
class PelraVanViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _storage4: Any,
    private val _loadMeetingSessionsUseCase: LoadMeetingSessionsUseCase,
    private val _loadPelraVanMeetingsUseCase: LoadPelraVanMeetingsUseCase,
    private val _observePendingMeetingsUseCase: ObservePendingMeetingsUseCase,
    private val _observeAcceptedMeetingsUseCase: ObserveAcceptedMeetingsUseCase,
    private val _eventFactory21: Any,
    private val _pelraVanUseCase: PelraVanUseCase,
    private val _updatePelraVanMeetingUseCase: UpdatePelraVanMeetingUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _observeBusinessMatchingFiltersUseCase: ObserveBusinessMatchingFiltersUseCase,
    private val _saveBusinessMatchingFiltersUseCase: SaveBusinessMatchingFiltersUseCase,
    private val _loadBusinessMatchingFiltersUseCase: LoadBusinessMatchingFiltersUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    val stateLiveData = EventLiveData<PelraVanState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The component's meetings waiting for an answer (either user's). */
    val pendingMeetingsLiveData: LiveData<List<PelraVanMeetingDomainModel>> =
        Transformations.switchMap(_componentLiveData) { component ->
            _observePendingMeetingsUseCase.execute(PelraVanMeetingsQuery(component.eventId, component.id))
                .toLiveData(BackpressureStrategy.LATEST)
        }

    /** The component's accepted meetings, in time order. */
    val acceptedMeetingsLiveData: LiveData<List<PelraVanMeetingDomainModel>> =
        Transformations.switchMap(_componentLiveData) { component ->
            _observeAcceptedMeetingsUseCase.execute(PelraVanMeetingsQuery(component.eventId, component.id))
                .toLiveData(BackpressureStrategy.LATEST)
        }

    val currentUserId: String?
        get() = _storageRepository.currentUserId

    val component: ComponentDomainModel?
        get() = _componentLiveData.value

    /**
     * Shows the stored component of [componentId] (the screen is opened by the component's id);
     * the events repository is the one the component data check holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun setup(componentId: Int) {
        if (_componentLiveData.value?.id == componentId) return
        val check = _checkIfComponentDataIsLoadedUseCase
        _compositeDisposable.add(
            check.applySchedulers(check.eventsRepository.getLocalComponent(ComponentIdDomainBody(componentId)) as Single<ComponentDomainModel>)
                .subscribe({ setup(it) }, { networkLiveData.postError(it) })
        )
    }

    /**
     * Shows the component: its on-boarding popup on the first visit, and its meetings, loaded
     * first when none of its data is stored yet.
     */
    fun setup(component: ComponentDomainModel) {
        if (_componentLiveData.value?.id == component.id) return
        _componentLiveData.value = component
        if (!_storageRepository.wasOnboardingShown(component.id)) {
            _storageRepository.saveOnboardingShown(component.id)
            stateLiveData.postValue(ShowOnBoarding(component))
        }
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ loaded -> if (!loaded) refresh() }, { networkLiveData.postError(it) })
        )
    }

    /** Loads the component's meeting sessions and then the user's meetings from the server. */
    fun refresh() {
        val component = _componentLiveData.value ?: return
        request(
            _loadMeetingSessionsUseCase.execute(SessionsParams(component.eventId, component.id))
                .flatMap { _loadPelraVanMeetingsUseCase.execute(component.id) }
        ) {}
    }

    fun declineMeeting(meeting: PelraVanMeetingDomainModel) {
        request(_updatePelraVanMeetingUseCase.decline(meeting)) { stateLiveData.postValue(MeetingRemoved) }
    }

    fun cancelMeeting(meeting: PelraVanMeetingDomainModel) {
        val component = _componentLiveData.value ?: return
        request(_pelraVanUseCase.cancelMeeting(PelraVanDeleteParams(component.eventId, meeting.componentId, meeting.id))) {
            stateLiveData.postValue(MeetingRemoved)
        }
    }

    /** Opens the inbox thread with the meeting's other user, or a new one to them. */
    fun openInboxThread(meeting: PelraVanMeetingDomainModel) {
        val person = otherUserOf(meeting)
        request(_getInboxThreadIfExistsUseCase.execute(listOf(person.id))) { thread ->
            stateLiveData.postValue(thread.data?.let { InboxThreadFound(it, person) } ?: InboxThreadMissing(person))
        }
    }

    /** Joins the meeting's video call with the other user; once joined it opens (ViewModelResultCallback 5). */
    fun startMeeting(meeting: PelraVanMeetingDomainModel) {
        _compositeDisposable.add(
            _joinVideoCallWithUserUseCase.execute(UserIdDomainBody(otherUserOf(meeting).id))
                .subscribeWith(
                    ViewModelResultCallback(this, meeting, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 5)
                )
        )
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    private fun otherUserOf(meeting: PelraVanMeetingDomainModel): UserDomainModel =
        if (meeting.inviter.id == currentUserId) meeting.invitee else meeting.inviter

    private fun <T : Any> request(single: Single<T>, onSuccess: (T) -> Unit) =
        _compositeDisposable.request(single, networkLiveData, loadingScreenLiveData, onSuccess)
}
