package com.quaderel.app.ui.global.profile.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attendees.navigation.NavigateToAttendees
import app.domain.event.EventIdDomainBody
import attendees.GetAttendeeComponentsFromEventUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.unavailability.usecase.ShouldShowAvailabilityButtonUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import repository.StorageRepository
import user.GetMyProfileUseCase

/**
 * My profile: the signed-in user as stored (and again on every change), the user's tags of the
 * current event, whether the availability editor is offered, and the attendees with one of my tags.
 * Constructed as AppComponent's myProfileViewModelFactory (DetailFactory kind 11) passes its
 * arguments.
 */
class MyProfileViewModel(
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _storageRepository: StorageRepository,
    private val _shouldShowAvailabilityButtonUseCase: ShouldShowAvailabilityButtonUseCase,
    private val _getAttendeeComponentsFromEventUseCase: GetAttendeeComponentsFromEventUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private var _userDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<NavigateToAttendees>()
    val userLiveData = MutableLiveData<UserDomainModel?>()
    val tagsLiveData = MutableLiveData<List<ProfileTagDomainModel>>()
    val availabilityButtonVisibilityLiveData = MutableLiveData<Boolean>()

    /** Shows the signed-in user as stored, and again on every change (one subscription at a time). */
    fun getCurrentlyLoggedInUser() {
        _userDisposable.clear()
        _userDisposable.add(
            _getMyProfileUseCase.execute().subscribe({ user ->
                userLiveData.postValue(user)
                postTagsOfCurrentEvent(user)
            }, {})
        )
    }

    fun shouldShowAvailabilityButton() {
        _compositeDisposable.add(
            _shouldShowAvailabilityButtonUseCase.execute()
                .subscribe({ availabilityButtonVisibilityLiveData.postValue(it) }, {})
        )
    }

    /** The attendees who chose the tag, when the current event has an attendees component. */
    fun findAttendeeComponentAndNavigate(userTagId: Int) {
        val eventId = _storageRepository.currentEventId ?: return
        _compositeDisposable.add(
            _getAttendeeComponentsFromEventUseCase.execute(EventIdDomainBody(eventId))
                .subscribe({ components ->
                    if (components.isNotEmpty()) {
                        stateLiveData.postValue(NavigateToAttendees(eventId, userTagId, components.first().id))
                    }
                }, {})
        )
    }

    override fun onCleared() {
        _userDisposable.clear()
        _compositeDisposable.clear()
        super.onCleared()
    }

    private fun postTagsOfCurrentEvent(user: UserDomainModel) {
        val eventId = _storageRepository.currentEventId
        tagsLiveData.postValue(user.tags.orEmpty().filter { it.eventId == eventId })
    }
}
