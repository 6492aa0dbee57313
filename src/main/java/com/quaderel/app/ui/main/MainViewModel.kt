/*
 * Holds the main screen's state for a whole session. It reads the current event, the user, the
 * tokens and the flags from StorageRepository and its SharedPreferences, runs use cases as Rx
 * Singles or streams, and reports each outcome as a MainState on one of many EventLiveData
 * channels. Most failures go to networkLiveData. Subscriptions live in two CompositeDisposables:
 * the session one is cleared only in onCleared, and the event one is also cleared when the current
 * event is dropped locally, which stops loads of the old event. The three badge streams are kept
 * as single Disposables and replaced on each setup call, so repeated calls do not stack observers.
 */
package com.quaderel.app.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.prefs.AuthorizationLiveData
import app.domain.event.EventIdDomainBody
import app.domain.event.EventWithComponentsDomainModel
import app.domain.event.LoadEventDomainBody
import app.navigation.HomeNavigationAction
import app.navigation.LeaveEventObserver
import app.navigation.NavigationAction
import app.navigation.StartJoinActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.authorization.RefreshTokenUseCase
import com.quaderel.domain.consent.usecase.GetMissingUserEventConsentsUseCase
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.event.usecase.LeaveEventUseCase
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase
import com.quaderel.domain.user.UserDomainModel
import currentuser.GetLocalCurrentUserUseCase
import eventusecase.LoadEventWithComponentsUseCase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import logout.LogOutUserUseCase
import mainstate.MainState
import com.quaderel.app.base.networkobserver.NetworkUIModel
import observer.EventLiveData
import repository.AuthorizationRepository
import repository.StorageRepository
import resource.Resource
import storage.StorageRepositoryImpl
import tagmodel.EventTagPickerRequest
import app.domain.event.ValidateAccessCodeDomainBody
import eventusecase.ValidateAccessCodeUseCase
import friends.AddUserToFriendsUseCase
import friends.LoadFriendInvitationsUseCase
import friends.ObserveFriendInvitationsUseCase
import invitation.PendingFriendInvitation
import notifications.SendFCMRegistrationTokenUseCase
import notificationusecases.ObserveUnreadNotificationsCountUseCase
import kl.ObserveUnreadInboxThreadsUseCase
import bannerusecase.GetBannersFromEventUseCase
import banners.GetBannersFromEventDomainBody
import placements.BannerPopupPlacement
import bannerusecase.LoadBannersUseCase
import banners.LoadBannersDomainBody
import componentusecase.LoadDefaultComponentUseCase
import work.WorkRepository
import connection.ConnectionLiveData

/**
 * The main screen's view model, shared by the fragments of MainActivity (activity scope): the
 * current event with its components, the signed-in user in the side menu, the session (token
 * refresh, logout when it expired), access codes, consents, onboarding and the database check.
 *
 * The constructor follows AppComponent's MainViewModelFactory call, position by position. The
 * positions typed Any are passed by the graph but no caller shows what they are or needs them.
 */
class MainViewModel(
    private val _context: Context,
    private val _context17: Any,
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _workRepository: WorkRepository,
    private val _manager3: Any,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase,
    private val _commonFactory6: Any,
    private val _commonFactory3: Any,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _commonFactory10: Any,
    private val _saveCurrentEventInfoUseCase: SaveCurrentEventInfoUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _leaveEventUseCase: LeaveEventUseCase,
    private val _deleteCurrentEventUseCase: DeleteCurrentEventUseCase,
    private val _commonFactory2: Any,
    private val _commonFactory1: Any,
    private val _loadDefaultComponentUseCase: LoadDefaultComponentUseCase,
    private val _loadBannersUseCase: LoadBannersUseCase,
    private val _screenFactory19: Any,
    private val _eventFactory1: Any,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _shouldShowEventTagPickerUseCase: ShouldShowEventTagPickerUseCase,
    private val _unreadInboxThreads: ObserveUnreadInboxThreadsUseCase,
    private val _observeFriendInvitationsUseCase: ObserveFriendInvitationsUseCase,
    private val _unreadNotifications: ObserveUnreadNotificationsCountUseCase,
    private val _addUserToFriendsUseCase: AddUserToFriendsUseCase,
    private val _detailFactory12: Any,
    private val _updateNotificationsUseCase: Any,
    private val _loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val _inboxFactory12: Any,
    private val _logOutUserUseCase: LogOutUserUseCase,
    private val _validateAccessCodeUseCase: ValidateAccessCodeUseCase,
    private val _sendFCMRegistrationToken: SendFCMRegistrationTokenUseCase,
    private val _getMissingUserEventConsentsUseCase: GetMissingUserEventConsentsUseCase,
    private val _refreshTokenUseCase: RefreshTokenUseCase,
    private val _inboxFactory21: Any,
    private val _inboxFactory19: Any
) : ViewModel() {

    // Every state channel is typed MainState, so the subtype each one carries is set only by the
    // methods that post to it: for example, UpdateSideMenuUser goes on currentUserLiveData,
    // OpenEvent on startJoinActivityLiveData and EventWithComponentsLoaded on
    // eventWithComponentsLiveData.
    val mainLiveData = EventLiveData<MainState>()
    val onboardingLiveData = EventLiveData<MainState>()
    val bannerLiveData = EventLiveData<MainState>()
    val eventTagPickerLiveData = EventLiveData<MainState>()
    val currentUserLiveData = EventLiveData<MainState>()
    val missingConsentsLiveData = EventLiveData<MainState>()
    val accessCodeLiveData = EventLiveData<MainState>()
    val startJoinActivityLiveData = EventLiveData<MainState>()
    val eventWithComponentsLiveData = EventLiveData<MainState>()
    val showUserActionsLiveData = EventLiveData<MainState>()
    /** Online or not (the screens read it to refresh or show the offline snackbar). */
    val connectionLiveData = ConnectionLiveData(_context)
    // Carries FriendsBadge with the count of received invitations; the inbox and notifications
    // channels below carry InboxBadge and NotificationsBadge.
    val pendingFriendInvitationsBadgeLiveData = EventLiveData<MainState>()
    val unreadInboxThreadsLiveData = EventLiveData<MainState>()
    val unreadNotificationsLiveData = EventLiveData<MainState>()
    // Most failing calls post their Throwable here through postError; the friend-invitations load
    // passes WITHOUT_OFFLINE as well.
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    // Re-read by syncAuthorization after logout, so its observers see the signed-out state.
    val userAuthorizationLiveData = AuthorizationLiveData(_context)

    /** Subscriptions of the whole session. */
    private val _compositeDisposable = CompositeDisposable()

    /** Subscriptions that belong to the current event; cleared when it is left or dropped. */
    private val _eventScopedCompositeDisposable = CompositeDisposable()

    // Read from storage on every access rather than cached, so it reflects whatever the use cases
    // last stored; while it is null, most event-scoped methods below return early.
    val currentEvent: Int? get() = _storageRepository.currentEventId

    val eventColors: EventColorsDomainModel? get() = _storageRepository.eventColors

    val eventTimezone: String? get() = _storageRepository.eventTimezone

    // Evaluated on each access; subscribeToFirebaseMessaging, refreshToken,
    // setLoggedInUserInSideMenu and tryToShowEventTagPicker all check it first.
    val authorizationStatus: Boolean get() = _authorizationRepository.isAuthorized()

    // Requires the injected repository to be a StorageRepositoryImpl; any other implementation
    // makes this getter throw ClassCastException. It backs the onboarding flag and the
    // refresh-token read.
    private val _preferences get() = (_storageRepository as StorageRepositoryImpl).preferences

    /** Reads the current event once, which opens (and so validates or migrates) the database; then the navigation is set up. */
    fun validateDatabase() {
        // doFinally runs after success, after error and on disposal, so RefreshNavigation is
        // posted even when the read fails.
        _compositeDisposable += _getCurrentEventUseCase.execute()
            .doFinally { mainLiveData.postValue(MainState.RefreshNavigation) }
            .subscribeBy(onSuccess = { MainViewModelValidateDatabase1(it as Resource<*>) }, onError = MainViewModelValidateDatabase2)
    }

    fun launchOnboarding() {
        // A missing key reads as false, so a fresh install launches onboarding; it is posted again
        // on every call until setOnboardingCompleted stores true.
        if (!_preferences.getBoolean(PREFERENCES_ONBOARDING_COMPLETED, false)) {
            onboardingLiveData.postValue(MainState.LaunchOnboarding)
        }
    }

    fun setOnboardingCompleted() {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // immediate launchOnboarding already reads true.
        _preferences.edit().putBoolean(PREFERENCES_ONBOARDING_COMPLETED, true).apply()
    }

    /** Sends this device's push token to the backend, for a signed-in user only. */
    fun subscribeToFirebaseMessaging() {
        if (!authorizationStatus) return
        // Single.create bridges Firebase's Task callback into Rx. The Single fails with the task's
        // exception, or with a generic Throwable when the task gives no token.
        _compositeDisposable += Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else null
                // A successful task with a null result counts as a failure too.
                if (token != null) emitter.onSuccess(token)
                else emitter.onError(task.exception ?: Throwable("FCM registration has not been retrieved."))
            }
        }.flatMap { token ->
            _sendFCMRegistrationToken.prepare(_sendFCMRegistrationToken.repository.postRegistrationToken(token))
        }.subscribeBy(onSuccess = { }, onError = { })
    }

    fun refreshToken() {
        if (!authorizationStatus) return
        // Read before execute, so the comparison in onError sees any replacement stored while the
        // request was in flight.
        val refreshToken = storedRefreshToken()
        // A refusal of a refresh token that the REST client's own refresh (on a 401) has replaced
        // meanwhile is no ended session: the renewed tokens are stored.
        _compositeDisposable += _refreshTokenUseCase.execute()
            .subscribeBy(onSuccess = { }, onError = { if (storedRefreshToken() == refreshToken) networkLiveData.postError(it) })
    }

    // When no token is stored, both reads return the same default, so the comparison counts as
    // unchanged and the error is posted.
    private fun storedRefreshToken() = _preferences.getString(StorageRepositoryImpl.KEY_REFRESH_TOKEN, "")

    /** Called when the app comes to the foreground: the session and the event are refreshed. */
    fun onMoveToForeground() {
        // Both calls only subscribe, so the token refresh and the event reload run concurrently;
        // neither waits for the other.
        refreshToken()
        refreshComponentList()
    }

    /** Signs out (the stored session is dropped even when the server call fails). */
    fun logOutUser() {
        // onErrorReturnItem turns a failed call into a success carrying false, so
        // onLogoutCompleted runs on either outcome.
        _compositeDisposable += _logOutUserUseCase.execute()
            .onErrorReturnItem(false)
            .subscribeBy(onSuccess = { onLogoutCompleted() }, onError = { onLogoutCompleted() })
    }

    private fun onLogoutCompleted() {
        // The authorization state is synced before UserLoggedOut is posted, so observers reacting
        // to the logout already read the signed-out state.
        userAuthorizationLiveData.syncAuthorization()
        mainLiveData.postValue(MainState.UserLoggedOut)
        currentUserLiveData.postValue(MainState.UpdateSideMenuUser(null))
    }

    /** Shows the signed-in user in the side menu, or the signed-out placeholder. */
    fun setLoggedInUserInSideMenu() {
        // A signed-out user gets the placeholder at once, without a local load.
        if (!authorizationStatus) {
            currentUserLiveData.postValue(MainState.UpdateSideMenuUser(null))
            return
        }
        // The user comes from local storage, not the server; a failure goes to networkLiveData and
        // leaves the side menu unchanged.
        _compositeDisposable += _getLocalCurrentUserUseCase.execute()
            .subscribeBy(onSuccess = { user ->
                currentUserLiveData.postValue(MainState.UpdateSideMenuUser(user.data))
            }, onError = { networkLiveData.postError(it) })
    }

    /** Drops the current event locally; the main screen goes back to the no-event state. */
    fun deleteCurrentEvent() {
        // On success, the event-scoped subscriptions are cleared before EventCleared is posted, so
        // pending reloads, banner loads and consent checks of the dropped event cannot post
        // afterwards.
        _compositeDisposable += _deleteCurrentEventUseCase.execute()
            .subscribeBy(onSuccess = {
                clearEventScopedCompositeDisposable()
                mainLiveData.postValue(MainState.EventCleared)
            }, onError = { networkLiveData.postError(it) })
    }

    fun backToDashboard() = deleteCurrentEvent()

    /** Leaves the current event on the server (LeaveEventObserver reports the result). */
    fun leaveCurrentEvent() {
        // No-op when there is no current event.
        val eventId = currentEvent ?: return
        // The observer is the subscriber itself, and adding it to the session composite cancels
        // the request in onCleared; the result is handled through LeaveEventObserver with this
        // view model.
        val observer = LeaveEventObserver(this, eventId, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 1)
        _leaveEventUseCase.execute(EventIdDomainBody(eventId)).subscribe(observer)
        _compositeDisposable += observer
    }

    /** Leaves an event of the user's list (the dashboard's my-events row), current or not. */
    fun leaveEvent(eventId: Int) {
        // Unlike leaveCurrentEvent, this takes any id; onLeaveEventSuccess decides afterwards
        // whether the left event was the current one.
        val observer = LeaveEventObserver(this, eventId, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 1)
        _leaveEventUseCase.execute(EventIdDomainBody(eventId)).subscribe(observer)
        _compositeDisposable += observer
    }

    fun onLeaveEventSuccess(eventId: Int) {
        // Examples: current 12 and left 12 drops it; current 12 and left 7 keeps it; with no
        // current event, deleteCurrentEvent runs anyway and posts EventCleared.
        if (currentEvent == null || eventId == currentEvent) deleteCurrentEvent()
    }

    // clear, not dispose, so the composite keeps accepting subscriptions for the next event.
    fun clearEventScopedCompositeDisposable() = _eventScopedCompositeDisposable.clear()

    /** Reloads the current event with its components (and its banners), if there is one, and sets up the menu. */
    fun updateEventInfoIfExists() {
        // No-op when there is no current event.
        val eventId = currentEvent ?: return
        loadEventWithComponents(eventId)
    }

    fun refreshComponentList() = updateEventInfoIfExists()

    private fun loadEventWithComponents(eventId: Int) {
        // Held in the event scope, so deleteCurrentEvent cancels a reload still in flight. On
        // success, the event info is saved and the banners of the first component typed
        // BannerComponent are loaded, neither awaited nor reported, before the event is posted.
        _eventScopedCompositeDisposable += _loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId, true))
            .subscribeBy(onSuccess = {
                val eventWithComponents = it as EventWithComponentsDomainModel
                _saveCurrentEventInfoUseCase.execute(eventWithComponents.event).subscribeBy(onSuccess = { }, onError = { })
                eventWithComponents.components.find { it.type == "BannerComponent" }?.let { banners ->
                    _eventScopedCompositeDisposable += _loadBannersUseCase.execute(LoadBannersDomainBody(banners.eventId, banners.id))
                        .subscribeBy(onSuccess = { }, onError = { })
                }
                eventWithComponentsLiveData.postValue(MainState.EventWithComponentsLoaded(eventWithComponents))
            }, onError = { networkLiveData.postError(it) })
    }

    /** An event chosen (search, dashboard): its join screen opens. */
    fun prepareEvent(event: EventDomainModel) {
        // A chosen event carries no transition key or navigator extras.
        onPrepareEventSuccess(StartJoinActivity(event, null, null))
    }

    /** An event known by id (scanned code, accepted access code): loaded first, then prepared. */
    fun prepareEvent(eventId: Int) {
        // Held in the session composite, since the event is not yet current, so clearing the event
        // scope does not cancel it; only the loaded event is used, not its components.
        _compositeDisposable += _loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId, false))
            .subscribeBy(onSuccess = {
                prepareEvent((it as EventWithComponentsDomainModel).event)
            }, onError = { networkLiveData.postError(it) })
    }

    fun onPrepareEventSuccess(navigationAction: NavigationAction) {
        // A NavigationAction that is neither kind is ignored.
        when (navigationAction) {
            is StartJoinActivity -> startJoinActivityLiveData.postValue(
                MainState.OpenEvent(navigationAction.event, navigationAction.transitionKey, navigationAction.activityNavigatorExtras)
            )
            is HomeNavigationAction -> updateEventInfoIfExists()
        }
    }

    /** Back from the join screen with the event joined: the menu is set up for it, and its pop-up banner shows. */
    fun joinCurrentEventIfExists() {
        // The reload starts first; with no current event, both the reload and the banner check do
        // nothing.
        updateEventInfoIfExists()
        val eventId = currentEvent ?: return
        // ShowBanner is posted only if at least one of the event's banners has the pop-up
        // placement; errors are ignored.
        _eventScopedCompositeDisposable += _getBannersFromEventUseCase.execute(GetBannersFromEventDomainBody(eventId))
            .subscribeBy(onSuccess = { banners ->
                if (banners.any { it.placement is BannerPopupPlacement }) bannerLiveData.postValue(MainState.ShowBanner(eventId))
            }, onError = { })
    }

    fun setAccessCode(eventId: Int, accessCode: String) {
        // Stored per event id, so codes for different events do not overwrite one another.
        _storageRepository.saveAccessCode(eventId, accessCode)
    }

    fun validateAccessCode(eventId: Int, enteredCode: String?) {
        // A null entry is sent as an empty code rather than skipped.
        val code = enteredCode.orEmpty()
        // On success, the code actually sent is stored. Any failure, network errors included,
        // posts AccessCodeRequired instead of going to networkLiveData.
        _compositeDisposable += _validateAccessCodeUseCase.execute(ValidateAccessCodeDomainBody(eventId, code))
            .subscribeBy(onSuccess = {
                setAccessCode(eventId, code)
                accessCodeLiveData.postValue(MainState.AccessCodeAccepted(eventId))
            }, onError = {
                accessCodeLiveData.postValue(MainState.AccessCodeRequired(eventId))
            })
    }

    /** A friend code scanned from the side menu's QR reader. */
    fun addFriendFromQrCode(userUuid: String) {
        _compositeDisposable += _addUserToFriendsUseCase.execute(userUuid)
            .subscribeBy(onSuccess = { mainLiveData.postValue(MainState.FriendRequestSent) }, onError = { networkLiveData.postError(it) })
    }

    /** The event chosen from a user's "more actions": opened like any chosen event. */
    fun showUserActions(eventAlias: String) {
        // The alias must parse as an Int: "42" prepares event 42, while "abc" gives null and
        // nothing happens.
        eventAlias.toIntOrNull()?.let { prepareEvent(it) }
    }

    fun tryToShowEventTagPicker() {
        // Needs both a current event and a signed-in user.
        val eventId = currentEvent ?: return
        if (!authorizationStatus) return
        // show == true treats a null result as false.
        _eventScopedCompositeDisposable += _shouldShowEventTagPickerUseCase.execute(EventTagPickerRequest())
            .subscribeBy(onSuccess = { show ->
                if (show == true) eventTagPickerLiveData.postValue(MainState.ShowEventTagPicker(eventId))
            }, onError = { })
    }

    fun checkUserEventConsents() {
        val eventId = currentEvent ?: return
        // Posts MissingConsents only for a non-empty list; errors are ignored, so a failed check
        // shows nothing.
        _eventScopedCompositeDisposable += _getMissingUserEventConsentsUseCase.execute(EventIdDomainBody(eventId))
            .subscribeBy(onSuccess = { missing ->
                if ((missing as List<*>).isNotEmpty()) missingConsentsLiveData.postValue(MainState.MissingConsents(eventId))
            }, onError = { })
    }

    /** The inbox tab's badge: the stored threads changed since the user last read them, again on every change. */
    fun setupUnreadInboxThreadsLiveData() {
        // The previous stream is disposed before subscribing, so repeated calls keep one live
        // stream.
        _unreadInboxThreadsDisposable?.dispose()
        _unreadInboxThreadsDisposable = _unreadInboxThreads.execute()
            .subscribeBy(onNext = { unread -> unreadInboxThreadsLiveData.postValue(MainState.InboxBadge(unread)) }, onError = { })
    }

    // Null until the first setup; disposed in onCleared.
    private var _unreadInboxThreadsDisposable: Disposable? = null

    /** The friends tab's badge: the invitations received and not answered yet (refreshed from the server). */
    fun setupFriendInvitationsLiveData() {
        _friendInvitationsDisposable?.dispose()
        _friendInvitationsDisposable = _observeFriendInvitationsUseCase.execute()
            .subscribeBy(onNext = { invitations ->
                val received = invitations.count { it.type == PendingFriendInvitation }
                pendingFriendInvitationsBadgeLiveData.postValue(MainState.FriendsBadge(received))
            }, onError = { })
        // One-shot refresh added to the session composite; unlike the stream above it is not
        // replaced, so each call starts another load.
        _compositeDisposable += _loadFriendInvitationsUseCase.execute()
            .subscribeBy(onSuccess = { }, onError = { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
    }

    private var _friendInvitationsDisposable: Disposable? = null

    /** The notifications tab's badge: the stored notifications not read yet, again on every change. */
    fun setupUnreadNotificationsLiveData() {
        _unreadNotificationsDisposable?.dispose()
        _unreadNotificationsDisposable = _unreadNotifications.execute()
            .subscribeBy(onNext = { unread -> unreadNotificationsLiveData.postValue(MainState.NotificationsBadge(unread.toInt())) }, onError = { })
    }

    private var _unreadNotificationsDisposable: Disposable? = null

    // The badge streams are disposed, then both composites cleared, before the framework's own
    // cleanup.
    override fun onCleared() {
        _friendInvitationsDisposable?.dispose()
        _unreadNotificationsDisposable?.dispose()
        _unreadInboxThreadsDisposable?.dispose()
        _eventScopedCompositeDisposable.clear()
        _compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        private const val PREFERENCES_ONBOARDING_COMPLETED = "_preferences_onboarding_completed"

        /** MainViewModelSubscriber kind 0: the current event id, -1 when there is none. */
        @JvmStatic
        fun emitCurrentEvent(viewModel: MainViewModel, emitter: SingleEmitter<Any>) {
            // -1 stands for no current event, because the emitter cannot emit null.
            emitter.onSuccess(viewModel.currentEvent ?: -1)
        }

        /** MainViewModelSubscriber's other kinds: the signed-in user's id, "" when signed out. */
        @JvmStatic
        fun emitCurrentUser(viewModel: MainViewModel, emitter: SingleEmitter<Any>) {
            // "" stands for a signed-out user, for the same reason.
            emitter.onSuccess(viewModel._storageRepository.currentUserId ?: "")
        }

        // MainViewModelCallback's kinds: each hands the value to the callback it holds.
        @JvmStatic fun mapProfileResult(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapLanguageResult(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapInboxResult(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapSessionResult(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapEventResult(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun onEventLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onEventLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onUserLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onUserLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onComponentsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onComponentsLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onNotificationsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onNotificationsLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onUnreadChatsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onUnreadChatsLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onProfileUpdated(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onProfileUpdateError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onPushTokenRegistered(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onPushTokenRegisterError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onLanguageSynced(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onLanguageSyncError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onEventJoined(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onEventJoinError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onMenuLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onMenuLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSyncCompleted(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSyncError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onInboxLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onInboxLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onLogoutCompleted(value: Any?, callback: (Any?) -> Any?) { callback(value) }
    }
}
