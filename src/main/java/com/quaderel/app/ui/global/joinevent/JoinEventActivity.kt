/*
 * Shows one event's details (text, logo, banner, map marker and outbound links) and runs the join
 * flow for that event. The event, an optional shared-element transition name and a callbacks
 * object come from the navigation arguments. States from JoinEventViewModel are observed and
 * routed into updateActivityState and handleNetworkUIModel. These show loading, error dialogs, the
 * access-code popup, the whitelist or consents dialogs, or launch AuthorizeActivity. Authorization
 * results and consent answers come back through onActivityResult and onUserConsents, and both call
 * joinEvent again. The view-model observers are only registered the first time _joinEventViewModel
 * is read, which the shown code does on a join tap, an access-code entry or an activity result.
 */
package com.quaderel.app.ui.global.joinevent

import accesscode.AccessCodeListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.FinishNetworkUIModel
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkIdleUIModel
import com.quaderel.app.base.networkobserver.NetworkLoadingUIModel
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.app.extension.showSnackbarWithDefaults
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.attachment.AttachmentDomainModel
import app.domain.requests.AcceptedConsentDomainBody as Consent
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import tracking.ViewTagTracker
import transition.AlphaTransition
import analytics.AnalyticsExtensions.logViewTag
import app.domain.requests.AcceptedConsentDomainBody
import livedata.observe
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show
import java.util.Locale
import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so getMapAsync in onCreate can hand it the map, and
 * AccessCodeListener so AccessCodePopup can report the entered code back here.
 */
class JoinEventActivity : AppCompatActivity(), OnMapReadyCallback, HasSupportFragmentInjector,
    AccessCodeListener {

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0

        /**
         * Lets content draw behind the system bars; the coordinator's inset listener in onCreate
         * consumes the insets instead of padding for them.
         */
        private const val DEFAULT_FLAGS: Int =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        /**
         * Passed as the request code to startActivityForResult for AuthorizeActivity and matched
         * as requestCode in onActivityResult.
         */
        private const val AUTHORIZED_RESULT_CODE = 99

        /**
         * Compared with event.accessModeType when authorization is cancelled; only events with
         * this mode still try to join.
         */
        private const val JOIN_ACTION_OPEN = "open"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Holds the event, the optional transitionName and callbacks; these are read repeatedly and
     * must be present before super.onCreate, since onCreate reads them first.
     */
    private val navArgs: JoinEventArgs by navArgs()

    /**
     * Starts false and becomes true once an AuthorizeRequired state arrives; every joinEvent call
     * here passes it, except the JoinEventWithoutWhitelist path, which passes false explicitly.
     */
    private var authorized = false

    /**
     * Checked in setupViews so the banner is not loaded when it is already true.
     */
    private var bannerShown = false

    /**
     * The three observe calls run once, inside the lazy initializer, with this activity as
     * lifecycle owner. A loadingScreenLiveData value of true becomes NetworkLoadingUIModel and
     * false becomes NetworkIdleUIModel, so both share the button and progress handling.
     */
    val _joinEventViewModel: JoinEventViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(JoinEventViewModel::class.java)
            .also {
                observe(it.joinEventLiveData, this, ::updateActivityState)
                observe(it.networkLiveData, this, ::handleNetworkUIModel)
                observe(it.loadingScreenLiveData, this) { loading ->
                    handleNetworkUIModel(if (loading) NetworkLoadingUIModel else NetworkIdleUIModel)
                }
            }
    }

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Runs after getMapAsync in onCreate. It styles the map from a JSON string resource, drops a
     * default marker at the event's latitude and longitude, and centres there at zoom 12 without
     * animation.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val sydney = LatLng(navArgs.event.latitude, navArgs.event.longitude)
        googleMap.run {
            setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
            addMarker(
                MarkerOptions()
                    .position(sydney)
                    .icon(BitmapDescriptorFactory.defaultMarker())
            )
            moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 12f))
        }
    }

    override fun onAccessCodeEntered(eventId: Int, accessCode: String?) {
        // A null code is turned into an empty string, so validation always receives a non-null
        // value.
        _joinEventViewModel.validateAccessCode(eventId, accessCode.orEmpty())
    }

    /**
     * Non-null while a popup is on screen; its dismiss listener resets it to null, so the next
     * ShowAccessCodePopup builds a fresh popup.
     */
    private var accessCodePopup: AccessCodePopup? = null

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    override fun finishAfterTransition() {
        // The fullscreen window flag is cleared before the exit transition starts.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.finishAfterTransition()
    }

    /**
     * Memo of findViewById results, keyed by view id.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun findCachedView(id: Int): View? {
        // Only non-null lookups are stored, so an id not found, for example before setContentView,
        // is searched again on the next call. setContentView runs once in onCreate, so cached
        // views stay those of the single layout.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Every branch casts with as, so a missing or differently typed view throws ClassCastException
     * or NullPointerException. Models not listed fall into the empty else and change nothing.
     */
    fun handleNetworkUIModel(networkUIModel: NetworkUIModel) {
        when (networkUIModel) {
            is NetworkIdleUIModel -> hideLoading()
            is NetworkLoadingUIModel -> {
                (findCachedView(R.id.join_event_progress_bar) as ProgressBar).show()
                (findCachedView(R.id.join_event_join_button) as MaterialButton).let {
                    // Clearing the label and disabling the button while the progress bar shows
                    // blocks repeated join taps during a request; hideLoading restores both.
                    it.text = ""
                    it.isEnabled = false
                }
            }
            is InfoNetworkState -> showErrorDialog(networkUIModel.message)
            is NetworkOfflineUIModel -> showErrorDialog(getString(R.string.connection_offline_text))
            is ServerUnavailableUIModel -> showErrorDialog(getString(R.string.error_server_unavailable))
            is ErrorNetworkState -> showErrorDialog(networkUIModel.message)
            is FinishNetworkUIModel -> {
                (navArgs.callbacks as MainActivityCallbacks).let {
                    // The cast throws if callbacks is not MainActivityCallbacks. The static flag
                    // is set before finishing so MainActivity sees it when it is shown again.
                    MainActivity.showConsentsOnResume = true
                    supportFinishAfterTransition()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reverses the loading branch of handleNetworkUIModel: it hides the progress bar and puts back
     * the join label and the enabled state.
     */
    fun hideLoading() {
        (findCachedView(R.id.join_event_progress_bar) as ProgressBar).hide()
        (findCachedView(R.id.join_event_join_button) as MaterialButton).let {
            it.text = getString(R.string.dashboard_join_event)
            it.isEnabled = true
        }
    }

    /**
     * Only requests made with AUTHORIZED_RESULT_CODE are handled, and result codes other than OK
     * and CANCELED are ignored. authorized was set to true before AuthorizeActivity was launched,
     * so both joinEvent calls pass true with no consents.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTHORIZED_RESULT_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    _joinEventViewModel
                        .joinEvent(navArgs.event, authorized, listOf())
                }
                Activity.RESULT_CANCELED -> {
                    // For example, a cancelled authorization on an event whose accessModeType is
                    // "open" still joins; any other mode just stays on this screen.
                    if (navArgs.event.accessModeType == JOIN_ACTION_OPEN)
                        _joinEventViewModel
                            .joinEvent(navArgs.event, authorized, listOf())
                }
            }
        }
    }

    override fun onBackPressed() {
        // A visible progress bar is used as the sign that a request is running, so leaving asks
        // for confirmation first. Otherwise the screen closes with the return transition.
        if ((findCachedView(R.id.join_event_progress_bar) as ProgressBar).visibility == View.VISIBLE) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.do_you_want_to_stop_downloading_event_details))
                .setPositiveButton(R.string.yes) { _, _ ->
                    supportFinishAfterTransition()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            supportFinishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before viewModelFactory or the fragment injector are used, and
        // before super.onCreate restores fragments.
        AndroidInjection.inject(this)

        // The tracker and the log entry both identify the screen by the event id as a string.
        ViewTagTracker(ViewTag.JoinEventViewTag, null, navArgs.event.id.toString())
            .attachTo(this@JoinEventActivity)

        logViewTag(
            ViewTag.JoinEventViewTag,
            identifier = navArgs.event.id.toString()
        )

        super.onCreate(savedInstanceState)
        // A consents dialog the system re-created answers here again.
        (supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") as? UserConsentsDialogFragment)
            ?.onConsentsAccepted = ::onUserConsents

        // Orientation is locked to portrait on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_join_event)

        // Set after setContentView so it applies to the decor view of the inflated layout.
        window.decorView.systemUiVisibility = DEFAULT_FLAGS

        (findCachedView(R.id.join_event_root_coordinator_layout) as CoordinatorLayout)
            .setOnApplyWindowInsetsListener { _, insets -> insets.consumeSystemWindowInsets() }

        // With a transition name, the enter transition is postponed until the header has been laid
        // out; the global-layout listener in setupViews calls startPostponedEnterTransition.
        if (navArgs.transitionName != null) {
            postponeEnterTransition()
            navArgs.transitionName?.run {
                // The scroll view takes the bare name, and the header and logo take suffixed
                // names. For example, "event_5" gives "event_5", "event_5_banner" and
                // "event_5_logo", which must match the names the launching screen used.
                ViewCompat.setTransitionName(
                    findCachedView(R.id.join_event_nested_scroll_view) as NestedScrollView,
                    this
                )
                ViewCompat.setTransitionName(
                    findCachedView(R.id.event_info_header_image_view) as ImageView,
                    this + "_banner"
                )
                ViewCompat.setTransitionName(
                    findCachedView(R.id.event_info_logo_image_view) as ImageView,
                    this + "_logo"
                )
            }
            // Entering: non-shared views fade from 0 to 1 over 250 ms, while ChangeBounds moves
            // the three shared views over the same 250 ms. The shared views are excluded from the
            // fade so that only the bounds change touches them.
            window.sharedElementEnterTransition =
                TransitionSet().apply {
                    addTransition(AlphaTransition(0f, 1f, LinearInterpolator()).apply {
                        duration = 250
                        excludeTarget(
                            findCachedView(R.id.join_event_nested_scroll_view),
                            true
                        )
                        excludeTarget(
                            findCachedView(R.id.event_info_header_image_view),
                            true
                        )
                        excludeTarget(
                            findCachedView(R.id.event_info_logo_image_view),
                            true
                        )
                    })
                    addTransition(ChangeBounds().apply {
                        duration = 250
                        interpolator = DecelerateInterpolator(2f)
                        addListener(SharedElementTransitionListener(this@JoinEventActivity))
                    })
                }
            // Returning uses the same split in reverse and takes twice as long, 500 ms, with the
            // fade going from 1 to 0.
            window.sharedElementReturnTransition =
                TransitionSet().apply {
                    addTransition(ChangeBounds().apply {
                        duration = 500
                        interpolator = DecelerateInterpolator(2f)
                    })
                    addTransition(AlphaTransition(1f, 0f, DecelerateInterpolator(2f)).apply {
                        duration = 500
                        excludeTarget(
                            findCachedView(R.id.join_event_nested_scroll_view),
                            true
                        )
                        excludeTarget(
                            findCachedView(R.id.event_info_logo_image_view),
                            true
                        )
                        excludeTarget(
                            findCachedView(R.id.event_info_header_image_view),
                            true
                        )
                    })
                }
            // setupViews runs after the transition names are set, so the layout listener it
            // installs can start the postponed transition.
            setupViews(navArgs.event)
        } else {
            setupViews(navArgs.event)
        }
        (supportFragmentManager.findFragmentById(R.id.event_info_map_fragment) as SupportMapFragment).getMapAsync(
            this
        )
    }

    /**
     * Fills every view from the event passed in; the location is uppercased with the default
     * locale.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun setupViews(event: EventDomainModel) {
        (findCachedView(R.id.join_event_nested_scroll_view) as NestedScrollView).setClipToOutline(true)
        (findCachedView(R.id.event_info_logo_image_view) as ImageView).setClipToOutline(true)
        (findCachedView(R.id.event_info_title_text_view) as TextView).text = event.name
        (findCachedView(R.id.event_info_date_text_view) as TextView).text = event.dateLabel
        (findCachedView(R.id.event_info_description_read_more_view) as ReadMoreTextView).text =
            event.description
        (findCachedView(R.id.event_info_location_text_view) as TextView).text =
            event.placeAddress.uppercase(Locale.getDefault())
        // Null when the event has no logo attachment or no file URL; then no load starts and the
        // image view keeps its current content.
        val logoUrl = event
            .logoAttachment
            ?.fileUrl

        (findCachedView(R.id.event_info_logo_image_view) as ImageView).let {
            if (!logoUrl.isNullOrEmpty()) {
                // The first request reads only from Picasso's cache (OFFLINE). On a cache miss
                // onError repeats the load with the default network policy and no placeholder.
                Picasso.get()
                    .load(logoUrl)
                    .placeholder(R.drawable.placeholder_photo_triangles)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(it, object : Callback {
                        override fun onSuccess() {}

                        // Cached copy unavailable, fall back to a regular load
                        override fun onError(e: Exception) {
                            Picasso.get().load(logoUrl).into(it)
                        }
                    })
            }
        }
        // With a transition, the listener removes itself on its first call, so the header load and
        // startPostponedEnterTransition run once. The transition does not wait for the banner
        // download, and it starts even when there is no banner.
        if (navArgs.transitionName != null) {
            (findCachedView(R.id.event_info_header_image_view) as ImageView).let { header ->
                header.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            header.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            loadHeader(event.bannerAttachment, header)
                            startPostponedEnterTransition()
                        }
                    })
            }
        } else {
            // Without a transition, the one-shot listener is only installed when the banner
            // attachment is non-null and bannerShown is false.
            navArgs
                .event
                .bannerAttachment
                .takeIf { !bannerShown }
                ?.let {
                    (findCachedView(R.id.event_info_header_image_view) as ImageView).let { header ->
                        header.viewTreeObserver
                            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    header.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    loadHeader(it, header)
                                }
                            })
                    }
                }
        }
        (findCachedView(R.id.event_info_social_facebook_image_button) as ImageView).let { facebook ->
            if (event.facebookUrl.isNullOrEmpty()) {
                facebook.hide()
            } else {
                facebook.show()
                facebook.setOnClickListener {
                    facebook.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.facebookUrl)))
                }
            }
        }

        (findCachedView(R.id.event_info_social_twitter_image_button) as ImageView).let { twitter ->
            if (event.twitterUrl.isNullOrEmpty()) {
                twitter.hide()
            } else {
                twitter.show()
                twitter.setOnClickListener {
                    twitter.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.twitterUrl)))
                }
            }
        }

        (findCachedView(R.id.event_info_social_linkedin_image_button) as ImageView).let { linkedIn ->
            if (event.linkedInUrl.isNullOrEmpty()) {
                linkedIn.hide()
            } else {
                linkedIn.show()
                linkedIn.setOnClickListener {
                    linkedIn.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.linkedInUrl)))
                }
            }
        }

        (findCachedView(R.id.event_info_social_instagram_image_button) as ImageView).let { instagram ->
            if (event.instagramUrl.isNullOrEmpty()) {
                instagram.hide()
            } else {
                instagram.show()
                instagram.setOnClickListener {
                    instagram.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.instagramUrl)))
                }
            }
        }

        (findCachedView(R.id.event_info_social_youtube_image_button) as ImageView).let { youtube ->
            if (event.youtubeUrl.isNullOrEmpty()) {
                youtube.hide()
            } else {
                youtube.show()
                youtube.setOnClickListener {
                    youtube.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.youtubeUrl)))
                }
            }
        }

        (findCachedView(R.id.event_info_www_button) as TextView).let { www ->
            if (event.websiteUrl.isNullOrEmpty()) {
                www.hide()
            } else {
                www.show()
                www.setOnClickListener {
                    www.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.websiteUrl)))
                }
            }
        }

        (findCachedView(R.id.join_event_join_button) as MaterialButton).setOnClickListener {
            // Each tap reads authorized at tap time and sends an empty consent list; consents are
            // only sent later through onUserConsents.
            _joinEventViewModel.joinEvent(event, authorized, listOf())
        }
        (findCachedView(R.id.join_event_return_button) as MaterialButton).setOnClickListener {
            // Reuses the back logic, so a running request still asks for confirmation.
            onBackPressed()
        }
    }

    /**
     * Does nothing when the attachment or its fileUrl is null. Unlike the logo, the banner loads
     * with Picasso's default policy and no placeholder.
     */
    private fun loadHeader(attachment: AttachmentDomainModel?, view: ImageView) {
        attachment?.fileUrl?.let {
            Picasso.get()
                .load(it)
                .into(view)
        }
    }

    /**
     * Not cancelable, so only the OK button closes it.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun updateActivityState(joinEventUIState: JoinEventUIState) {
        when (joinEventUIState) {
            is JoinEventFinished -> {
                (navArgs.callbacks as MainActivityCallbacks).let {
                    // The static flag is set before finishing so MainActivity can act on it when
                    // it resumes, in the same way as showConsentsOnResume.
                    MainActivity.joinCurrentEventOnResume = true
                    supportFinishAfterTransition()
                }
            }
            is AuthorizeRequired -> {
                // Set before AuthorizeActivity starts, so the joinEvent calls in onActivityResult
                // pass true.
                authorized = true

                Intent(this, AuthorizeActivity::class.java).apply {
                    putExtra("source_view_tag", ViewTag.JoinEventViewTag)
                    putExtra("event_id", navArgs.event.id)
                }.also { startActivityForResult(it, AUTHORIZED_RESULT_CODE) }
            }
            is ShowAccessCodePopup -> {
                // When a popup is already open, a repeated state only clears its input when
                // joinUnavailable is true. Otherwise a new popup is inflated with no parent and
                // centred on the root coordinator.
                accessCodePopup?.run {
                    if (joinEventUIState.joinUnavailable) resetInput()
                } ?: run {
                    val popupView = layoutInflater.inflate(R.layout.popup_access_code, null)
                    accessCodePopup = AccessCodePopup(this, this, navArgs.event.id, popupView).apply {
                        isTouchable = true
                        // The empty ColorDrawable gives the popup a transparent background.
                        setBackgroundDrawable(ColorDrawable())
                        if (joinEventUIState.joinUnavailable) resetInput()
                        showAtLocation(
                            findCachedView(R.id.join_event_root_coordinator_layout) as CoordinatorLayout,
                            Gravity.CENTER,
                            0,
                            0
                        )
                        // Clearing the field on dismiss lets the next ShowAccessCodePopup state
                        // build a new popup.
                        setOnDismissListener { accessCodePopup = null }
                    }
                }
            }
            is JoinEventWithoutWhitelist -> {
                // Closes any open access-code popup, then joins with the authorization flag forced
                // to false and no consents.
                accessCodePopup?.dismiss()
                _joinEventViewModel.joinEvent(
                    navArgs.event,
                    false,
                    listOf()
                )
            }
            is ShowWhiteListDialog -> {
                // A new whitelist dialog is shown each time this state arrives, with no tag check.
                // Its success callback shows the green snackbar.
                WhiteListDialogFragment(
                    navArgs.event.id,
                    ::onWhiteListRequestSentSuccess
                ).let {
                    it.show(supportFragmentManager, "white_list_dialog_fragment")
                }
            }
            is ShowEventConsents -> {
                val eventId = navArgs.event.id
                // The consents dialog is only created when none is attached under this tag, so
                // repeated states do not stack dialogs. The same tag is looked up in onCreate to
                // rewire the callback after the dialog is re-created.
                val fragment = supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment")
                if (fragment == null) {
                    UserConsentsDialogFragment(
                        ConsentsType.EventUserConsents(eventId),
                        ::onUserConsents
                    ).let {
                        it.show(supportFragmentManager, "user_consents_dialog_fragment")
                    }
                }
            }
        }
    }

    private fun onUserConsents(consents: List<Consent>) {
        // Each consent is rebuilt with the same schema id and version, and a null accepted becomes
        // false; for example accepted = null is sent as false. The join then goes out with the
        // current authorized flag.
        _joinEventViewModel.joinEvent(
            navArgs.event,
            authorized,
            consents.map { AcceptedConsentDomainBody(it.consentSchemaId, it.versionNumber, it.accepted == true) }
        )
    }

    private fun onWhiteListRequestSentSuccess() {
        // The snackbar is anchored to the root coordinator and confirms that the whitelist request
        // was sent.
        showSnackbarWithDefaults(
            this,
            getString(R.string.white_list_send_request_success),
            R.color.snackbar_green_background_color,
            findCachedView(R.id.join_event_root_coordinator_layout) as CoordinatorLayout
        )
    }
}
