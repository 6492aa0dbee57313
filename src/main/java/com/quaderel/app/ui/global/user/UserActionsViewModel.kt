package com.quaderel.app.ui.global.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.event.EventIdDomainBody
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.usecase.GetLeadScanComponentUseCase
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.domain.user.model.EventUserDomainModel
import friends.AddUserToFriendsUseCase
import friendsdata.FriendsLiveDataProvider
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import repository.StorageRepository
import resource.Resource
import user.GetEventUserUseCase
import useractionsstate.FriendInvitationSent
import useractionsstate.UserActionsState

/**
 * The actions on a user whose badge was scanned: who they are in the event (loaded through
 * ViewModelResponseHandler 25, which turns the failures into this view model's states), inviting
 * them to friends, sending them as a lead (the event's lead-scan component) and the
 * business-matching components they take part in. Constructed as AppComponent's
 * userActionsViewModelFactory (FeatureFactory kind 8) passes its arguments.
 */
class UserActionsViewModel(
    @JvmField val _context: Context,
    private val _getEventUserUseCase: GetEventUserUseCase,
    private val _storageRepository: StorageRepository,
    private val _getLeadScanComponentUseCase: GetLeadScanComponentUseCase,
    private val _addUserToFriendsUseCase: AddUserToFriendsUseCase,
    private val _friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val eventUserLiveData = MutableLiveData<EventUserDomainModel>()
    val stateLiveData = StateLiveData<UserActionsState>()
    val leadScanComponentLiveData = MutableLiveData<Resource<ComponentDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The business-matching components of the event the scanned user takes part in. */
    val commonBmComponentsLiveData: LiveData<List<ComponentDomainModel>> =
        Transformations.map(eventUserLiveData) { eventUser -> eventUser.components.filter { it.type == "PelraVanComponent" } }

    /** Whether the scanned user is a friend, once they are loaded. */
    val friendStatusLiveData: LiveData<Boolean> =
        Transformations.switchMap(eventUserLiveData) { _friendsLiveDataProvider.getFriendStatusLiveData(it.user.id) }

    fun loadEventUser(body: GetEventUserDomainBody) {
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING, 25)
        _getEventUserUseCase.execute(body).subscribe(handler)
        _compositeDisposable.add(handler)
        _compositeDisposable.add(
            _getLeadScanComponentUseCase.getLeadScanComponent(EventIdDomainBody(body.eventId))
                .subscribe({ @Suppress("UNCHECKED_CAST") leadScanComponentLiveData.postValue(it as Resource<ComponentDomainModel>) }, {})
        )
    }

    fun addToFriends() {
        val user = eventUserLiveData.value?.user ?: return
        val observer = object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
            override fun doOnSuccess(response: Any) = stateLiveData.postValue(FriendInvitationSent)
        }
        _addUserToFriendsUseCase.execute(user.id).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    fun getCurrentUserId(): String? = _storageRepository.currentUserId

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
