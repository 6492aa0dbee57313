/*
 * Drives a user profile screen: it loads a user by id or as an exhibitor contact, narrows that
 * user's tags to the current event, tracks friend status, checks for an inbox thread, starts a
 * video call and looks up PelraVan and attendee components of the current event. Each public
 * action subscribes to a use-case Single, adds the subscription to one shared CompositeDisposable
 * and posts its result to LiveData. One-shot outcomes go to stateLiveData and errors mostly go to
 * networkLiveData. setupFriendLiveData must have delivered a UUID before joinVideoCall can do
 * anything, and every event-scoped call is skipped when storage holds no current event id.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import app.userprofile.actions.UserProfileAction
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.usecase.GetPelraVanComponentsFromEventUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

import matching.BusinessMatchingComponentType
import friends.AddUserToFriendsUseCase
import friends.DeleteUserFromFriendsUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import inbox.GetInboxThreadIfExistsUseCase
import inbox.InboxThreadDomainModel
import attendees.GetAttendeeComponentsFromEventUseCase
import repository.StorageRepository
import user.GetUserUseCase
import profileusecase.GetCommonComponentListUseCase
import profileusecase.GetCommonFilterTagsUseCase
import profileusecase.JoinVideoCallWithUserUseCase
import app.userprofile.actions.DismissAction
import app.userprofile.actions.InboxThreadAlreadyExists
import profilemodel.InboxThreadNotExists
import app.userprofile.actions.LaunchPelraVan
import app.userprofile.actions.NavigateToAttendees
import profilemodel.NoBusinessMatchingComponents
import app.userprofile.actions.RefreshAction
import app.userprofile.actions.UserLoaded
import exhibitors.GetExhibitorContactUserUseCase
import exhibitorbody.ExhibitorContactBody
import friendsdata.FriendsLiveDataProvider
import observer.EventLiveData
import connection.ConnectionLiveData
import app.domain.event.EventIdDomainBody
import profilebody.CommonComponentBody
import profilebody.UserIdDomainBody
import profilebody.UserTagsBody
import resource.Resource
import com.quaderel.domain.event.model.EventDomainModel
import app.event.factories.ViewModelResultCallback

class UserProfileViewModel(
    context: Context,
    private val _getUserUseCase: GetUserUseCase,
    private val _addUserToFriendsUseCase: AddUserToFriendsUseCase,
    private val _deleteUserFromFriendsUseCase: DeleteUserFromFriendsUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _getPelraVanComponentsFromEventUseCase: GetPelraVanComponentsFromEventUseCase,
    private val _getAttendeeComponentsFromEventUseCase: GetAttendeeComponentsFromEventUseCase,
    private val _getCommonComponentListUseCase: GetCommonComponentListUseCase,
    private val _getCommonFilterTagsUseCase: GetCommonFilterTagsUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
    private val _getExhibitorContactUserUseCase: GetExhibitorContactUserUseCase,
    private val _storageRepository: StorageRepository,
    private val _friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {
    /**
     * Holds every subscription made here, so that onCleared can stop all pending callbacks at
     * once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Source UUID for both the friend-status switchMap and joinVideoCall; it is written only by
     * setupFriendLiveData.
     */
    private val _friendUuidLiveData = MutableLiveData<String>()
    /**
     * switchMap drops the provider LiveData for the previous UUID whenever a new UUID arrives, so
     * observers only see the status of the latest user.
     */
    val friendStatusLiveData: LiveData<Boolean> = Transformations.switchMap(_friendUuidLiveData) { userUUID ->
        _friendsLiveDataProvider.getFriendStatusLiveData(userUUID)
    }

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    /**
     * Backed by onGetUserSuccess from both getUser and getExhibitorContactUser; its getter returns
     * this mutable instance itself.
     */
    private val userLiveData = MutableLiveData<UserLoaded>()
    private val tagsLiveData = MutableLiveData<List<ProfileTagDomainModel>>()
    /**
     * Carries navigation and dialog outcomes: dismiss, refresh, inbox-thread result, attendee
     * navigation and PelraVan launch or absence.
     */
    val stateLiveData = EventLiveData<UserProfileAction>()

    private val pelraVanComponentsLiveData =
        MutableLiveData<List<ComponentDomainModel>>()
    private val pelraVanFilterTagsLiveData =
        MutableLiveData<List<PelraVanFilterTagDomainModel>>()

    /**
     * On success this posts DismissAction, whereas removing a friend posts RefreshAction.
     */
    fun addToFriends(userUUID: String) {
        _compositeDisposable.add(
            _addUserToFriendsUseCase.execute(userUUID)
                .subscribe({ stateLiveData.postValue(DismissAction.INSTANCE) }) { e -> this.doOnError(e) }
        )
    }

    fun checkIfThreadExists(usersIds: List<String>) {
        _compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.execute(usersIds).subscribe(
                { onCheckIfThreadExistsSuccess(it) }
            ) { doOnError(it) }
        )
    }

    /**
     * The Boolean the use case emits reaches onDeleteUserFromFriendsSuccess, which ignores it.
     */
    fun deleteUserFromFriends(userUUID: String) {
        _compositeDisposable.add(
            _deleteUserFromFriendsUseCase.execute(userUUID).subscribe(
                { onDeleteUserFromFriendsSuccess(it) }
            ) { doOnError(it) }
        )
    }

    /**
     * Navigates using the id of the first attendee component in the event; an empty list or a
     * failing call posts nothing.
     */
    fun findAttendeeComponentAndNavigate(attendeeId: Int) {
        _storageRepository.getCurrentEventId()?.let { eventId ->
            _compositeDisposable.add(
                _getAttendeeComponentsFromEventUseCase.execute(EventIdDomainBody(eventId))
                    .subscribe({ components ->
                        if (components.isNotEmpty()) {
                            stateLiveData.postValue(NavigateToAttendees(eventId, attendeeId, components.first().id))
                        }
                    }, {})
            )
        }
    }

    fun getPelraVanComponentsLiveData() = pelraVanComponentsLiveData

    fun getPelraVanFilterTagsLiveData() = pelraVanFilterTagsLiveData

    fun getCurrentEventId() = _storageRepository.getCurrentEventId()

    fun getCurrentUserId() = _storageRepository.getCurrentUserId()

    /**
     * Builds UserLoaded the same way getUser does, but a failure here posts nothing to
     * networkLiveData.
     */
    fun getExhibitorContactUser(id: String) {
        _storageRepository.getCurrentEventId()?.let { eventId ->
            _compositeDisposable.add(
                _getExhibitorContactUserUseCase.execute(
                    ExhibitorContactBody(eventId, id)
                ).subscribe({ user ->
                    onGetUserSuccess(
                        UserLoaded(
                            user,
                            getCurrentUserId() == user.id
                        )
                    )
                }, {})
            )
        }
    }

    fun getTagsLiveData() = tagsLiveData

    /**
     * The map flags whether the loaded user is the signed-in one, for example a stored user id
     * "42" and a loaded id "42" give true. Errors are posted with WITHOUT_OFFLINE mode, unlike
     * doOnError.
     */
    fun getUser(id: String) {
        _compositeDisposable.add(
            _getUserUseCase.execute(id)
                .map { user ->
                    UserLoaded(
                        user,
                        getCurrentUserId() == user.id
                    )
                }
                .subscribe(
                    { onGetUserSuccess(it) },
                    { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
                )
        )
    }

    fun getUserLiveData() = userLiveData

    /**
     * Reads the current value, not a pending postValue, so a call made before
     * setupFriendLiveData's post lands does nothing. The result, loading state and errors are
     * routed through ViewModelResultCallback.
     */
    fun joinVideoCall() {
        _friendUuidLiveData.value?.let {
            _compositeDisposable.add(
                _joinVideoCallWithUserUseCase
                    .execute(UserIdDomainBody(userUuid = it))
                    .subscribeWith(
                        ViewModelResultCallback(
                            this,
                            it,
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ALL,
                            10
                        )
                    )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.dispose()
    }

    /**
     * Computes which business matching components both users share in the current event. The list
     * is always published; navigateTo only decides whether a state action is also posted. Example:
     * three common components, two typed "PelraVanComponent", one of which maps to
     * BusinessMatchingComponentType, leaves one component, and with navigateTo true that gives
     * LaunchPelraVan with it.
     */
    fun setupPelraVanButton(userUuid: String, navigateTo: Boolean) {
        _storageRepository.getCurrentEventId()?.let { eventId ->
            _compositeDisposable.add(
                _getPelraVanComponentsFromEventUseCase.execute(
                    EventIdDomainBody(eventId)
                ).flatMap {
                    // Common components are only requested when the event has at least one
                    // PelraVan component.
                    if (it.isNotEmpty()) {
                        _getCommonComponentListUseCase.execute(CommonComponentBody(eventId, userUuid))
                    } else {
                        // Short-circuits to an empty list, which then passes through both filters
                        // unchanged and yields NoBusinessMatchingComponents when navigating.
                        Single.just(listOf())
                    }
                }.map { components ->
                    components.filter { it.type == "PelraVanComponent" }
                }.map { components ->
                    components.filter {
                        // Keeps the other business matching component types and drops the
                        // PelraVan one, so LaunchPelraVan only carries the
                        // remaining types.
                        ComponentInfoModelMapper.getPelraVanComponentInfo(it).type !=
                                BusinessMatchingComponentType
                    }
                }.subscribe({ components ->
                    pelraVanComponentsLiveData.postValue(components)

                    // There is no else branch, so with navigateTo false only
                    // pelraVanComponentsLiveData changes.
                    when {
                        navigateTo && components.isEmpty() -> {
                            stateLiveData.postValue(NoBusinessMatchingComponents)
                        }
                        navigateTo && components.isNotEmpty() -> {
                            stateLiveData.postValue(LaunchPelraVan(components))
                        }
                    }
                }, { networkLiveData.postError(it) })
            )
        }
    }

    /**
     * Nests the attendee lookup inside the PelraVan lookup so that both component lists are known
     * together. Common filter tags are fetched when either list is non-empty, then sorted by name
     * in ascending order before posting.
     */
    fun setupFilterTags(userUuid: String) {
        _storageRepository.getCurrentEventId()?.let { eventId ->
            _compositeDisposable.add(
                _getPelraVanComponentsFromEventUseCase.execute(EventIdDomainBody(eventId))
                    .flatMap { components ->
                        _getAttendeeComponentsFromEventUseCase.execute(EventIdDomainBody(eventId))
                            .flatMap {
                                // No filter tags are fetched when the event has neither component
                                if (components.isEmpty() && it.isEmpty()) {
                                    Single.just(listOf())
                                } else {
                                    // Runs even when only attendee components exist, so tags can
                                    // appear without any PelraVan component.
                                    _getCommonFilterTagsUseCase.execute(UserTagsBody(eventId, userUuid))
                                }
                            }
                    }.subscribe(
                        { filterTags ->
                            pelraVanFilterTagsLiveData.postValue(
                                filterTags.sortedWith(compareBy { tag -> tag.name })
                            )
                        },
                        { networkLiveData.postError(it) }
                    )
            )
        }
    }

    /**
     * postValue applies on the main thread later, so friend status and joinVideoCall see the new
     * UUID only after that.
     */
    fun setupFriendLiveData(userUUID: String) {
        _friendUuidLiveData.postValue(userUUID)
    }

    /**
     * Tag filtering runs asynchronously, so tagsLiveData may update after userLiveData. A user
     * whose tags are null leaves tagsLiveData at its previous value.
     */
    private fun onGetUserSuccess(userLoaded: UserLoaded) {
        userLoaded.user.tags?.let {
            prepareUserTagsFromCurrentEvent(it)
        }
        userLiveData.postValue(userLoaded)
    }

    /**
     * Keeps only tags whose eventId equals the current event's id, for example tags with eventIds
     * 5, 7 and 5 against event 5 leave two tags. A Resource without data yields an empty list, and
     * an error posts nothing.
     */
    private fun prepareUserTagsFromCurrentEvent(userTags: List<ProfileTagDomainModel>) {
        _compositeDisposable.add(
            (_getCurrentEventUseCase.execute() as Single<Resource<EventDomainModel>>)
                .map { currentEvent ->
                    currentEvent.data?.let { event ->
                        userTags.filter { it.eventId == event.id }
                    } ?: listOf()
                }
                .subscribe({ tags ->
                    tagsLiveData.postValue(tags)
                }, {})
        )
    }

    /**
     * Error path shared by addToFriends, checkIfThreadExists and deleteUserFromFriends, posted
     * with postError's default mode.
     */
    private fun doOnError(throwable: Throwable) {
        networkLiveData.postError(throwable)
    }

    private fun onDeleteUserFromFriendsSuccess(success: Boolean) {
        stateLiveData.postValue(RefreshAction.INSTANCE)
    }

    /**
     * A Resource with null data is treated as "no thread"; otherwise the found thread travels with
     * InboxThreadAlreadyExists.
     */
    private fun onCheckIfThreadExistsSuccess(thread: Resource<InboxThreadDomainModel>) {
        when (val threadValue = thread.data) {
            null -> stateLiveData.postValue(InboxThreadNotExists)
            else -> stateLiveData.postValue(InboxThreadAlreadyExists(threadValue))
        }
    }
}
