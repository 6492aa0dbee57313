/*
 * Runs a camera QR scanner whose behaviour depends on the integer request code in its launch
 * intent: the decoded text either goes back to the caller as an activity result or goes to
 * QrReaderViewModel for admin check-in, event coupon redemption, lead scanning, agenda session
 * self check-in or treasure hunt checks. onCreate reads the intent, applies the scan layout and
 * requests permissions. Only onPermissionsGranted builds the SurfaceView and the QREader and wires
 * the frames and observers for the chosen flow. View model states come back through the handle
 * methods, which move frames by swapping ConstraintSets and switch between the scan layout and the
 * result layout. The flags permissionsGranted and errorShown, together with the lateinit reader,
 * decide whether startScanning may restart the camera.
 */
package com.quaderel.app.ui.qrreader

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import androidx.transition.Fade
import binding.clicks
import binding.textChanges
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.collapseActivityBottomSheet
import com.quaderel.app.extension.hideLoading
import com.quaderel.app.extension.loadImageWithCacheOrPlaceholder
import com.quaderel.app.extension.showLoading
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import analytics.AnalyticsExtensions.logViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.QrScannerFrameLayout
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import common.doOnEnd
import livedata.observe
import androidx.core.content.ContextCompat
import app.viewmodel.ViewModelFactory
import extensions.checkedChanges
import extensions.dpToPx
import extensions.hide
import extensions.show
import github.nisrulz.qreader.QREader
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.android.AndroidInjection
import permissionrequest.PermissionRequests
import ui.loading.ProgressOverlay
import loadingscreen.LoadingScreenObserver
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.app.base.networkobserver.WarningNetworkState
import permissionrequest.PermissionRequestBuilder
import permissions.PermissionCallbacks
import app.checkin3.AgendaSessionSelfCheckInError
import app.checkin3.ScanStartedState
import scanner.InvalidRedeemCouponState
import app.checkin3.EventCouponNotAuthorized
import app.checkin3.EventCouponNotFound
import app.checkin3.EventCouponUsed
import app.checkin3.ShowEventCoupon
import scanner.InvalidEventCouponState
import app.checkin3.ExhibitorNotAuthorized
import scanner.HideUserFrameState
import scanner.HideScanErrorFrameState
import scanner.HideEventCouponFrameState
import app.checkin3.QrReaderActionClickListener
import app.checkin3.QrReaderNoOpClickListener
import app.checkin3.QrReaderUiModel
import app.checkin3.ClosedState
import app.checkin3.ResetState
import app.checkin3.ScanDuplicateState
import scanner.InvalidTreasureHuntQrState
import app.checkin3.DispatchRunnable
import widget.AppSnackbar
import app.checkin3.TreasureHuntQrCodeError

/**
 * Implements PermissionCallbacks so that PermissionRequests can report back through
 * onPermissionsGranted or onPermissionsDenied after onRequestPermissionsResult forwards the system
 * result to it.
 */
class QrReaderActivity : AppCompatActivity(), PermissionCallbacks {

    companion object {
        const val NO_REQUEST_CODE: Int = 0
    }

    /**
     * Filled by AndroidInjection.inject at the top of onCreate. Both lazy view models below read
     * it on first access, so neither may be touched before that call runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned only in onPermissionsGranted. onDestroy, startScanning and stopScanning check
     * isInitialized before using it. returnResult uses it directly, so a result can only be
     * returned after the reader has been built.
     */
    private lateinit var _qrReader: QREader
    private lateinit var _surfaceView: SurfaceView
    /**
     * Set by the insets listener on the root view. onBackPressed, showEventTicketsFrame,
     * showCheckInUserFrame and the coupon frame code read systemWindowInsetTop from it, so they
     * need at least one insets dispatch to have happened first.
     */
    lateinit var _insets: WindowInsets

    /**
     * Built with this activity as context the first time LoadingScreenObserver reads it in
     * onCreate.
     */
    private val _loadingScreen: ProgressOverlay by lazy {
        ProgressOverlay(this)
    }

    /**
     * The as? cast gives null when the extra holds some other type or is absent. A null source
     * makes setupAdminCheckInScanFrame skip all printer settings wiring. The !! on intent and
     * extras throws if the activity was started without any extras.
     */
    private val _checkInSource: CheckInUserSourceDomainModel? by lazy {
        this.intent!!.extras!!.getSerializable("extra_check_in_source") as? CheckInUserSourceDomainModel
    }

    /**
     * Hard cast to Int, so a missing extra throws here. Because the value is lazy, this happens
     * only when a ShowEventCoupon state first reads it, not when the activity starts.
     */
    private val _exhibitorId: Int by lazy {
        this.intent!!.extras!!.getSerializable("extra_coupon_exhibitor_id") as Int
    }

    /**
     * The first access obtains the view model through the factory and registers four
     * lifecycle-bound observers. Treasure hunt validation and the general state stream both go to
     * handleCheckInScanState. Because registration sits inside lazy, it runs once per activity
     * instance. In practice that is in onCreate, where LoadingScreenObserver is the first reader.
     */
    val _qrReaderViewModel: QrReaderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QrReaderViewModel::class.java).apply {
            observe(networkLiveData, this@QrReaderActivity, this@QrReaderActivity::handleNetworkState)
            observe(loadingScreenLiveData, this@QrReaderActivity, this@QrReaderActivity::handleLoadingState)
            observe(treasureHuntQrCodeValidationLiveData,
                this@QrReaderActivity,
                this@QrReaderActivity::handleCheckInScanState,
            )
            observe(stateLiveData, this@QrReaderActivity, this@QrReaderActivity::handleCheckInScanState)
        }
    }

    /**
     * Reading this property triggers the lazy initialisation above, and its observer registration,
     * if it has not happened yet.
     */
    val qrReaderViewModel: QrReaderViewModel get() = _qrReaderViewModel

    val checkInUserSource: CheckInUserSourceDomainModel? get() = _checkInSource

    /** The offline snackbar shown while the connection is lost (AppExtensionsKt shows and dismisses it). */
    var scanResultHolder: AppSnackbar? = null

    /**
     * Calls findViewById on every call and keeps nothing between calls.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Offline: the permanent offline snackbar; back online: it is dismissed. */
    fun onConnectionStatusChanged(isConnected: Boolean?) {
        // A null value changes nothing. false shows the permanent offline snackbar. true hands
        // over to the collapseActivityBottomSheet extension.
        when (isConnected) {
            false -> showPermanentOfflineSnackbar()
            true -> collapseActivityBottomSheet()
            null -> { }
        }
    }

    /**
     * Obtained through the same factory. It is only read in onPermissionsGranted, for the optional
     * event colours.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Starts at -1 until onCreate overwrites it. getInt returns 0 when the key is missing, and 0
     * matches no branch of the setup switch in onPermissionsGranted, so the layout's default texts
     * stay.
     */
    var requestCode: Int = -1
    /**
     * Set to true only in onPermissionsGranted and never set back to false. While it is false,
     * startScanning and stopScanning leave the camera alone.
     */
    private var permissionsGranted: Boolean = false
    /**
     * True while the result layout is on screen, either for an error or for a duplicate-scan
     * success. startScanning refuses to start the camera while it is set. Only hideErrorScanFrame
     * clears it.
     */
    private var errorShown = false

    /**
     * Order matters here. Injection runs first so that viewModelFactory exists before any view
     * model is touched. The layout is set before any findViewById. Permissions are requested last,
     * and everything camera-related waits for their result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        logViewTag(ViewTag.QrCodeScannerViewTag)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)

        // Picks the flow that onPermissionsGranted sets up, and the message layout that
        // showGamificationError uses.
        this@QrReaderActivity.requestCode = this.intent!!.extras!!.getInt("extra_qr_request_code")

        // Lets content draw behind the status bar. The insets captured below then provide the top
        // offset that frames use when they slide in below the status bar.
        this@QrReaderActivity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Keeps the latest insets for later margin maths. Returning them unchanged lets child
        // views still receive them.
        this@QrReaderActivity.findViewById<CoordinatorLayout>(R.id.qr_activity_root_view)
            .setOnApplyWindowInsetsListener { _, windowInsets ->
                this@QrReaderActivity._insets = windowInsets
                windowInsets
            }

        // Animates the change to the scan layout applied on the next line.
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
        )
        // Starts in the scan layout: the overlay and result widgets are gone, and the scanner
        // frame, title and footer are visible.
        this.buildScanLayoutConstraints()
            .applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))

        // This is the first read of _qrReaderViewModel, so its four observers are also registered
        // at this point.
        LoadingScreenObserver(this, this._loadingScreen, this._qrReaderViewModel.loadingScreenLiveData)

        val cameraRationale = getString(R.string.camera_rationale)
        // Camera and both Bluetooth permissions are requested in one request with one rationale.
        // Whether the screen continues depends on which callback PermissionRequests invokes
        // afterwards.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)

        val permissionRequest = PermissionRequestBuilder(this, permissions)
        permissionRequest.rationale = cameraRationale
        PermissionRequests.request(permissionRequest.build())
    }

    /**
     * Releases the camera while the activity is not in the foreground. stopScanning does nothing
     * if the reader was never built.
     */
    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    /**
     * startScanning does nothing until onPermissionsGranted has built the reader. On the first
     * resume the camera is therefore started by initAndStart instead.
     */
    override fun onResume() {
        super.onResume()
        startScanning()
    }

    /**
     * The isInitialized check is needed because reading a lateinit property that was never set
     * throws. That happens when permissions were denied or never answered.
     */
    override fun onDestroy() {
        if (this::_qrReader.isInitialized) {
            this._qrReader.releaseAndCleanup()
        }
        super.onDestroy()
    }

    /**
     * Hands the system result to PermissionRequests, which calls back into this activity's
     * PermissionCallbacks methods.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequests.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Decides which frame is open by comparing its top margin with the exact margin its show code
     * sets: 16dp plus the status bar inset for printer settings and the check-in user frame, 42dp
     * plus the inset for event tickets. The checks run in that order. For example, if dpToPx(16)
     * is 32 and the inset is 24, a margin of 56 counts as open. If no frame matches, the screen
     * finishes.
     */
    override fun onBackPressed() {
        when {
            (this@QrReaderActivity.findViewById<View>(R.id.qr_printer_settings_frame)
                .layoutParams as ConstraintLayout.LayoutParams).topMargin ==
                dpToPx(16) + this@QrReaderActivity._insets.systemWindowInsetTop -> { this.hidePrinterSettingsFrame() }

            (this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame)
                .layoutParams as ConstraintLayout.LayoutParams).topMargin ==
                dpToPx(16) + this@QrReaderActivity._insets.systemWindowInsetTop -> {
                // This frame is closed through the view model, not directly by this class like the
                // other two frames.
                this._qrReaderViewModel.hideUserFrame()
            }

            (this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame)
                .layoutParams as ConstraintLayout.LayoutParams).topMargin ==
                dpToPx(42) + this@QrReaderActivity._insets.systemWindowInsetTop -> { this.hideEventTicketsFrame() }

            else -> { this.finish() }
        }
    }

    /**
     * Runs once the permission request succeeds. It themes widgets, builds the camera preview and
     * reader, and sets up the flow chosen by requestCode.
     */
    override fun onPermissionsGranted(perms: ArrayList<String>) {
        // Set first, so that startScanning and stopScanning may act on the reader from here on.
        permissionsGranted = true

        // Without event colours the widgets keep their layout colours. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        this._mainViewModel.eventColors?.let {
            val primaryColor = Color.parseColor(it.mainColor)
            val onPrimaryColor = Color.parseColor(it.mainTextColor)

            this@QrReaderActivity.findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button)
                .apply {
                    backgroundTintList = ColorStateList.valueOf(primaryColor)
                    setTextColor(onPrimaryColor)
                }
            this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_qr_code_size)
                .apply { this.setPrimaryColor(primaryColor) }
            this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_company_font)
                .apply { this.setPrimaryColor(primaryColor) }
            this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_position_font)
                .apply { this.setPrimaryColor(primaryColor) }
            this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_name_font)
                .apply { this.setPrimaryColor(primaryColor) }
            this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_bluetooth_channel)
                .apply { this.setPrimaryColor(primaryColor) }
        }

        // Clears the container so that a repeated grant does not stack a second SurfaceView on the
        // first.
        this@QrReaderActivity.findViewById<FrameLayout>(R.id.qr_activity_scanner_container_frame_layout)
            .removeAllViews()
        this@QrReaderActivity._surfaceView = SurfaceView(this)
        this@QrReaderActivity.findViewById<FrameLayout>(R.id.qr_activity_scanner_container_frame_layout)
            .addView(this@QrReaderActivity._surfaceView)

        // Each decoded text is handled on the main thread by the request code's rule (DispatchRunnable
        // kind 0): returned through returnResult, or checked by the view model.
        QREader.Builder(this, this@QrReaderActivity._surfaceView) { result -> runOnUiThread(DispatchRunnable(0, this, result)) }
            .facing(QREader.BACK_CAM)
            .enableAutofocus(true)
            .height(this@QrReaderActivity._surfaceView.height)
            .width(this@QrReaderActivity._surfaceView.width)
            .build().apply {
                // Stored before initAndStart so that lifecycle callbacks fired afterwards see an
                // initialised reader.
                this@QrReaderActivity._qrReader = this
                initAndStart(this@QrReaderActivity._surfaceView)
            }

        // Request codes passed in "extra_qr_request_code"
        when (this@QrReaderActivity.requestCode) {
            // 24419 also replaces the title with the success text. Codes 24420 to 24423 change
            // only the footer. 24424 and 24426 to 24428 call setup methods that add frames and
            // observers. Any other value, including 0 from a missing extra, keeps the layout's
            // texts.
            24419 -> {
                this.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
                    R.string.qr_code_description_gamification_rescan,
                )
                this.findViewById<TextView>(R.id.qr_activity_title_text_view).text = this.getString(
                    R.string.success_exclamation,
                )
            }
            24420 -> {
                this.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
                    R.string.qr_code_description_gamification_scan,
                )
            }
            24421 -> {
                this.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
                    R.string.qr_code_description_treasure_hunt,
                )
            }
            24422 -> {
                this.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
                    R.string.qr_code_description_friend_invitation,
                )
            }
            24423 -> {
                this.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
                    R.string.qr_code_description_event,
                )
            }
            // Only this flow shows the check-in user, event tickets and printer settings frames.
            24424 -> { this.setupAdminCheckInScanFrame() }
            24426 -> { this.setupEventCouponFrame() }
            24427 -> { this.setupLeadScanFrame() }
            24428 -> { this.setupAgendaSessionSelfCheckInFrame() }
            else -> { }
        }

        // Action number 1 of QrReaderActionClickListener is bound to the exit button in every
        // flow.
        this@QrReaderActivity.findViewById<ImageButton>(R.id.qr_activity_exit_button)
            .setOnClickListener(QrReaderActionClickListener(this, 1))
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED, the Activity
     * default.
     */
    override fun onPermissionsDenied(perms: List<String>) {
        this.finish()
    }

    /**
     * Admin check-in flow. It shows the three admin frames, routes check-in results to their own
     * renderer and reports connection changes. When a check-in source is present, it also binds
     * the printer settings inputs to the view model.
     */
    private fun setupAdminCheckInScanFrame() {
        this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
            R.string.admin_check_in_scanner_description,
        )

        // These frames become visible here. Where they sit on screen is set by the constraints
        // that the show and hide methods move.
        this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame).show()

        this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).show()

        this@QrReaderActivity.findViewById<View>(R.id.qr_printer_settings_frame).show()

        // Giving the background a click listener makes it consume taps, so they do not reach the
        // views behind the frame.
        this@QrReaderActivity.findViewById<View>(R.id.check_in_user_background).setOnClickListener(
            QrReaderNoOpClickListener(),
        )

        this@QrReaderActivity.findViewById<MaterialButton>(R.id.check_in_user_dismiss_button)
            .setOnClickListener(QrReaderActionClickListener(this, 5))

        // Admin check-in results are rendered by the frame handler; the other scan flows' states go to
        // handleCheckInScanState.
        observe(this@QrReaderActivity._qrReaderViewModel.checkInUserLiveData, this,
            QrReaderActivitySetupAdminCheckInScanFrame3(this@QrReaderActivity)::invoke)

        // Lost connectivity during admin check-in shows the offline snackbar; see
        // onConnectionStatusChanged.
        observe(this@QrReaderActivity._qrReaderViewModel.connectionLiveData,
            this,
            this@QrReaderActivity::onConnectionStatusChanged,
        )

        // All printer settings wiring depends on the source. Its id is passed both for test
        // printing and as the event id of the badge config.
        this._checkInSource?.let { source ->
            this@QrReaderActivity.findViewById<ImageButton>(R.id.qr_printer_settings_button).apply {
                show()
                // The settings button is shown only in this branch, so without a source there is
                // no way to open the printer settings frame.
                this.setOnClickListener(QrReaderActionClickListener(this@QrReaderActivity, 6))
            }

            this@QrReaderActivity.findViewById<MaterialButton>(R.id.printer_settings_save_button).setOnClickListener(
                QrReaderActionClickListener(this, 7),
            )

            // Reads source.id each time the button is clicked.
            this@QrReaderActivity.findViewById<MaterialButton>(R.id.printer_settings_test_print_button)
                .setOnClickListener { this@QrReaderActivity._qrReaderViewModel.printTestBadge(source.id) }

            // One observable per switch. All of them go to observePrinterSettings together with
            // the text streams below.
            val printAutomaticallyObservable =
                checkedChanges(this@QrReaderActivity.findViewById<Switch>(R.id.printer_settings_print_automatically_switch))
            val userFirstNameVisibleObservable =
                checkedChanges(this@QrReaderActivity.findViewById<Switch>(R.id.printer_settings_user_first_name_visible_switch))
            val userLastNameVisibleObservable =
                checkedChanges(this@QrReaderActivity.findViewById<Switch>(R.id.printer_settings_user_last_name_visible_switch))
            val userCompanyVisibleObservable =
                checkedChanges(this@QrReaderActivity.findViewById<Switch>(R.id.printer_settings_user_company_visible_switch))
            val userPositionVisibleObservable =
                checkedChanges(this@QrReaderActivity.findViewById<Switch>(R.id.printer_settings_user_position_visible_switch))

            val unit = TimeUnit.MILLISECONDS

            // skipInitialValue drops the text already in the field, so only edits count. debounce
            // waits for a 500 ms pause in typing. The channel is passed on as a raw string, and
            // empty text gets through.
            val bluetoothChannelObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_bluetooth_channel))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }

            // Same 500 ms debounce, but empty text is filtered out before toInt. Clearing the
            // field therefore sends nothing rather than a value. Typing "1" then "4" within 500 ms
            // emits 14 once.
            val userNameFontObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_name_font))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

            // Same pipeline as the name font: edits only, 500 ms debounce, empty text dropped,
            // then converted to Int.
            val userPositionFontObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_position_font))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

            // Same Int pipeline, for the company font size.
            val userCompanyFontObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_user_company_font))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

            // Same Int pipeline, for the QR code size.
            val qrCodeSizeObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_qr_code_size))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

            // Same Int pipeline. An empty copy count emits nothing, so the last value sent stays
            // in effect.
            val numberOfCopiesObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_number_of_copies))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

            // Like the Bluetooth channel, passed on as a raw debounced string, and empty text gets
            // through.
            val ipAddressObservable =
                textChanges(this@QrReaderActivity.findViewById<MaterialEditText>(R.id.printer_settings_ip_address))
                    .skipInitialValue()
                    .debounce(500L, unit)
                    .map { it.toString() }

            // Reset clicks are handed to observeEventBadgeConfig together with the event id.
            val resetClicks = clicks(this@QrReaderActivity.findViewById<MaterialButton>(R.id.printer_settings_reset_button))

            // The badge config observer is registered before the load call on the next lines, so
            // the loaded config reaches QrReaderEventBadgeConfigFunction.
            observe(this@QrReaderActivity._qrReaderViewModel.eventBadgeConfigLiveData, this@QrReaderActivity,
                QrReaderEventBadgeConfigFunction(this@QrReaderActivity)::invoke)

            val eventId = source.id
            this@QrReaderActivity._qrReaderViewModel.observeEventBadgeConfig(eventId, resetClicks)
            this@QrReaderActivity._qrReaderViewModel.loadEventBadgeConfig(eventId)
            // Passes twelve streams, so the argument order must match the parameter order of
            // observePrinterSettings.
            this@QrReaderActivity._qrReaderViewModel.observePrinterSettings(
                printAutomaticallyObservable,
                bluetoothChannelObservable,
                userNameFontObservable,
                userPositionFontObservable,
                userCompanyFontObservable,
                qrCodeSizeObservable,
                ipAddressObservable,
                userFirstNameVisibleObservable,
                userLastNameVisibleObservable,
                userCompanyVisibleObservable,
                userPositionVisibleObservable,
                numberOfCopiesObservable,
            )
        }
    }

    /**
     * Coupon flow. Coupon states go to handleEventCouponState, and a lost connection shows the
     * offline snackbar.
     */
    private fun setupEventCouponFrame() {
        // Replaces the footer that onPermissionsGranted left with the coupon scan title.
        this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
            R.string.moderator_coupon_scan_title,
        )

        // Makes the coupon frame visible. It slides in when ShowEventCoupon arrives.
        this@QrReaderActivity.findViewById<View>(R.id.qr_event_coupon_frame).show()

        this@QrReaderActivity.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button)
            .setOnClickListener(QrReaderActionClickListener(this, 3))

        this@QrReaderActivity.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button)
            .setOnClickListener(QrReaderActionClickListener(this, 4))

        // Coupon validation and redemption results arrive here and go to handleEventCouponState.
        observe(this@QrReaderActivity._qrReaderViewModel.eventCouponLiveData,
            this,
            this@QrReaderActivity::handleEventCouponState,
        )

        observe(this._qrReaderViewModel.connectionLiveData,
            this,
            this@QrReaderActivity::onConnectionStatusChanged,
        )
    }

    /**
     * Lead scanning flow. It changes the footer, and each lead state goes through
     * handleCheckInScanState. No connection observer is registered for this flow.
     */
    private fun setupLeadScanFrame() {
        this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
            R.string.lead_scan_qr_scanner_user_description,
        )

        observe(this@QrReaderActivity._qrReaderViewModel.leadLiveData, this) { state ->
            this@QrReaderActivity.handleCheckInScanState(state)
        }
    }

    /**
     * Agenda session self check-in flow. It reads eventCouponLiveData but hands its states to
     * handleCheckInScanState, which covers ScanDuplicateState success and
     * AgendaSessionSelfCheckInError.
     */
    private fun setupAgendaSessionSelfCheckInFrame() {
        this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).text = this.getString(
            R.string.agenda_session_self_check_in_description,
        )

        observe(this@QrReaderActivity._qrReaderViewModel.eventCouponLiveData,
            this,
            this@QrReaderActivity::handleCheckInScanState,
        )

        observe(this@QrReaderActivity._qrReaderViewModel.connectionLiveData,
            this,
            this@QrReaderActivity::onConnectionStatusChanged,
        )
    }

    /**
     * Pins the event tickets frame 42dp plus the status bar inset from both the top and the bottom
     * of the container, so it fills the space between. onBackPressed detects this open state
     * through the same top margin.
     */
    fun showEventTicketsFrame() {
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
        )
        ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            // The old bottom constraint is cleared before both edges are connected again with the
            // new margins.
            this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id, ConstraintSet.BOTTOM)
            this.connect(
                this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id,
                ConstraintSet.TOP,
                this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                ConstraintSet.TOP,
                dpToPx(42) + this@QrReaderActivity._insets.systemWindowInsetTop,
            )
            this.connect(
                this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id,
                ConstraintSet.BOTTOM,
                this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                ConstraintSet.BOTTOM,
                dpToPx(42) + this@QrReaderActivity._insets.systemWindowInsetTop,
            )
        }.applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
    }

    /**
     * Clones the current constraints so that frame positions set by the show and hide methods are
     * kept, and changes only visibility. It hides the result widgets and shows the scanner frame,
     * title and footer.
     */
    private fun buildScanLayoutConstraints(): ConstraintSet {
        return ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            this.setVisibility(this@QrReaderActivity.findViewById<View>(R.id.qr_activity_semi_transparent_view).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<ImageView>(R.id.qr_activity_gamification_image_view).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_title_text_view).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_description_text_view).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<QrScannerFrameLayout>(R.id.qr_activity_qr_scanner_frame_layout).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_title_text_view).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).id, View.VISIBLE)
        }
    }

    /**
     * Mirror image of buildScanLayoutConstraints. Every visibility is flipped, so applying one
     * after the other switches between the scan layout and the result layout.
     */
    private fun buildResultLayoutConstraints(): ConstraintSet {
        return ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            this.setVisibility(this@QrReaderActivity.findViewById<View>(R.id.qr_activity_semi_transparent_view).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<ImageView>(R.id.qr_activity_gamification_image_view).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_title_text_view).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_description_text_view).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button).id, View.VISIBLE)
            this.setVisibility(this@QrReaderActivity.findViewById<QrScannerFrameLayout>(R.id.qr_activity_qr_scanner_frame_layout).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_title_text_view).id, View.GONE)
            this.setVisibility(this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_footer_text_view).id, View.GONE)
        }
    }

    /**
     * Returns from the result layout to the scan layout and restarts the camera once the fade has
     * finished.
     */
    fun hideErrorScanFrame() {
        // Cancels any pending delayed hide, so a scheduled hide does not run again after this
        // manual one.
        this._qrReaderViewModel.stopScanFrameHiding()
        // Removes the listener so that the button cannot trigger another action during the 500 ms
        // fade.
        findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button)
            .setOnClickListener(null)
        val transition = Fade().apply {
            setInterpolator(LinearInterpolator())
            setDuration(500L)
        }
        transition.doOnEnd { this@QrReaderActivity.startScanning() }
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
            transition,
        )
        this@QrReaderActivity.buildScanLayoutConstraints()
            .applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
        // Must run, or startScanning would keep refusing to start the camera.
        this.errorShown = false
    }

    /**
     * Slides the printer settings frame off-screen by tying its bottom to the container's top with
     * an 8dp margin. Clearing TOP removes the 16dp plus inset margin, so onBackPressed no longer
     * treats the frame as open.
     */
    fun hidePrinterSettingsFrame() {
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
        )
        ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_printer_settings_frame).id, ConstraintSet.TOP)
            this.connect(
                this@QrReaderActivity.findViewById<View>(R.id.qr_printer_settings_frame).id,
                ConstraintSet.BOTTOM,
                this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                ConstraintSet.TOP,
                dpToPx(8),
            )
        }.applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
        // The camera restarts once the frame has been dismissed.
        this.startScanning()
    }

    /**
     * Clears both edges that showEventTicketsFrame set, then places the frame above the
     * container's top, out of view.
     */
    fun hideEventTicketsFrame() {
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
        )
        ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id, ConstraintSet.TOP)
            this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id, ConstraintSet.BOTTOM)
            this.connect(
                this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_event_tickets_frame).id,
                ConstraintSet.BOTTOM,
                this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                ConstraintSet.TOP,
                dpToPx(8),
            )
        }.applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
        this.startScanning()
    }

    /**
     * Starts the camera only when all of these hold: permission granted, reader built, camera not
     * already running, no result layout shown, and no treasure hunt request pending in the view
     * model. If any check fails, the call does nothing; nothing is queued for later.
     */
    fun startScanning() {
        if (this.permissionsGranted && this::_qrReader.isInitialized) {
            if (!this@QrReaderActivity._qrReader.isCameraRunning &&
                this.errorShown.not() &&
                this._qrReaderViewModel.isTreasureHuntQrScanRequestPending().not()) {
                this@QrReaderActivity._qrReader.start()
            }
        }
    }

    /**
     * Stops the camera only if it is running. Before the permission grant or before the reader is
     * built, it does nothing.
     */
    fun stopScanning() {
        if (this.permissionsGranted && this::_qrReader.isInitialized) {
            if (this@QrReaderActivity._qrReader.isCameraRunning) {
                this@QrReaderActivity._qrReader.stop()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the screen without
     * a result.
     */
    fun showErrorDialog(error: String) {
        AlertDialog.Builder(this)
            .setMessage(error)
            .setPositiveButton(R.string.ok) { _, _ -> this.finish() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Fills the result widgets with an error image and a "try again" button, then fades to the
     * result layout.
     */
    fun showGamificationError(gamificationUiModel: String) {
        this@QrReaderActivity.findViewById<ImageView>(R.id.qr_activity_gamification_image_view).show()
        this@QrReaderActivity.findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button).apply {
            // Action number 0 is bound here. hideErrorScanFrame later removes this listener.
            this.setOnClickListener(QrReaderActionClickListener(this@QrReaderActivity, 0))
            this.text = this@QrReaderActivity.getString(R.string.try_again_capital_letters)
        }
        this@QrReaderActivity.findViewById<ImageView>(R.id.qr_activity_gamification_image_view)
            .setImageResource(R.drawable.icon_qr_code_error)
        // Treasure hunt (24421) and agenda session self check-in (24428) show the message as the title
        if (this@QrReaderActivity.requestCode != 24421 && this@QrReaderActivity.requestCode != 24428) {
            // Other flows use a fixed "wrong code" title and put the message in the description.
            this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_title_text_view).text = this.getString(
                R.string.qr_code_wrong,
            )
            this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_description_text_view).text = gamificationUiModel
        } else {
            // The description is cleared so that text from an earlier result does not remain.
            this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_title_text_view).text = gamificationUiModel
            this@QrReaderActivity.findViewById<TextView>(R.id.qr_activity_gamification_description_text_view).text = ""
        }
        val transition = Fade().apply {
            setInterpolator(LinearInterpolator())
            setDuration(500L)
        }
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
            transition,
        )
        // Fades to the result layout. The scanner frame, title and footer become gone.
        buildResultLayoutConstraints()
            .applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
        // Blocks startScanning until hideErrorScanFrame clears the flag.
        this.errorShown = true
    }

    /**
     * Pins the check-in user frame 16dp plus the status bar inset below the container top.
     * Clearing BOTTOM lets the frame size to its content. onBackPressed recognises this exact
     * margin.
     */
    fun showCheckInUserFrame() {
        TransitionManager.beginDelayedTransition(
            this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
        )
        ConstraintSet().apply {
            this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
            this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame).id, ConstraintSet.BOTTOM)
            this.connect(
                this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame).id,
                ConstraintSet.TOP,
                this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                ConstraintSet.TOP,
                dpToPx(16) + this@QrReaderActivity._insets.systemWindowInsetTop,
            )
        }.applyTo(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
    }

    /**
     * Releases the camera and then finishes with RESULT_OK, putting the text under the key
     * "RQ_result". ClosedState sends an empty string this way.
     */
    fun returnResult(result: String) {
        this._qrReader.releaseAndCleanup()
        Intent().apply { putExtra("RQ_result", result) }.also {
            setResult(RESULT_OK, it)
            finish()
        }
    }

    /**
     * Renders coupon flow states inside the coupon frame, or as full result-layout errors for
     * authorisation and invalid-code cases. A null state or any other state changes nothing.
     */
    fun handleEventCouponState(state: QrReaderUiModel?) {
        when (state) {
            is InvalidRedeemCouponState -> {
                this.showGamificationError(this.getString(R.string.qr_code_invalid))
            }
            is ShowEventCoupon -> {
                // The coupon is captured here so that the redeem click below uses this scan's
                // qrCode even after later states arrive.
                val eventCouponValidationElement = state.eventCoupon

                // The first read of the lazy exhibitor id happens here, and it throws if the
                // intent extra is missing.
                val exhibitorId = this._exhibitorId

                // A coupon without an image passes a null URL, and the placeholder drawable is
                // provided for that case.
                loadImageWithCacheOrPlaceholder(
                    Picasso.get(),
                    eventCouponValidationElement.image?.fileUrl,
                    this.findViewById<ImageView>(R.id.event_coupon_frame_image_view),
                    R.drawable.placeholder_photo_triangles,
                )

                // Makes the image's corners follow its background outline.
                this.findViewById<ImageView>(R.id.event_coupon_frame_image_view).clipToOutline = true
                this.findViewById<TextView>(R.id.event_coupon_frame_title_text_view).text =
                    eventCouponValidationElement.title
                this.findViewById<ReadMoreTextView>(R.id.event_coupon_frame_description_text_view).text =
                    eventCouponValidationElement.description
                // Hides the message, icon and dismiss button that an earlier redeem result may
                // have left visible.
                this.findViewById<TextView>(R.id.event_coupon_frame_message_text_view).apply { hide() }
                this.findViewById<ImageView>(R.id.event_coupon_frame_state_icon_image_view).apply { hide() }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button).apply { hide() }
                // Each ShowEventCoupon replaces the click listener, so a click always redeems the
                // coupon shown last.
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_redeem_button).apply {
                    show()
                    this.setOnClickListener {
                        this@QrReaderActivity._qrReaderViewModel.redeemEventCoupon(eventCouponValidationElement.qrCode, exhibitorId)
                    }
                }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button).apply { show() }

                TransitionManager.beginDelayedTransition(
                    this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                )
                // Slides the coupon frame in at 16dp plus the status bar inset, the same way
                // showCheckInUserFrame does.
                ConstraintSet().apply {
                    this.clone(
                        this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                    )
                    this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_event_coupon_frame).id, ConstraintSet.BOTTOM)
                    this.connect(
                        this@QrReaderActivity.findViewById<View>(R.id.qr_event_coupon_frame).id,
                        ConstraintSet.TOP,
                        this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                        ConstraintSet.TOP,
                        dpToPx(16) + this@QrReaderActivity._insets.systemWindowInsetTop,
                    )
                }.applyTo(
                    this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                )
            }
            is EventCouponUsed -> {
                // Successful redemption shows a green message, the state icon and the dismiss
                // button, and removes the redeem and cancel buttons.
                this.findViewById<TextView>(R.id.event_coupon_frame_message_text_view).apply {
                    text = this@QrReaderActivity.getString(R.string.moderator_coupon_scan_success)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_green_background_color),
                    )
                    show()
                }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button).show()
                this.findViewById<ImageView>(R.id.event_coupon_frame_state_icon_image_view).show()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_redeem_button).hide()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button).hide()
            }
            is EventCouponNotFound -> {
                // Shows a red "not found" message. The state icon is not shown here, unlike in the
                // success case.
                this.findViewById<TextView>(R.id.event_coupon_frame_message_text_view).apply {
                    text = this@QrReaderActivity.getString(R.string.moderator_coupon_scan_error_not_found)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_red_background_color),
                    )
                    show()
                }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button).show()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_redeem_button).hide()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button).hide()
            }
            is ScanStartedState -> {
                // In this flow ScanStartedState shows the moderator_coupon_scan_error_used text
                // with a red background.
                this.findViewById<TextView>(R.id.event_coupon_frame_message_text_view).apply {
                    text = this@QrReaderActivity.getString(R.string.moderator_coupon_scan_error_used)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_red_background_color),
                    )
                    show()
                }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button).show()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_redeem_button).hide()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button).hide()
            }
            is EventCouponNotAuthorized -> {
                // Shows a red "not authorised" message inside the coupon frame.
                // ExhibitorNotAuthorized below uses the full result layout instead.
                this.findViewById<TextView>(R.id.event_coupon_frame_message_text_view).apply {
                    text = this@QrReaderActivity.getString(R.string.moderator_coupon_scan_error_not_authorized)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_red_background_color),
                    )
                    show()
                }
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_dismiss_button).show()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_redeem_button).hide()
                this.findViewById<MaterialButton>(R.id.event_coupon_frame_cancel_button).hide()
            }
            is ExhibitorNotAuthorized -> {
                // The delayed hide is scheduled before the error is shown. Its later
                // HideScanErrorFrameState goes to hideErrorScanFrame.
                this._qrReaderViewModel.hideScanErrorFrameWithDelay()
                this.showGamificationError(this.getString(R.string.moderator_coupon_scan_error_not_authorized))
            }
            is InvalidEventCouponState -> {
                // Uses the same delayed-hide pattern as ExhibitorNotAuthorized, with the
                // invalid-code text.
                this._qrReaderViewModel.hideScanErrorFrameWithDelay()
                this.showGamificationError(this.getString(R.string.qr_code_invalid))
            }
            else -> { }
        }
    }

    /**
     * Handles states from the general, treasure hunt, lead and agenda streams. Errors appear in
     * the result layout with a scheduled hide, frame-hide states slide frames away and restart
     * scanning, and ClosedState ends the screen with an empty result.
     */
    fun handleCheckInScanState(state: QrReaderUiModel?) {
        when (state) {
            is ScanDuplicateState -> {
                // A duplicate scan shows the self check-in success text with an OK button bound to
                // action number 2, instead of an error.
                val successMessage = this.getString(R.string.agenda_session_self_check_in_success)
                this.findViewById<ImageView>(R.id.qr_activity_gamification_image_view).hide()
                this.findViewById<MaterialButton>(R.id.qr_activity_gamification_error_try_again_button).apply {
                    this.setOnClickListener(QrReaderActionClickListener(this@QrReaderActivity, 2))
                    this.text = this@QrReaderActivity.getString(R.string.ok)
                }
                this.findViewById<TextView>(R.id.qr_activity_gamification_title_text_view).text = successMessage
                this.findViewById<TextView>(R.id.qr_activity_gamification_description_text_view).text = ""
                this.findViewById<ImageView>(R.id.qr_activity_gamification_image_view)
                    .setImageResource(R.drawable.icon_accept_2)
                val transition = Fade().apply {
                    setInterpolator(LinearInterpolator())
                    setDuration(500L)
                }
                TransitionManager.beginDelayedTransition(
                    this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                    transition,
                )
                this.buildResultLayoutConstraints()
                    .applyTo(this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))

                // Treated like an error for scanning purposes: the camera stays stopped until
                // hideErrorScanFrame runs.
                this.errorShown = true
            }
            is AgendaSessionSelfCheckInError -> { this.showGamificationError(state.message ?: "") }
            is ResetState -> {
                // The delayed hide is scheduled, then the invalid-code error is shown.
                this._qrReaderViewModel.hideScanErrorFrameWithDelay()
                this.showGamificationError(this.getString(R.string.qr_code_invalid))
            }
            is ClosedState -> { this.returnResult("") }
            is InvalidTreasureHuntQrState -> {
                // Same pattern as ResetState, but for an invalid treasure hunt code.
                this._qrReaderViewModel.hideScanErrorFrameWithDelay()
                this.showGamificationError(this.getString(R.string.qr_code_invalid))
            }
            is TreasureHuntQrCodeError -> {
                this._qrReaderViewModel.hideScanErrorFrameWithDelay()
                // Shows the server's message, or an empty string when the message is null.
                this.showGamificationError(state.message ?: "")
            }
            is HideScanErrorFrameState -> { this.hideErrorScanFrame() }
            is HideUserFrameState -> {
                // Mirrors hidePrinterSettingsFrame for the check-in user frame. Its bottom is tied
                // 8dp above the container's top, which also clears the top margin that
                // onBackPressed checks.
                TransitionManager.beginDelayedTransition(
                    this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                )
                ConstraintSet().apply {
                    this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
                    this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame).id, ConstraintSet.TOP)
                    this.connect(
                        this@QrReaderActivity.findViewById<View>(R.id.qr_check_in_user_frame).id,
                        ConstraintSet.BOTTOM,
                        this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                        ConstraintSet.TOP,
                        dpToPx(8),
                    )
                }.applyTo(this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
                // Restarts the camera once the user frame is dismissed.
                this.startScanning()
            }
            is HideEventCouponFrameState -> {
                // Slides the coupon frame above the container's top, the same way the user frame
                // is hidden.
                TransitionManager.beginDelayedTransition(
                    this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout),
                )
                ConstraintSet().apply {
                    this.clone(this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
                    this.clear(this@QrReaderActivity.findViewById<View>(R.id.qr_event_coupon_frame).id, ConstraintSet.TOP)
                    this.connect(
                        this@QrReaderActivity.findViewById<View>(R.id.qr_event_coupon_frame).id,
                        ConstraintSet.BOTTOM,
                        this@QrReaderActivity.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout).id,
                        ConstraintSet.TOP,
                        dpToPx(8),
                    )
                }.applyTo(this.findViewById<ConstraintLayout>(R.id.qr_activity_container_constraint_layout))
                // Restarts the camera once the coupon frame is dismissed.
                this.startScanning()
            }
            else -> { }
        }
    }

    /**
     * A null value is ignored. true and false show or hide the loading UI through the extension
     * functions.
     */
    private fun handleLoadingState(isLoading: Boolean?) {
        if (isLoading != null) {
            if (isLoading) {
                this.showLoading()
            } else {
                this.hideLoading()
            }
        }
    }

    /**
     * Each recognised network state opens a dialog that cannot be cancelled and whose OK closes
     * the screen. The checks run from the top, and the first matching branch wins. A null value or
     * an unmatched type does nothing.
     */
    fun handleNetworkState(state: NetworkUIModel?) {
        when (state) {
            is InfoNetworkState -> this.showErrorDialog(state.message)
            is NetworkOfflineUIModel -> this.showErrorDialog(this.getString(R.string.connection_offline_text))
            is ServerUnavailableUIModel -> this.showErrorDialog(this.getString(R.string.error_server_unavailable))
            is ErrorNetworkState -> this.showErrorDialog(state.message)
            is NetworkUIModel -> this.showErrorDialog(state.message)
            is WarningNetworkState -> this.showErrorDialog(state.message)
            is ErrorNetworkState -> this.showErrorDialog(state.message)
            else -> { }
        }
    }
}
