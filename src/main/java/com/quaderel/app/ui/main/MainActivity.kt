/*
 * Hosts the app's single navigation graph, a five-tab bottom bar and a sliding side menu, and
 * turns state from MainViewModel and PusherViewModel into navigation, snackbars and theme changes.
 * onCreate wires SideNavigationManager to the nav controller and the views, and registers every
 * live-data observer through the first read of mainViewModel. A MainState.RefreshNavigation state
 * runs setupNavGraph, which resolves the intent's deep link or push notification and checks for
 * Play in-app updates. When an event loads, the activity applies its colors and routes any pending
 * deep link into the side menu; clearing the event or logging out undoes this through
 * resetEventScope. Other screens talk back through activity results and the companion's resume
 * flags and callbacks.
 */
package com.quaderel.app.ui.main

import accesscode.AccessCodeListener
import android.app.Activity
import android.app.PendingIntent
import android.app.SharedElementCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.quaderel.app.extension.getMainNavController
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.menu.SideNavigationManager
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import com.mobeedev.library.gravity.SlideGravity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import deeplink.getQueryParameters
import deeplink.isGlobalDeepLink
import deeplink.removeDeepLinkPrefix
import directions.MainNavigationDirections
import app.domain.event.EventWithComponentsDomainModel as EventWithComponents
import eventlink.getComponentIdFromDeepLink
import eventlink.getEventIdFromDeepLink
import eventlink.getUserHashFromDeepLink
import eventlink.getUserUuidFromDeepLink
import eventlink.isComponentDeepLink
import eventlink.isEventDeepLink
import eventlink.isUserDeepLink
import widget.AppSnackbar
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.layout_side_menu.*
import loading.LoadingScreen
import loadingscreen.LoadingScreenObserver
import mainstate.MainState
import menutransform.CombinedTransformation
import app.ui.onboarding.ComponentNavigationIds
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkAvailable
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import notification.createDeepLinkPendingIntent
import notification.createEventDeepLinkPendingIntent
import notification.parsePushNotification
import okhttp3.HttpUrl
import app.push.PushNotificationHandler
import app.menu.transform.CornerRadiusTransformation as SideMenuTransformation
import slidingmenu.SlidingMenuBuilder
import timber.log.Timber
import uiextensions.observeData
import uiextensions.toAppBarConfig
import urls.createBaseUrlBuilder
import userlink.getUserHashFromGlobalDeepLink
import userlink.getUserUuidFromGlobalDeepLink
import userlink.isGlobalUserDeepLink
import app.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Acts as the AccessCodeListener that AccessCodePopup reports codes to. It is also a
 * LifecycleObserver of the whole process: it is added in onCreate and removed in onDestroy, so
 * onMoveToForeground follows the app entering the foreground rather than this activity's own
 * starts.
 */
class MainActivity :
    AppCompatActivity(),
    HasSupportFragmentInjector,
    AccessCodeListener,
    LifecycleObserver
{

    // Looked up lazily because the nav host fragment exists only after setContentView. The first
    // read is in setupNavController, which onCreate calls after the layout is set.
    private val _navController by lazy {
        findNavController(R.id.main_nav_host_fragment)
    }

    // Created on first use by checkForAppUpdates or checkIfAppUpdateIsDownloaded. All update calls
    // in this class share this one manager.
    private val _appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    // Registered only for flexible updates, in startAppUpdate. popupSnackbarForCompleteUpdate
    // unregisters it, so the listener asks for a restart at most once per registration.
    private val _inAppUpdateListener by lazy {
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    // Shown and hidden by the LoadingScreenObserver that onCreate connects to
    // loadingScreenLiveData.
    val loadingScreen by lazy {
        LoadingScreen(this)
    }

    // The lazy body runs once, so the observers are registered exactly once, on the first read.
    // That read happens at validateDatabase in onCreate, before any state can be handled. Every
    // navigation-type stream goes to handleNavigationEvent, network models go to handleSideEffect,
    // and authorization changes go to updateAuthorization.
    val mainViewModel: MainViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        vm.mainLiveData.observeData(this, ::handleNavigationEvent)
        vm.onboardingLiveData.observeData(this, ::handleNavigationEvent)
        vm.bannerLiveData.observeData(this, ::handleNavigationEvent)
        vm.eventTagPickerLiveData.observeData(this, ::handleNavigationEvent)
        vm.currentUserLiveData.observeData(this, ::handleNavigationEvent)
        vm.missingConsentsLiveData.observeData(this, ::handleNavigationEvent)
        vm.accessCodeLiveData.observeData(this, ::handleNavigationEvent)
        vm.startJoinActivityLiveData.observeData(this, ::handleNavigationEvent)
        vm.eventWithComponentsLiveData.observeData(this, ::handleNavigationEvent)
        vm.showUserActionsLiveData.observeData(this, ::handleNavigationEvent)
        vm.networkLiveData.observeData(this, ::handleSideEffect)
        vm.userAuthorizationLiveData.observeData(this, ::updateAuthorization)
        vm.pendingFriendInvitationsBadgeLiveData.observeData(this, ::handleNavigationEvent)
        vm.unreadInboxThreadsLiveData.observeData(this, ::handleNavigationEvent)
        vm.unreadNotificationsLiveData.observeData(this, ::handleNavigationEvent)
        vm
    }

    // First read at initializePusher in onCreate. Its loaded-event stream is handled exactly like
    // the main view model's EventWithComponentsLoaded.
    private val pusherViewModel: PusherViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory).get(PusherViewModel::class.java)
        vm.eventWithComponentsLiveData.observeData(this, ::handleNavigationEvent)
        vm
    }

    var fragmentInjectorHolder: AppSnackbar? = null

    // Shared navigation hub. setupNavController fills in its activity and navController before
    // anything else uses them, and the side menu and bottom bar are reached through its
    // sideMenuView and bottomNavHolder.
    @Inject
    lateinit var navigationManager: SideNavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var userPreferences: PushNotificationHandler

    // Set in onCreate and cleared by the first onResume. The token refresh therefore runs once per
    // activity instance, and only later resumes act on the companion's pending flags.
    private var isFirstResume: Boolean = false

    // Rebuilt and registered in each onStart and unregistered in the matching onStop. onStop
    // therefore relies on onStart having assigned it.
    private lateinit var _broadcastReceiver: BroadcastReceiver

    // Non-null exactly while a join popup is showing. The popup's dismiss listener resets it, and
    // showJoinEventPopup reads it so that no second popup is stacked.
    var joinEventPopup: AccessCodePopup? = null

    // Set by code that starts the authorization screens. onActivityResult invokes the matching
    // callback and then replaces it with a no-op, so a later result cannot run it again.
    var _onAuthorized: (isAuthorized: Boolean) -> Unit = {}
    var _onAdminAuthorized: () -> Unit = {}

    // The order matters: injection comes first so injected fields exist before super.onCreate, and
    // the theme or splash is set before any view is inflated. Navigation is set up before the
    // saved nav state is restored at the end.
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // On Android 12 and later the splash screen API supplies the launch theme; earlier
        // versions switch straight to AppTheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            setTheme(R.style.AppTheme)
        }

        super.onCreate(savedInstanceState)
        isFirstResume = true

        setContentView(R.layout.activity_main)

        // Lets content draw behind the status bar. The insets listener below compensates by
        // padding the toolbar, and setLightStatusBar only toggles its own bit, so these flags
        // survive.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setLightStatusBar(isLight = true)

        // This is the first read of mainViewModel, so it also registers all of its observers.
        mainViewModel.validateDatabase()

        setupNavController(savedInstanceState)

        LoadingScreenObserver(this, loadingScreen, mainViewModel.loadingScreenLiveData)

        // Because the layout extends under the status bar, the toolbar gets a top padding equal to
        // the top system inset. For example, a 24 px status bar gives a 24 px top padding. The
        // insets are returned unconsumed.
        main_root_view.setOnApplyWindowInsetsListener { _, insets ->
            main_toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        setExitSharedElementCallback(object : SharedElementCallback() {})

        pusherViewModel.initializePusher()
        // Ties onMoveToForeground to the process lifecycle. onDestroy removes the observer so a
        // destroyed activity is not called.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Back pops the nav back stack first. Only when popBackStack returns false, meaning there
        // is nothing to pop, does the activity finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!_navController.popBackStack()) {
                    finish()
                }
            }
        })

        mainViewModel.launchOnboarding()
        mainViewModel.subscribeToFirebaseMessaging()

        // Restores what onSaveInstanceState wrote. If no toolbar config was stored, the toolbar is
        // rebuilt from the current destination instead. The nav state bundle is applied afterwards
        // either way.
        if (savedInstanceState != null) {
            val config = savedInstanceState.getSerializable("toolbar_config") as? MeetingAppBarConfig
            if (config != null) {
                main_toolbar.setupWithConfig(config)
            } else {
                getMainNavController().currentDestination?.let { currentDestination ->
                    main_toolbar.setupWithConfig(currentDestination.toAppBarConfig())
                }
            }
            getMainNavController().restoreState(savedInstanceState.getBundle("nav_state"))
        }

        main_root_view.clipToOutline = true
    }

    // Links SideNavigationManager to this activity and the nav controller, then builds the bottom
    // bar and the sliding side menu. savedInstanceState is passed to the sliding menu builder so
    // the menu can restore its state.
    private fun setupNavController(savedInstanceState: Bundle?) {
        val manager = navigationManager
        val navController = _navController
        val bottomNavigation = main_bottom_navigation
        manager.activity = this
        manager.navController = navController

        // bottom navigation
        val bottomNavHolder = manager.bottomNavHolder
        val tabSelectedListener = manager.tabSelectedListener
        val context = bottomNavHolder.context
        // The order these items are added in is the order of the bottom tabs: dashboard, friends,
        // inbox, notifications and profile.
        val dashboardItem = AHBottomNavigationItem(
            context.getString(R.string.dashboard),
            R.drawable.icon_bottom_dashboard
        )
        val friendsItem = AHBottomNavigationItem(
            context.getString(R.string.friends),
            R.drawable.icon_bottom_friends
        )
        val inboxItem = AHBottomNavigationItem(
            context.getString(R.string.inbox),
            R.drawable.icon_bottom_inbox
        )
        val notificationsItem = AHBottomNavigationItem(
            context.getString(R.string.notifications),
            R.drawable.icon_bottom_notifications
        )
        val profileItem = AHBottomNavigationItem(
            context.getString(R.string.profile),
            R.drawable.icon_bottom_my_profile
        )
        // The manager's listener receives tab selections. The bar does not hide itself on scroll,
        // and titles are always hidden, so only icons show.
        bottomNavigation.setOnTabSelectedListener(tabSelectedListener)
        bottomNavigation.setBehaviorTranslationEnabled(false)
        bottomNavigation.setDefaultBackgroundResource(R.drawable.background_rounded_top_corners_15dp)
        bottomNavigation.clipToOutline = true
        bottomNavigation.addItems(
            listOf(dashboardItem, friendsItem, inboxItem, notificationsItem, profileItem)
        )
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE)
        bottomNavigation.setAccentColor(ContextCompat.getColor(context, R.color.APP_MAIN_COLOR))
        bottomNavigation.setInactiveColor(
            ContextCompat.getColor(context, R.color.bottom_nav_inactive_color)
        )
        // The holder keeps this view so other code, such as resetEventTheme and
        // updateEventWithComponents, can recolor or hide the bar.
        bottomNavHolder.bottomNavigation = bottomNavigation

        // side menu
        val componentClickListener = manager.componentClickListener
        val sideMenu = manager.sideMenuView
        sideMenu.activity = this
        sideMenu.componentSelector = componentClickListener
        // The menu slides in from the reading-start edge: left in left-to-right layouts, right in
        // right-to-left ones.
        val slideGravity = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            SlideGravity.LEFT
        } else {
            SlideGravity.RIGHT
        }
        val sideMenuTransformation = SideMenuTransformation()
        val menuTransformation = CombinedTransformation(
            listOf(sideMenu.getMenuTransformation(), sideMenuTransformation)
        )
        // The menu starts closed and locked. updateEventWithComponents unlocks it when an event
        // loads, and resetEventTheme locks it again. inject() inflates layout_side_menu into this
        // activity, which is why the side_menu_* views below can be found only after this call.
        sideMenu.slidingNavigation = SlidingMenuBuilder(sideMenu.activity)
            .withMenuOpened(false)
            .withMenuLocked(true)
            .withDragDistance(332)
            .withGravity(slideGravity)
            .withRootViewElevation(8)
            .withContentClickableWhenMenuOpened(false)
            .withSavedState(savedInstanceState)
            .withMenuLayout(R.layout.layout_side_menu)
            .addRootTransformation(menuTransformation)
            .inject()

        // sideMenu.activity is this activity, so these synthetic views are the ones the builder
        // just inflated.
        val recyclerView = sideMenu.activity.side_menu_recycler_view
        recyclerView.adapter = sideMenu.adapter
        recyclerView.layoutManager = LinearLayoutManager(sideMenu.activity)
        // Opens the dashboard and then runs navigationCallback, which is assigned at the end of
        // this method to delete the current event.
        sideMenu.activity.side_menu_back_to_dashboard_button.setOnClickListener {
            manager.openDashboard(); sideMenu.navigationCallback?.invoke()
        }
        sideMenu.activity.side_menu_event_logo.clipToOutline = true
        sideMenu.activity.side_menu_user_section.clipToOutline = true
        sideMenu.activity.side_menu_recycler_view.clipToOutline = true
        sideMenu.slidingNavigation.setMenuLocked(true)

        // The manager's back stack listener sees every destination change of the main graph.
        manager.navController.addOnDestinationChangedListener(manager.backStackListener)

        navigationManager.sideMenuView.navigationCallback = {
            mainViewModel.deleteCurrentEvent()
        }
    }

    // Called for MainState.RefreshNavigation and from onNewIntent. It inflates the main graph with
    // the dashboard as start destination, passes every intent extra as start arguments, and then
    // either resolves a global deep link or refreshes the event and replays a push notification.
    // It ends by checking for app updates.
    fun setupNavGraph() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.main_nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.navigation_main)
        val intent = intent

        // The intent's data string takes priority. The "deep_link" extra is used only when the
        // data is missing or does not start with the expected https prefix. Both candidates must
        // start with the same prefix, which HttpUrl.Builder composes from the scheme, host and the
        // "app" segment.
        val deepLink = intent.dataString?.takeIf {
            it.startsWith(
                HttpUrl.Builder().scheme("https").host("deeplinks.example")
                    .addEncodedPathSegment("app").toString()
            )
        } ?: intent.extras?.getString("deep_link")?.takeIf {
            it.startsWith(
                HttpUrl.Builder().scheme("https").host("deeplinks.example")
                    .addEncodedPathSegment("app").toString()
            )
        }

        // A copy of the extras, so adding "deep_link" here does not by itself change the intent.
        val bundle = if (getIntent().extras != null) {
            Bundle(getIntent().extras)
        } else {
            Bundle()
        }
        // The link is also written back into the intent's extras. The EventWithComponentsLoaded
        // branch of handleNavigationEvent reads it from there once and then removes it.
        if (deepLink != null) {
            bundle.putString("deep_link", deepLink)
            if (getIntent() != null) {
                if (getIntent().extras != null) {
                    getIntent().putExtra("deep_link", deepLink)
                } else {
                    getIntent().putExtras(Bundle().apply { putString("deep_link", deepLink) })
                }
            }
        }

        // The start destination is forced to the dashboard each time, whatever the previous graph
        // showed.
        navGraph.setStartDestination(R.id.dashboardFragment)
        navController.setGraph(navGraph, bundle)

        // Global links are resolved by the NavController itself, on its new-task path: the
        // dashboard, then the link's screen on top (setGraph may have shown that screen alone,
        // in the dashboard's place, where Back cannot pop it). Any other case refreshes the
        // current event and then replays a push notification found in the extras.
        if (deepLink != null && isGlobalDeepLink(removeDeepLinkPrefix(deepLink))) {
            navController.handleDeepLink(Intent(getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            // Not a global link: the stored event, if any, is refreshed, and a notification JSON
            // in the "notification" extra is opened through a PendingIntent.
            mainViewModel.updateEventInfoIfExists()
            val extras = getIntent().extras
            if (extras != null) {
                val notificationJson = extras.getString("notification")
                if (notificationJson != null) {
                    val notification = parsePushNotification(notificationJson)
                    var notificationLink = notification.deepLink
                    try {
                        // With no usable link, one is built as the base URL plus
                        // "notifications/<notificationId>" and then stripped of the deep-link
                        // prefix. notificationId must be non-null here, because the !! throws and
                        // only CanceledException is caught.
                        if (!notification.hasDeepLink || notificationLink.isBlank()) {
                            val notificationId = notification.notificationId!!
                            val builder = createBaseUrlBuilder()
                            builder.addEncodedPathSegment("notifications")
                            builder.addEncodedPathSegment(notificationId.toString())
                            notificationLink = removeDeepLinkPrefix(builder.build().toString())
                        }
                        // A numeric first segment marks an event-scoped link. For example,
                        // "42/component/7" goes to createEventDeepLinkPendingIntent, while
                        // "notifications/7" goes to createDeepLinkPendingIntent.
                        val firstSegment = notificationLink.split("/").getOrNull(0)
                        val pendingIntent = if (firstSegment?.toIntOrNull() == null) {
                            createDeepLinkPendingIntent(this, notificationLink)
                        } else {
                            createEventDeepLinkPendingIntent(this, notificationLink)
                        }
                        pendingIntent.send()
                    } catch (exception: PendingIntent.CanceledException) {
                        // the notification target is no longer available
                    }
                }
            }
        }

        // Runs after every graph setup, so each new intent also checks for an update.
        checkForAppUpdates()
    }

    // Changes only the light-status-bar bit and keeps every other systemUiVisibility flag,
    // including the layout flags set in onCreate. true sets the bit and false clears it.
    @Suppress("DEPRECATION")
    fun setLightStatusBar(isLight: Boolean) {
        val decorView = window.decorView
        if (isLight) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    // Shows at most one access-code popup. If one is already open, eventId is ignored and only its
    // input may be reset. For example, a second AccessCodeRequired for another event only clears
    // the open popup's input.
    fun showJoinEventPopup(
        eventId: Int,
        clearInput: Boolean
    ) {
        val currentPopup = joinEventPopup
        if (currentPopup == null) {
            val popupView = layoutInflater.inflate(
                R.layout.popup_access_code,
                null
            )
            val popup = AccessCodePopup(
                this,
                this@MainActivity,
                eventId,
                popupView
            )
            popup.isTouchable = true
            popup.setBackgroundDrawable(ColorDrawable())
            if (clearInput) {
                popup.resetInput()
            }
            popup.showAtLocation(
                main_root_view,
                Gravity.CENTER, 0, 0
            )
            // Clearing the field on dismissal lets the next call create a fresh popup.
            // AccessCodeAccepted dismisses the popup through this same path.
            popup.setOnDismissListener { joinEventPopup = null }

            joinEventPopup = popup
        } else if (clearInput) {
            currentPopup.resetInput()
        }
    }

    override fun onStart() {
        super.onStart()

        // The filter admits only two actions: the INBOX subtype value and
        // "firebase_token_refreshed". So the else branch runs for inbox broadcasts, which rebuild
        // the unread-threads stream, while a token refresh subscribes to messaging again.
        _broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "firebase_token_refreshed") {
                    mainViewModel.subscribeToFirebaseMessaging()
                } else {
                    mainViewModel.setupUnreadInboxThreadsLiveData()
                }
            }
        }

        val filter = IntentFilter(NotificationSubtype.INBOX.value).apply {
            addAction("firebase_token_refreshed")
        }

        // LocalBroadcastManager delivers only broadcasts sent inside this process, and only while
        // the activity is between onStart and onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, filter)
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the process lifecycle no longer calls into this
        // instance.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    // Reapplies the stored authorization status on every resume and refreshes the bottom bar. The
    // first resume of an instance refreshes the token; later resumes carry out the companion flags
    // other screens have set.
    override fun onResume() {
        super.onResume()
        updateAuthorization(mainViewModel.authorizationStatus)

        main_bottom_navigation.refresh()

        if (isFirstResume) {
            mainViewModel.refreshToken()
            isFirstResume = false
        } else {
            // Each flag is reset before it is acted on, so a flag triggers only once. A consents
            // dialog is created only if none with the tag is already attached.
            if (joinCurrentEventOnResume) {
                joinCurrentEventOnResume = false
                mainViewModel.joinCurrentEventIfExists()
            }
            if (showConsentsOnResume) {
                showConsentsOnResume = false
                supportFragmentManager.findFragmentByTag(USER_CONSENTS_DIALOG_FRAGMENT_TAG)
                    ?: UserConsentsDialogFragment().show(
                        supportFragmentManager,
                        USER_CONSENTS_DIALOG_FRAGMENT_TAG
                    )
            }
        }

        // Covers a flexible update that finished downloading while the activity was not resumed.
        checkIfAppUpdateIsDownloaded()
    }

    // Both entries are read back in onCreate. The toolbar config must be Serializable, since
    // onCreate reads it with getSerializable.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "toolbar_config",
            main_toolbar._lastConfig
        )

        outState.putBundle("nav_state", getMainNavController().saveState())

        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        return _navController.navigateUp()
    }

    // Called on every resume and on each userAuthorizationLiveData change, so the logged-in setup
    // calls can run repeatedly for the same user.
    fun updateAuthorization(isAuthorized: Boolean?) {
        // Null is not accepted, because the !! throws. A logged-out state disposes user
        // subscriptions; the screen that signed out opens the dashboard (UserLoggedOut, LogoutNavigation).
        if (isAuthorized!!) {
            main_toolbar.setAuthorization(true)
            with(mainViewModel) {
                setLoggedInUserInSideMenu()
                setupUnreadInboxThreadsLiveData()
                setupFriendInvitationsLiveData()
                setupUnreadNotificationsLiveData()
                checkUserEventConsents()
            }
            pusherViewModel.subscribePusherToUserMessages()
        } else {
            pusherViewModel.disposeUserScopedSubscriptions()
            main_toolbar.setAuthorization(false)
        }
    }

    // Returns the UI to the no-event state: the menu is closed without animation, the event theme
    // and components are cleared, the toolbar turns white with primary text, and event-scoped
    // subscriptions in both view models are disposed. Used for EventCleared and UserLoggedOut.
    fun resetEventScope() {
        navigationManager.sideMenuView.closeMenu(false)
        resetEventTheme()
        val toolbar = main_toolbar
        toolbar.setColors(
            ContextCompat.getColor(
                toolbar.context,
                R.color.white_100
            ),
            ContextCompat.getColor(
                toolbar.context,
                R.color.text_primary
            )
        )
        setLightStatusBar(true)
        mainViewModel.clearEventScopedCompositeDisposable()
        pusherViewModel.disposeEventScopedSubscriptions()
        navigationManager.refreshNavigation()
    }

    // Empties the component list and menu rows, puts the bottom bar back to the app's main accent
    // color, and locks the menu so it cannot be opened without an event.
    fun resetEventTheme() {
        val manager = navigationManager
        manager.components = emptyList()
        manager.sideMenuView.adapter.menuElements = emptyList<Any>()
        val bottomNavHolder = manager.bottomNavHolder
        val color = ContextCompat.getColor(
            bottomNavHolder.context,
            R.color.APP_MAIN_COLOR
        )
        bottomNavHolder.bottomNavigation.setAccentColor(color)
        navigationManager.sideMenuView.slidingNavigation.setMenuLocked(true)
    }

    // Removes the nav host's bottom margin under a 200 ms fade, so the content grows into the
    // space the bar is leaving. The bar is hidden after the constraint change has started.
    fun animateBottomNavHide() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(main_container)
        constraintSet.setMargin(R.id.main_nav_host_fragment, ConstraintSet.BOTTOM, 0)
        val transition = Fade()
        transition.setInterpolator(AccelerateInterpolator())
        transition.setDuration(200L)
        TransitionManager.beginDelayedTransition(main_container, transition)
        constraintSet.applyTo(main_container)

        navigationManager.bottomNavHolder.bottomNavigation.hideBottomNavigation(true)
    }

    // The mirror of animateBottomNavHide: the bar is restored first, then the nav host's bottom
    // margin returns to bottom_bar_height under the same 200 ms fade.
    fun animateBottomNavShow() {
        navigationManager.bottomNavHolder.bottomNavigation.restoreBottomNavigation(true)

        val constraintSet = ConstraintSet()
        constraintSet.clone(main_container)
        constraintSet.setMargin(
            R.id.main_nav_host_fragment,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
        )
        val transition = Fade()
        transition.setInterpolator(AccelerateInterpolator())
        transition.setDuration(200L)
        TransitionManager.beginDelayedTransition(main_container, transition)
        constraintSet.applyTo(main_container)
    }

    // Handles every MainState from the observed navigation streams. Each branch either navigates,
    // updates the menu or badges, shows a snackbar or dialog, or starts an activity whose result
    // comes back in onActivityResult.
    private fun handleNavigationEvent(state: MainState) {
        when (state) {
            is MainState.OpenEvent -> {
                // The companion object is passed as the event screen's MainActivityCallbacks
                // argument.
                val directions = MainNavigationDirections.actionToEventFragment(
                    state.event,
                    Callbacks,
                    state.source
                )
                // Extras such as shared elements are used when the state carries them; otherwise a
                // plain navigate is done.
                val navigatorExtras = state.navigatorExtras
                try {
                    if (navigatorExtras != null) {
                        Navigation.findNavController(this, R.id.main_nav_host_fragment)
                            .navigate(directions, navigatorExtras)
                    } else {
                        Navigation.findNavController(this, R.id.main_nav_host_fragment)
                            .navigate(directions)
                    }
                } catch (exception: IllegalArgumentException) {
                    // the action is not available from the current destination
                }
            }
            is MainState.OpenMenu -> {
                navigationManager.refreshNavigation()
            }
            is MainState.UpdateSideMenuUser -> {
                // A null user shows the profile placeholder in the side menu instead.
                state.user?.let { navigationManager.setMyProfile(it) } ?: navigationManager.setMyProfilePlaceholder()
            }
            is MainState.EventCleared -> {
                resetEventScope()
                navigationManager.openDashboard()
            }
            is MainState.UserLoggedOut -> {
                // Besides resetting the event and opening the dashboard, logging out sets all
                // three badges to zero.
                resetEventScope()
                navigationManager.openDashboard()
                navigationManager.setMyFriendsBadge(0)
                navigationManager.setInboxBadge(0)
                navigationManager.setNotificationsBadge(0)
            }
            is MainState.ServerUnavailable -> {
                showSnackbar(
                    resources.getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }
            is MainState.FriendRequestSent -> {
                showSnackbar(
                    getString(R.string.friends_request_sent),
                    R.color.snackbar_green_background_color
                )
            }
            is MainState.AccessCodeAccepted -> {
                val eventId = state.eventId
                // The popup is dismissed before the event is prepared, and its dismiss listener
                // also clears joinEventPopup.
                joinEventPopup?.dismiss()
                mainViewModel.prepareEvent(eventId)
            }
            is MainState.AccessCodeRequired -> {
                showJoinEventPopup(state.eventId, clearInput = true)
            }
            is MainState.LaunchOnboarding -> {
                // Whatever the result code, onActivityResult marks onboarding completed for
                // RQ_ONBOARDING.
                startActivityForResult(Intent(this, OnboardingActivity::class.java), RQ_ONBOARDING)
            }
            is MainState.RefreshNavigation -> {
                setupNavGraph()
            }
            // The states of the other live data this method observes (see mainstate.MainState).
            is MainState.EventWithComponentsLoaded -> {
                // The deep link is used once: it is read and removed, so a later
                // EventWithComponentsLoaded for the same intent gets null and just selects the
                // default component.
                val deepLink = intent.getStringExtra("deep_link")?.let { removeDeepLinkPrefix(it) }
                intent.removeExtra("deep_link")
                setupEventWithComponents(state.eventWithComponents, deepLink)
            }
            is MainState.FriendsBadge -> navigationManager.setMyFriendsBadge(state.count)
            is MainState.InboxBadge -> navigationManager.setInboxBadge(state.count)
            is MainState.NotificationsBadge -> navigationManager.setNotificationsBadge(state.count)
            is MainState.ShowEventTagPicker -> getMainNavController().navigate(
                R.id.action_global_eventTagPickerActivity,
                Bundle().apply { putInt("event_id", state.eventId) }
            )
            is MainState.MissingConsents -> supportFragmentManager.findFragmentByTag(USER_CONSENTS_DIALOG_FRAGMENT_TAG)
                ?: UserConsentsDialogFragment(ConsentsType.EventUserConsents(state.eventId)).showNow(
                    supportFragmentManager,
                    USER_CONSENTS_DIALOG_FRAGMENT_TAG
                )
            is MainState.ShowBanner -> startActivityForResult(
                Intent(this, BannerActivity::class.java).putExtra(BannerActivity.EXTRA_EVENT_ID, state.eventId),
                RQ_BANNER
            )
        }
    }

    // Turns network and session models into actions. Unauthorized and an expired token both log
    // the user out, a missing event deletes the current event, a returning network refreshes the
    // screen, and errors show snackbars.
    fun handleSideEffect(state: NetworkUIModel) {
        when (state) {
            is NetworkUIModel.Unauthorized -> {
                mainViewModel.logOutUser()
            }
            is NetworkUIModel.TokenExpired -> {
                mainViewModel.logOutUser()
            }
            is NetworkUIModel.EventNotFound -> {
                mainViewModel.deleteCurrentEvent()
            }
            is NetworkAvailable -> {
                refreshAfterNetwork()
            }
            is InfoNetworkState -> {
                showSnackbar(
                    state.message,
                    R.color.snackbar_red_background_color
                )
            }
            is NetworkOfflineUIModel -> {
                showOfflineSnackbar(null)
            }
            is ServerUnavailableUIModel -> {
                showSnackbar(
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }
            is NetworkUIModel.AccessCodeRequired -> {
                // The current event is always deleted. The join popup is offered only when the
                // event id is known, and clearInput is false, so an already open popup keeps what
                // the user typed.
                val eventId = state.eventId
                if (eventId != null) {
                    mainViewModel.deleteCurrentEvent()
                    showJoinEventPopup(eventId, clearInput = false)
                } else {
                    mainViewModel.deleteCurrentEvent()
                }
            }
            is NetworkUIModel.ConsentsRequired -> {
                // A generic consents dialog is shown unless one with the same tag is already
                // attached.
                supportFragmentManager.findFragmentByTag(USER_CONSENTS_DIALOG_FRAGMENT_TAG)
                    ?: UserConsentsDialogFragment().show(
                        supportFragmentManager,
                        USER_CONSENTS_DIALOG_FRAGMENT_TAG
                    )
            }
            else -> {
                // loading, idle and the other models are the screens' own
            }
        }
    }

    // Runs when the network becomes available. If the selected menu component has no known
    // destination, or its destination differs from the current one, the component is opened again.
    // Otherwise the component list is refreshed. For example, if the selected type maps to
    // destination X but the screen shows Y, the component is reopened. Nothing happens when there
    // is no current destination.
    private fun refreshAfterNetwork() {
        val manager = navigationManager
        val currentDestination = manager.navController.currentDestination

        if (currentDestination != null) {
            val destinationId = currentDestination.id
            val sideMenu = manager.sideMenuView
            var componentReopened = false
            val selectedComponent = sideMenu.component
            if (selectedComponent != null) {
                val componentDestinationId = ComponentNavigationIds.destinationIds[selectedComponent.type]
                if (componentDestinationId == null || destinationId != componentDestinationId) {
                    // sideMenu.component is the same value checked non-null just above.
                    sideMenu.componentSelector.invoke(sideMenu.component!!, null)
                    componentReopened = true
                }
            }
            if (!componentReopened) {
                manager.activity.mainViewModel.refreshComponentList()
            }
        }
    }

    // Applies the loaded event, subscribes to its real-time messages, and routes the pending deep
    // link. An IllegalStateException from the subscription is only logged, so the routing still
    // runs. Every path ends with an attempt to show the event tag picker.
    fun setupEventWithComponents(eventWithComponents: EventWithComponents, deepLink: String?) {
        updateEventWithComponents(eventWithComponents, deepLink)
        try {
            pusherViewModel.subscribePusherToEventMessages(eventWithComponents.event.id)
        } catch (exception: IllegalStateException) {
            Timber.e(exception)
        }

        if (deepLink != null) {
            val manager = navigationManager
            val eventPreferences = manager.storageRepository
            // Routing needs both a stored current event and a non-empty component list. Otherwise
            // nothing is selected and only the tag picker is attempted.
            if (eventPreferences.hasCurrentEvent() && manager.components.isNotEmpty()) {
                val sideMenu = manager.sideMenuView
                // Component links go either to the custom agenda handler or to index routing, and
                // the menu list is redrawn to show the new selection. Event links select the
                // default component.
                if (isComponentDeepLink(deepLink)) {
                    val componentId = getComponentIdFromDeepLink(deepLink)!!
                    if (SideNavigationManager.isCustomAgenda(componentId, manager.components)) {
                        sideMenu.handleAgendaDeepLink(deepLink)
                    } else {
                        sideMenu.routeToDeepLinkIndex(deepLink)
                    }
                    manager.sideMenuView.adapter.notifyDataSetChanged()
                } else if (isEventDeepLink(deepLink)) {
                    manager.sideMenuView.selectDefaultComponent()
                    manager.sideMenuView.adapter.notifyDataSetChanged()
                } else {
                    // Links that the helpers do not classify are checked by their second segment.
                    // For example, "12/exhibitor_component/5" qualifies, and the component is
                    // routed only if the current list has a component with that id; otherwise the
                    // default component is selected.
                    val secondSegment = deepLink.split("/").getOrNull(1)
                    if (secondSegment != null &&
                        (secondSegment == "component" || secondSegment == "exhibitor_component")
                    ) {
                        val componentId = getComponentIdFromDeepLink(deepLink)!!
                        val component = manager.components.firstOrNull { it.id == componentId }
                        if (component != null) {
                            if (SideNavigationManager.isCustomAgenda(componentId, manager.components)) {
                                sideMenu.handleAgendaDeepLink(deepLink)
                            } else {
                                sideMenu.routeToDeepLinkIndex(deepLink)
                            }
                        } else {
                            manager.sideMenuView.selectDefaultComponent()
                        }
                    } else {
                        // A link that is neither a user deep link nor starts with "user" selects
                        // the default component, tries the tag picker and returns, so no profile
                        // navigation happens.
                        if (!isUserDeepLink(deepLink)) {
                            val firstSegment = deepLink.split("/").getOrNull(0)
                            if (firstSegment != "user") {
                                manager.sideMenuView.selectDefaultComponent()
                                mainViewModel.tryToShowEventTagPicker()
                                return
                            }
                        }
                        manager.sideMenuView.selectDefaultComponent()
                        val link = removeDeepLinkPrefix(deepLink)
                        // For global links, the event id comes from the stored current event;
                        // other links carry their own event id. If any of event id, uuid or hash
                        // is missing, body is null and no profile is opened.
                        val body = if (isGlobalDeepLink(deepLink)) {
                            val currentEventId = eventPreferences.getCurrentEventId()
                            if (currentEventId != null) {
                                val userUuid = getUserUuidFromGlobalDeepLink(link)
                                val userHash = getUserHashFromGlobalDeepLink(link)
                                if (userUuid != null && userHash != null) {
                                    GetEventUserDomainBody(currentEventId.toInt(), userUuid, userHash)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            val eventId = getEventIdFromDeepLink(link)
                            val userUuid = getUserUuidFromDeepLink(link)
                            val userHash = getUserHashFromDeepLink(link)
                            if (eventId != null && userUuid != null && userHash != null) {
                                GetEventUserDomainBody(eventId, userUuid, userHash)
                            } else {
                                null
                            }
                        }
                        if (body != null) {
                            val directions = MainNavigationDirections.actionToUserProfile(body)
                            // Single-top launch keeps the same profile destination from being
                            // stacked on itself when it is already on top.
                            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                            manager.navController.navigate(directions, navOptions)
                        }
                    }
                }
            }
        } else {
            navigationManager.sideMenuView.selectDefaultComponent()
        }

        mainViewModel.tryToShowEventTagPicker()
    }

    // A null event does nothing. Otherwise the menu is unlocked, the event data is handed to the
    // manager, and, when the event has colors, they are applied to the bottom bar, side menu,
    // toolbar and status bar. Color.parseColor throws IllegalArgumentException for a string it
    // cannot parse, and nothing in this method catches it.
    fun updateEventWithComponents(eventWithComponents: EventWithComponents?, deepLink: String?) {
        if (eventWithComponents != null) {
            navigationManager.sideMenuView.slidingNavigation.setMenuLocked(false)
            navigationManager.setEventInfo(eventWithComponents, deepLink)
            val eventColors = eventWithComponents.event.eventColors
            if (eventColors != null) {
                val manager = navigationManager
                val bottomNavHolder = manager.bottomNavHolder
                val mainColor = eventColors.mainColor
                bottomNavHolder.bottomNavigation.setAccentColor(Color.parseColor(mainColor))

                val sideMenu = manager.sideMenuView
                val signInButton = sideMenu.activity.side_menu_sign_in_button
                val eventTitle = sideMenu.activity.side_menu_event_title
                val eventLogo = sideMenu.activity.side_menu_event_logo
                val ticketsButton = sideMenu.activity.side_menu_event_tickets_button
                val editProfileIcon = sideMenu.activity.side_menu_edit_profile_button_icon
                val qrCodeButton = sideMenu.activity.side_menu_qr_code_button
                val backToDashboardButton = sideMenu.activity.side_menu_back_to_dashboard_button
                val userSection = sideMenu.activity.side_menu_user_section
                val recyclerView = sideMenu.activity.side_menu_recycler_view

                val accentColor = Color.parseColor(mainColor)
                Color.parseColor(eventColors.mainTextColor)
                val textColor = Color.parseColor(eventColors.menuItemTextColor)
                Color.parseColor(eventColors.menuItemTextColor)
                val backgroundColor = Color.parseColor(eventColors.sideMenuBackgroundColor)
                // The brightness test weighs the channels 0.299, 0.587 and 0.114 and scales the
                // result to 0–1. For example, #202020 gives 32/255 ≈ 0.13, so the white overlay is
                // used; #F0F0F0 gives about 0.94, so the black overlay is used.
                val red = Color.red(backgroundColor)
                val green = Color.green(backgroundColor)
                val blue = Color.blue(backgroundColor)
                // dark menu background gets a light overlay, light background a dark one
                if ((0.299 * red + 0.587 * green + 0.114 * blue) / 255 < 0.5) {
                    userSection.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            sideMenu.activity.applicationContext,
                            R.color.transparent_white_15_percent
                        )
                    )
                    recyclerView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            sideMenu.activity.applicationContext,
                            R.color.transparent_white_15_percent
                        )
                    )
                } else {
                    userSection.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            sideMenu.activity.applicationContext,
                            R.color.transparent_black_15_percent
                        )
                    )
                    recyclerView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            sideMenu.activity.applicationContext,
                            R.color.transparent_black_15_percent
                        )
                    )
                }
                eventLogo.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                ticketsButton.setTextColor(textColor)
                ticketsButton.iconTint = ColorStateList.valueOf(textColor)
                editProfileIcon.imageTintList = ColorStateList.valueOf(accentColor)
                qrCodeButton.setTextColor(textColor)
                qrCodeButton.iconTint = ColorStateList.valueOf(textColor)
                eventTitle.setTextColor(textColor)
                signInButton.strokeColor = ColorStateList.valueOf(textColor)
                signInButton.rippleColor = ColorStateList.valueOf(textColor)
                signInButton.setTextColor(ColorStateList.valueOf(textColor))
                backToDashboardButton.setTextColor(textColor)
                backToDashboardButton.iconTint = ColorStateList.valueOf(textColor)

                // The light-status-bar bit is set here and then cleared by
                // setLightStatusBar(false) right after, so after both steps the bit is off.
                main_toolbar.setEventColors(eventColors)
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                setLightStatusBar(false)
            }
            // When syncAuthorization returns false, the manager pops the whole back stack.
            if (!mainViewModel.userAuthorizationLiveData.syncAuthorization()) {
                navigationManager.popAllBackStack()
            }
        }
    }

    // The snackbar's restart action calls completeUpdate. The listener is unregistered right
    // after, so later DOWNLOADED states do not repeat the snackbar through it; the onResume check
    // can still show it again.
    private fun popupSnackbarForCompleteUpdate() {
        showSnackbar(
            getString(R.string.in_app_update_snackbar),
            R.color.snackbar_green_background_color,
            null,
            getString(R.string.in_app_update_snackbar_restart)
        ) {
            _appUpdateManager.completeUpdate()
        }
        _appUpdateManager.unregisterListener(_inAppUpdateListener)
    }

    // Request code 0 matches no branch in onActivityResult, so the update flow's result is not
    // handled there.
    private fun startAppUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        if (updateType == AppUpdateType.FLEXIBLE) {
            _appUpdateManager.registerListener(_inAppUpdateListener)
        }
        _appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, 0)
    }

    // Only updates that are available and allowed as flexible are started. An immediate update is
    // never started here.
    private fun checkForAppUpdates() {
        val appUpdateInfoTask = _appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                startAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
            }
        }
    }

    private fun checkIfAppUpdateIsDownloaded() {
        val appUpdateInfoTask = _appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    // ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
    // each time this activity starts.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        mainViewModel.onMoveToForeground()
    }

    // Replacing the intent lets setupNavGraph read the new link and extras. Setting the graph
    // again starts from the dashboard.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        setupNavGraph()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    // The popup calls this with the typed code, which may be null. The view model validates it,
    // and the outcome arrives through the observed live data.
    override fun onAccessCodeEntered(
        eventId: Int,
        enteredCode: String?
    ) {
        mainViewModel.validateAccessCode(
            eventId,
            enteredCode
        )
    }

    // Fragments that start activities for a result put their own index in the upper 16 bits of the
    // request code, so only the lower 16 bits are compared. For example, 0x10063 masked with
    // 0xffff gives 0x63, which is 99, RQ_AUTHORIZATION.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode and 0xffff) {
            RQ_AUTHORIZATION -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The callback is invoked once and then replaced with a no-op, so a later
                        // result does not notify the same caller again.
                        _onAuthorized(true)
                        _onAuthorized = {}

                        mainViewModel.tryToShowEventTagPicker()
                    }
                    Activity.RESULT_CANCELED -> {
                        _onAuthorized(false)
                        _onAuthorized = {}
                    }
                }
            }
            RQ_AUTHORIZATION_ADMIN -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        _onAdminAuthorized()
                        _onAdminAuthorized = {}
                    }
                    // A cancelled admin authorization drops the callback without invoking it,
                    // unlike the regular authorization, which reports false.
                    Activity.RESULT_CANCELED -> {
                        _onAdminAuthorized = {}
                    }
                }
            }
            RQ_SEARCH_FOR_EVENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful search must return the RESULT extra as an EventDomainModel;
                        // the !! and the cast throw otherwise.
                        data!!.getSerializableExtra(RESULT).let {
                            mainViewModel.prepareEvent(it as EventDomainModel)
                        }
                    }
                }
            }
            RQ_MORE_USER_ACTIONS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data!!.getStringExtra(RQ_RESULT)!!.let { eventAlias ->
                            mainViewModel.showUserActions(eventAlias)
                        }
                    }
                }
            }
            // The pop-up banner's tap on a component of the event opens that component.
            RQ_BANNER -> {
                if (resultCode == Activity.RESULT_OK) {
                    val componentId = data!!.getIntExtra(BannerActivity.RESULT_TARGET_COMPONENT_ID, -1)
                    // Builds an event-scoped link from the current event and the tapped component.
                    // For example, with a currentEvent that prints as 12 and component 5, the link
                    // is "12/component/5". A missing extra gives -1.
                    navigationManager.sideMenuView.routeToDeepLinkIndex("${mainViewModel.currentEvent}/component/$componentId")
                }
            }
            RQ_ONBOARDING -> {
                mainViewModel.setOnboardingCompleted()
            }
            RQ_SCAN_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data!!.getStringExtra(RQ_RESULT)!!.let { qrCode ->
                            val link = removeDeepLinkPrefix(qrCode)
                            // Only a global user link adds a friend, using the uuid taken from the
                            // scanned link.
                            if (isGlobalDeepLink(link) && isGlobalUserDeepLink(link)) {
                                val userUuid = getUserUuidFromGlobalDeepLink(link)
                                mainViewModel.addFriendFromQrCode(userUuid!!)
                            }
                        }
                    }
                }
            }
            RQ_SCAN_TICKET_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data!!.getStringExtra(RQ_RESULT)!!.let { qrCode ->
                            val link = removeDeepLinkPrefix(qrCode)
                            // The access code is read from the query of the raw scanned text, and
                            // the event id from the prefix-stripped link. The code is stored
                            // before the event is prepared. Any link whose first segment is a
                            // number, such as "12", then prepares that event, whether or not it
                            // had an access code.
                            val accessCodeLink = qrCode.takeIf {
                                it.contains('?') && it.contains("access_code")
                            }
                            if (accessCodeLink != null) {
                                val eventId = getEventIdFromDeepLink(link)
                                if (eventId != null) {
                                    val accessCode = getQueryParameters(accessCodeLink)["access_code"]
                                    if (accessCode != null) {
                                        mainViewModel.setAccessCode(eventId, accessCode)
                                    }
                                }
                            }
                            link.split("/").let { tp ->
                                tp.getOrNull(0)?.toIntOrNull()?.let { it1 ->
                                    mainViewModel.prepareEvent(it1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Also serves as the MainActivityCallbacks handed to the event screen. Its two flags are
    // process-wide: other screens set them, and the next onResume that is not an instance's first
    // consumes them.
    companion object Callbacks : MainActivityCallbacks {
        @JvmField
        var joinCurrentEventOnResume = false

        @JvmField
        var showConsentsOnResume = false

        private const val USER_CONSENTS_DIALOG_FRAGMENT_TAG = "user_consents_dialog_fragment"

        /**
         * Each request code must fit in 16 bits (at most 0xffff, 65535), because onActivityResult
         * compares only the masked lower 16 bits. The largest here, 40204, fits.
         */
        private const val RQ_AUTHORIZATION = 99
        private const val RQ_AUTHORIZATION_ADMIN = 189
        private const val RQ_SEARCH_FOR_EVENT = 419
        private const val RQ_MORE_USER_ACTIONS = 24427
        private const val RQ_ONBOARDING = 40204
        private const val RQ_SCAN_CODE = 24422
        private const val RQ_SCAN_TICKET_CODE = 24423
        private const val RQ_BANNER = 24424

        /**
         * Extra keys under which launched screens return their results: the chosen event for
         * search, and a string for the user-action and scan screens.
         */
        private const val RESULT = "SEARCH_RESULT_EVENT"
        private const val RQ_RESULT = "RQ_result"
    }
}
