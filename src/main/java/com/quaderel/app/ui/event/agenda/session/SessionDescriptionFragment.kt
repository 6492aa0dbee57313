/*
 * Shows one agenda session's details and keeps them current by rendering LiveData streams from
 * SessionDescriptionViewModel. Setup runs in a fixed order: onAttach injects dependencies and
 * builds the screen-time tracker, then onViewCreated reads event colors and the timezone from the
 * activity-scoped MainViewModel, tints views and builds the three adapters. Only after that does
 * it first touch the lazy session view model, whose initializer registers every observer before
 * the data requests go out. One-off outcomes (reminders, self check-in, ticket limit,
 * authorization, errors) go through updateFragmentState, while the other streams show, hide and
 * fill sections of the layout. Navigation to speakers, parent or nested sessions, attendees and
 * the rating screen reuses the navigation arguments for event, component and session.
 */
package com.quaderel.app.ui.event.agenda.session

import extensions.hide
import extensions.show
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.authorizeThen
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.speakers.recycler.SpeakersRecyclerAdapter
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.SessionAttendeesView
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.rating.ratinglayout.RatingLayout
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.instytutwolnosci.R
import app.util.injectFragment
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import qrcode.QrCodeUtils
import tracking.ViewTagTracker
import navigation.ComponentIntents
import app.ui.listeners.openLiveStreamDialog
import app.viewmodel.ViewModelFactory
import app.ui.callbacks.AttachmentsAdapter
import app.ui.callbacks.AttendeesCountLoaded
import app.ui.callbacks.AuthorizationRequired
import app.ui.callbacks.ErrorMessage
import app.ui.callbacks.InvalidSessionState
import app.ui.callbacks.ReminderDeleted
import app.ui.callbacks.ReminderScheduled
import app.ui.callbacks.ScreenLifecycleCallbacks
import app.ui.callbacks.SelfCheckInSuccess
import app.ui.callbacks.SessionDescriptionUIModel
import app.ui.callbacks.SessionFragmentArgs
import app.ui.callbacks.TicketLimitExceeded
import app.ui.callbacks.ToSessionDescriptionDirection
import app.ui.callbacks.ToBrileTiaDirection
import agendasession.AgendaSessionDomainModel as AgendaSession
import com.quaderel.domain.agenda.SessionsListItem.SessionItem
import analytics.AnalyticsExtensions.firebaseAnalytics
import livedata.observe
import links.openLink as openUrl
import analytics.AnalyticsExtensions.logViewTag
import app.briletia.RatingLoaded
import app.briletia.BrileTiaAvailableFrom
import w8.SessionDescriptionCallbacks
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import reminderpopup.ReminderOptionsListener
import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderOptionsPopup

/**
 * Implements the description callbacks for attachment clicks, the screen lifecycle callbacks for
 * analytics and screen-time tracking, and ReminderOptionsListener so the reminder popup can report
 * its choice back here.
 */
class SessionDescriptionFragment :
    BaseFragment(),
    SessionDescriptionCallbacks,
    ScreenLifecycleCallbacks,
    ReminderOptionsListener {

    /**
     * Holds updateFragmentState, which takes the fragment as a parameter so both state observers
     * in the view model initializer can share one handler.
     */
    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0


        /**
         * Maps each SessionDescriptionUIModel case to a visible reaction: success cases get a
         * green snackbar, failures a red one, a ticket limit gets a blocking dialog, and
         * AuthorizationRequired starts the login flow. Each branch that touches a view calls
         * requireView, so it may only run while the fragment has a view.
         */
        private fun updateFragmentState(
            fragment: SessionDescriptionFragment,
            state: SessionDescriptionUIModel
        ) {
            when (state) {
                is ReminderScheduled -> {
                    // Same green snackbar as the delete and check-in branches, which differ only
                    // in the string resource.
                    val message = fragment.getString(R.string.session_reminder_schedule_success)
                    fragment.showFragmentSnackbar(
                        text = message,
                        backgroundColor = R.color.snackbar_green_background_color
                    )
                }
                is ReminderDeleted -> {
                    val message = fragment.getString(R.string.session_reminder_delete_success)
                    fragment.showFragmentSnackbar(
                        text = message,
                        backgroundColor = R.color.snackbar_green_background_color
                    )
                }
                is AttendeesCountLoaded -> {
                    // Only the count is pushed into the attendees widget here; the attendee list
                    // itself comes from the separate attendeesLiveData observer.
                    fragment.requireView().findViewById<SessionAttendeesView>(R.id.session_desc_attendees_view)
                        .setAttendeesCount(state.count)
                }
                is TicketLimitExceeded -> {
                    val dialogMessage =
                        fragment.getString(R.string.session_ticket_limit_exceeded_error)
                    // setCancelable(false) means the empty OK handler is the only way to close
                    // this dialog.
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.ok) { _, _ -> }
                        .setCancelable(false)
                        .create().show()
                }
                is AuthorizationRequired -> {
                    (fragment.activity as MainActivity).authorize(
                        ViewTag.AgendaSessionDescriptionView
                    )
                }
                is SelfCheckInSuccess -> {
                    val successMessage = fragment.getString(
                        R.string.agenda_session_self_check_in_success
                    )
                    fragment.showFragmentSnackbar(
                        text = successMessage,
                        backgroundColor = R.color.snackbar_green_background_color
                    )
                }
                is InvalidSessionState -> fragment.showFragmentSnackbar(
                    text = fragment.getString(R.string.session_invalid_state_error),
                    backgroundColor = R.color.snackbar_red_background_color
                )
                is ErrorMessage -> fragment.showFragmentSnackbar(
                    text = state.message,
                    backgroundColor = R.color.snackbar_red_background_color
                )
            }
        }
    }

    /**
     * Set by injectFragment in onAttach; both lazy view models read it, so neither may be touched
     * before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    //region fragment state
    private var hasViewCreated = false
    /**
     * Built in onAttach from the component and session ids; onScreenShown and releaseScreenOnTimer
     * use it, so they must not run before attach.
     */
    private lateinit var screenOnTimeTimer: ViewTagTracker
    /**
     * Guards the view-tag analytics event so it is logged at most once per fragment instance, even
     * when onScreenShown runs repeatedly.
     */
    private val analyticsTracked = AtomicBoolean(false)

    /**
     * Supplies eventId, componentId, sessionId and the optional selfCheckInData; read as early as
     * onAttach.
     */
    val args: SessionFragmentArgs by navArgs()

    /**
     * Filled in onViewCreated from MainViewModel; when MainViewModel has no colors the fragment
     * navigates up and returns before anything reads this field.
     */
    private lateinit var eventColors: EventColorsDomainModel
    //endregion

    //region lateinit visualComponents
    private lateinit var speakersAdapter: SpeakersRecyclerAdapter
    /**
     * Assigned in onViewCreated before the view model's observers exist, because the attachments
     * observer calls submitList on it.
     */
    private lateinit var attachmentsAdapter: AttachmentsAdapter
    /**
     * Assigned in onViewCreated; the nested-sessions observer replaces its itemList with each
     * emission.
     */
    private lateinit var nestedAgendaSessionsAdapter: SessionsRecyclerAdapter
    //endregion

    //region properties
    private var sessionName: String? = null
    //endregion

    //region adapter callbacks
    private val onSpeakerClick = { speaker: SpeakerDomainModel ->
        navigateFromFragment(
            ComponentIntents.speakerProfile(
                eventId = args.eventId,
                componentId = args.componentId,
                speakerId = speaker.id
            )
        )
    }
    //endregion

    //region fragment callbacks
    override fun clearViewCache() {}

    /**
     * Pairs with the start call in onScreenShown.
     */
    override fun releaseScreenOnTimer() {
        screenOnTimeTimer.stop()
    }

    /**
     * Runs each time the screen becomes visible. The analytics tag is logged once, but the
     * screen-time timer restarts on every call.
     */
    override fun onScreenShown() {
        if (!analyticsTracked.getAndSet(true)) {
            // getAndSet returns the old value, so only the first call sees false and logs; later
            // calls skip this block.
            logViewTag(
                viewTag = ViewTag.AgendaSessionDescriptionView,
                componentId = args.componentId,
                identifier = args.sessionId.toString()
            )
        }
        screenOnTimeTimer.start(null)
        // The shared toolbar's sort button does not apply to this screen; onResume hides it as
        // well.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { appBar ->
            appBar.findViewById<ImageView>(R.id.appbar_sort_button).hide()
        }
    }

    /**
     * Opens another session's description as a new destination. With popToSpeaker set, the back
     * stack is first popped to a speaker or agenda destination, so chains of sessions do not pile
     * up.
     */
    private fun navigateToNestedSession(session: AgendaSession, popToSpeaker: Boolean) {
        val route =
            ToSessionDescriptionDirection(args.eventId, args.componentId, session.id, null)
        // Example: agenda → speaker → session A, then tapping A's parent pops back to the speaker
        // (kept, not inclusive) and pushes the parent. With no speaker in the stack, the pop goes
        // to the agenda destination instead.
        if (popToSpeaker) {
            val isNestedLaunch =
                findNavController().backStack.any { entry -> entry.destination.id == R.id.speakerFragment }
            // The speaker destination wins whenever it appears anywhere in the back stack, no
            // matter how deep.
            val navOptions = if (isNestedLaunch) {
                NavOptions.Builder().setPopUpTo(R.id.speakerFragment, false).build()
            } else {
                NavOptions.Builder().setPopUpTo(R.id.agendaFragment, false).build()
            }
            navigateFromFragment(
                route,
                navOptions = navOptions
            )
        } else {
            // Without popToSpeaker the route is pushed on top of the current stack, so Back
            // returns to this session.
            navigateFromFragment(
                route
            )
        }
    }

    /**
     * Logs an analytics event carrying the component, session and attachment ids, then opens the
     * attachment URL the same way openAttachment does.
     */
    override fun onAttachmentClick(model: AgendaSessionAttachmentDomainModel) {
        val params = Bundle().apply {
            putInt("component_id", args.componentId)
            putInt("agenda_session_id", args.sessionId)
            putInt("agenda_session_link_id", model.id)
        }
        firebaseAnalytics.logEvent("show_agenda_session_link", params)
        requireContext().openUrl(model.fileUrl)
    }

    /** Opens the attachment's file in the app that shows it (a picture, or a file with no extension). */
    fun openAttachment(attachment: AgendaSessionAttachmentDomainModel) {
        requireContext().openUrl(attachment.fileUrl)
    }

    /**
     * authorizeThen runs the callback with the authorization result; the rating screen opens only
     * when it is true, so a declined login leaves the user here.
     */
    private fun showRatingFragment() {
        (requireActivity() as MainActivity).authorizeThen(
            ViewTag.AgendaSessionDescriptionView
        ) { isAuthorized ->
            if (isAuthorized) {
                navigateFromFragment(
                    ToBrileTiaDirection(args.eventId, args.componentId, args.sessionId)
                )
            }
        }
    }
    //endregion

    private val sessionViewModel: SessionDescriptionViewModel by lazy {
        // The initializer registers every observer with the fragment as lifecycle owner. It first
        // runs where onViewCreated calls observeAttendeesFromSession, which comes after all three
        // adapters are assigned, so observers never see an uninitialized adapter.
        ViewModelProviders.of(this, viewModelFactory)[SessionDescriptionViewModel::class.java].apply {
            // Both the general state stream and the attendee count stream feed the same companion
            // handler.
            observe(stateLiveData, this@SessionDescriptionFragment) { state ->
                updateFragmentState(this@SessionDescriptionFragment, state)
            }
            observe(attendeesCountLiveData, this@SessionDescriptionFragment) { state ->
                updateFragmentState(this@SessionDescriptionFragment, state)
            }
            // A non-empty list shows the attendees section and fills the widget; an empty list
            // hides the whole section.
            observe(attendeesLiveData, this@SessionDescriptionFragment) { attendees ->
                if (attendees.isNotEmpty()) {
                    requireView().findViewById<RelativeLayout>(R.id.session_desc_attendees_section)
                        .show()
                    requireView().findViewById<SessionAttendeesView>(R.id.session_desc_attendees_view).apply {
                        this.attendees = attendees
                        // The listener is set again on each emission. It reads sessionName when
                        // tapped, so it sends null if session data has not arrived yet.
                        setOnClickListener {
                            val route = ComponentIntents.sessionAttendees(
                                args.eventId,
                                args.componentId,
                                sessionName,
                                null,
                                args.sessionId
                            )
                            this@SessionDescriptionFragment.navigateFromFragment(
                                route
                            )
                        }
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.session_desc_attendees_section)
                        .hide()
                }
            }
            // The list is submitted before the visibility check, and both the label and the list
            // are hidden for a null or empty result.
            observe(attachmentsLiveData, this@SessionDescriptionFragment) { attachments ->
                attachmentsAdapter.submitList(attachments)
                if (attachments.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.session_desc_attachments_label_text_view)
                        .hide()
                    requireView().findViewById<RecyclerView>(R.id.session_desc_attachments_recycler_view)
                        .hide()
                } else {
                    requireView().findViewById<TextView>(R.id.session_desc_attachments_label_text_view)
                        .show()
                    requireView().findViewById<RecyclerView>(R.id.session_desc_attachments_recycler_view)
                        .show()
                }
            }
            // Null emissions are ignored, so the last rendered session stays on screen.
            observe(sessionLiveData, this@SessionDescriptionFragment) { model ->
                if (model != null) {
                    // Cached for the attendees navigation route as well as for the title below.
                    sessionName = model.title
                    // Called on every non-null session emission with the session id from the
                    // arguments.
                    setupIsSessionInMyScheduleLiveData(args.sessionId)

                    // The toolbar's tab layout is shown only while the session is selected and
                    // hidden otherwise.
                    if (model.isSelected) {
                        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                            ?.tabLayout?.show()
                    } else {
                        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                            ?.tabLayout?.hide()
                    }

                    // A session with a parent shows the "belongs to" row; tapping it opens the
                    // parent with popToSpeaker set. A session without one hides the row through
                    // the elvis branch.
                    model.parentSession?.let { parentSession ->
                        requireView().findViewById<LinearLayout>(R.id.session_desc_belongs_to_section)
                            .show()
                        requireView().findViewById<TextView>(R.id.session_desc_parent_session_text_view).text =
                            parentSession.title
                        requireView().findViewById<LinearLayout>(R.id.session_desc_belongs_to_section)
                            .setOnClickListener { navigateToNestedSession(parentSession, true) }
                    } ?: requireView().findViewById<LinearLayout>(R.id.session_desc_belongs_to_section)
                        .hide()

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so tag.hex must be a valid color string such as "#RRGGBB".
                    ViewCompat.setBackgroundTintList(
                        requireView().findViewById(R.id.session_desc_path_rectangle_view),
                        ColorStateList.valueOf(Color.parseColor(model.tag.hex))
                    )
                    requireView().findViewById<TextView>(R.id.session_desc_path_name_text_view).text =
                        model.tag.value
                    requireView().findViewById<TextView>(R.id.session_desc_name_text_view).text =
                        sessionName
                    // The range is formatted in 12- or 24-hour style to match the device setting.
                    requireView().findViewById<TextView>(R.id.session_desc_time_text_view).text =
                        getFormattedSessionRange(
                            model.startTime,
                            model.endTime,
                            DateFormat.is24HourFormat(context)
                        )
                    // A null place or value leaves the text empty instead of failing.
                    requireView().findViewById<TextView>(R.id.session_desc_place_text_view).text =
                        model.place?.value?.uppercase()
                    // A null or blank description hides the expandable text view entirely instead
                    // of showing an empty block.
                    model.description.let { description ->
                        if (description.isNullOrBlank()) {
                            requireView().findViewById<ReadMoreTextView>(R.id.session_desc_description_text_view)
                                .hide()
                        } else {
                            requireView().findViewById<ReadMoreTextView>(R.id.session_desc_description_text_view)
                                .show()
                            requireView().findViewById<ReadMoreTextView>(R.id.session_desc_description_text_view).text =
                                description
                        }
                    }

                    // hasRating only toggles visibility; the rating value and availability message
                    // come from ratingLiveData.
                    if (model.hasRating) {
                        requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
                            .show()
                    } else {
                        requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
                            .hide()
                    }

                    // The button appears only when the session has a live stream, and its click
                    // opens the stream dialog for this model.
                    model.liveStream?.let {
                        requireView().findViewById<ImageView>(R.id.session_desc_live_stream_button)
                            .apply {
                                // Clips the image to the view's outline.
                                clipToOutline = true
                                setOnClickListener { openLiveStreamDialog(this, model) }
                                show()
                            }
                    } ?: requireView().findViewById<ImageView>(R.id.session_desc_live_stream_button)
                        .hide()

                    // Attend pushes the session without popping, while leave below pops first.
                    // Both buttons sit in a container that onViewCreated hides.
                    requireView().findViewById<MaterialButton>(R.id.session_desc_attend_session_button)
                        .setOnClickListener {
                            navigateToNestedSession(model, false)
                        }

                    requireView().findViewById<MaterialButton>(R.id.session_desc_leave_session_button)
                        .setOnClickListener {
                            navigateToNestedSession(model, true)
                        }

                    // Tapping the rating layout goes through the authorization check in
                    // showRatingFragment.
                    requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
                        .setOnClickListener { showRatingFragment() }
                }
            }
            // Any rating model other than the two handled cases throws IllegalStateException.
            observe(ratingLiveData, this@SessionDescriptionFragment) { model ->
                when (model) {
                    is RatingLoaded -> requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
                        .setRating(model.averageRatingAgenda)
                    is BrileTiaAvailableFrom ->
                        getFormattedSessionStart(
                            model.date,
                            DateFormat.is24HourFormat(context)
                        ).let {
                            // The formatted start time fills the format placeholder of the string
                            // resource before it is shown as the unavailable-rating message.
                            val message = getString(R.string.session_rating_available_from)
                                .format(it)
                            requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
                                .setupUnavailableRating(message)
                        }
                    else -> throw IllegalStateException("Unknown BrileTiaUIModel!")
                }
            }
            // An empty list hides the speakers section but leaves the adapter's previous list in
            // place.
            observe(speakersLiveData, this@SessionDescriptionFragment) { speakers ->
                if (speakers.isNotEmpty()) {
                    requireView().findViewById<RelativeLayout>(R.id.session_desc_speakers_section)
                        .show()
                    speakersAdapter.speakers = speakers
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.session_desc_speakers_section)
                        .hide()
                }
            }
            // Each session is wrapped as a SessionItem, the list item type
            // SessionsRecyclerAdapter's itemList takes.
            observe(nestedSessionsLiveData, this@SessionDescriptionFragment) { sessions ->
                if (sessions.isNullOrEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.session_desc_nested_agenda_sessions_recycler_view)
                        .hide()
                } else {
                    requireView().findViewById<RecyclerView>(R.id.session_desc_nested_agenda_sessions_recycler_view)
                        .show()
                    nestedAgendaSessionsAdapter.itemList = (sessions.map { session ->
                        SessionItem(session)
                    })
                }
            }
            // Network state is handed to the shared fragment error helper.
            observe(networkLiveData, this@SessionDescriptionFragment) { state ->
                showFragmentError(state)
            }
        }
    }


    /**
     * Scoped to the activity, so this fragment reads the event colors and timezone that the
     * activity's other screens stored there. activity!! throws if the fragment is detached when
     * this is first read.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Injection runs before super.onAttach and before anything reads viewModelFactory. The tracker
     * is built here so it exists before any screen callback runs.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        screenOnTimeTimer = ViewTagTracker(
            ViewTag.AgendaSessionDescriptionView,
            args.componentId,
            args.sessionId.toString()
        )
        super.onAttach(context)
    }

    //region fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_session_description, container, false)

    /**
     * isVisible keeps a hidden fragment from changing the shared toolbar.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { appBar ->
                appBar.findViewById<ImageView>(R.id.appbar_sort_button).hide()
            }
        }
    }

    /**
     * Steps run in order: event colors, view tinting, adapters, lazy view model and data requests,
     * self check-in, then the first-creation flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without event colors the screen cannot be themed, so it navigates up and returns before
        // any view setup.
        mainViewModel.eventColors?.let { eventColors = it }
            ?: run { findNavController().navigateUp(); return }
        // Example: mainColor "#112233" tints buttons and icons, and mainTextColor becomes the
        // attend button's text color.
        val primaryColor = Color.parseColor(eventColors.mainColor)
        val secondaryColor = Color.parseColor(eventColors.mainTextColor)

        //region ui customization
        requireView().findViewById<RatingLayout>(R.id.session_desc_rating_layout)
            .setEventColors(eventColors)
        requireView().findViewById<SessionAttendeesView>(R.id.session_desc_attendees_view)
            .setEventColors(eventColors)
        // The attend button is filled with the primary color and uses the text color on top, while
        // the reminder button below only gets a primary stroke and ripple.
        requireView().findViewById<MaterialButton>(R.id.session_desc_attend_session_button).apply {
            setTextColor(secondaryColor)
            backgroundTintList = ColorStateList.valueOf(primaryColor)
        }

        requireView().findViewById<ImageView>(R.id.session_desc_live_stream_button).imageTintList =
            ColorStateList.valueOf(primaryColor)

        requireView().findViewById<MaterialButton>(R.id.session_desc_reminder_button).apply {
            strokeColor = ColorStateList.valueOf(primaryColor)
            rippleColor = ColorStateList.valueOf(primaryColor)
        }

        requireView().findViewById<TextView>(R.id.session_desc_parent_session_text_view).setTextColor(
            primaryColor
        )
        requireView().findViewById<ImageView>(R.id.session_desc_belongs_to_image).imageTintList =
            ColorStateList.valueOf(primaryColor)
        //endregion

        //region adapters
        //region speakers adapter
        speakersAdapter = SpeakersRecyclerAdapter(onSpeakerClick)
        // The divider drawable is force-unwrapped, so a missing resource throws here.
        val linearDividerDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
            )
        }

        // Vertical and not reversed, so speakers run top to bottom.
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.session_desc_speakers_recycler_view)
            .apply {
                layoutManager = linearLayoutManager
                addItemDecoration(linearDividerDecoration)
                adapter = speakersAdapter
            }
        //endregion

        //region attachments adapter
        attachmentsAdapter = AttachmentsAdapter(eventColors, this)
        // A separate decoration instance from the speakers list, built from the same drawable.
        val attachmentsDivider = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
            )
        }
        requireView().findViewById<RecyclerView>(R.id.session_desc_attachments_recycler_view)
            .apply {
                addItemDecoration(attachmentsDivider)
                adapter = attachmentsAdapter
            }
        //endregion

        //region nested sessions adapter
        val sessionSelectionCallback = { session: AgendaSession, isSelected: Boolean ->
            sessionViewModel.handleSessionSelection(
                eventId = args.eventId,
                session = session,
                isSelected = isSelected
            )
        }

        // The timezone must be present in MainViewModel once colors are; !! throws otherwise.
        val eventTimezone = mainViewModel.eventTimezone!!

        // Tapping a row or its extra action opens that session without popping. The selection
        // toggle inverts the current flag, so a session with isSelected false calls
        // handleSessionSelection with true.
        nestedAgendaSessionsAdapter =
            SessionsRecyclerAdapter(
                eventColors = eventColors,
                eventTimezone = eventTimezone,
                onSessionClickListener = { session ->
                    navigateToNestedSession(
                        session,
                        false
                    )
                },
                selectionMode = true,
                onSelectionChangeListener = { session -> sessionSelectionCallback(session, !session.isSelected) },
                onAdditionalClickListener = { session, _ -> navigateToNestedSession(session, false) }
            )
        requireView().findViewById<RecyclerView>(R.id.session_desc_nested_agenda_sessions_recycler_view)
            .apply {
                adapter = nestedAgendaSessionsAdapter
            }
        //endregion
        //endregion

        //region view elements listeners
        requireView().findViewById<MaterialButton>(R.id.session_desc_reminder_button)
            .setOnClickListener {
                // The popup starts from the view model's current reminder and reports the user's
                // choice through onReminderSelected on this fragment. It is anchored at the bottom
                // of the fragment's view.
                SessionReminderOptionsPopup(requireActivity(), this, eventColors, sessionViewModel.getSessionReminder(),
                    layoutInflater.inflate(R.layout.popup_session_reminder, null)).showAtLocation(requireView(), Gravity.BOTTOM, 0, 0)
            }
        //endregion
        //region initial observes
        sessionViewModel.observeAttendeesFromSession(args.eventId, args.sessionId)
        // The view model's lazy initializer has run by this point, so every result from these
        // requests reaches a registered observer.
        sessionViewModel.observeAttachmentsFromSession(args.sessionId)
        sessionViewModel.observeRatingFromSession(args.sessionId)
        // Loads the session that drives sessionLiveData and the main body of the screen.
        sessionViewModel.getSessionData(args.componentId, args.sessionId)
        sessionViewModel.observeNestedAgendaSessions(
            eventId = args.eventId,
            agendaComponentId = args.componentId,
            sessionParentId = args.sessionId
        )
        //endregion
        requireView().findViewById<ConstraintLayout>(R.id.session_desc_attendance_buttons_container).hide()

        // the self check-in code is only handled on the first view creation
        args.selfCheckInData?.takeIf { !hasViewCreated }?.let { selfCheckInCode ->
            if (QrCodeUtils.isSelfCheckInCode(selfCheckInCode).not()) return@let
            // The session id for validation comes from the QR code, not the navigation arguments.
            // If either the id or the hash cannot be read, nothing is sent.
            QrCodeUtils.componentIdOf(selfCheckInCode)?.let { sessionId ->
                QrCodeUtils.selfCheckInHashOf(selfCheckInCode)?.let { checkInCode ->
                    sessionViewModel.validateAgendaSessionSelfCheckIn(
                        eventId = args.eventId,
                        agendaSessionId = sessionId,
                        selfCheckInHash = checkInCode
                    )
                }
            }
        }

        // Set last, so recreating the view later, for example after returning from the back stack,
        // does not resend the self check-in.
        hasViewCreated = true
    }

    override fun onDestroyView() {
        // clearViewCache runs after the view is destroyed.
        super.onDestroyView()
        clearViewCache()
    }
    //endregion

    /** The reminder popup's choice (ms before the session, null for none) is set or removed. */
    override fun onReminderSelected(reminderTime: Long?) {
        // Passes the popup's choice straight to the view model.
        sessionViewModel.setSessionReminder(reminderTime)
    }
}
