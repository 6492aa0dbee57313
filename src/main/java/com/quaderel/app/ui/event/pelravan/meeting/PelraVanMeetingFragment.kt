/*
 * Drives a screen for proposing, accepting or rescheduling a meeting with another person, in one
 * of two modes picked from the component type. In semi mode the user chooses a day, a suggested
 * time slot and a place from a spinner; in free mode the user picks a start time, a duration on a
 * range bar and a place from a grid. The navigation arguments pick the variant (create, accept or
 * reschedule), which sets the titles, the texts, which fields show and which view-model call the
 * send button makes. Each mode has its own view model, created lazily; its first access also
 * subscribes the fragment to its live data, but only when the model matches the component type.
 * The activity-scoped main view model supplies colours, timezone and connectivity, and a change in
 * connectivity can start loading suggestions again.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupWindowInsets
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.extension.showTimePickerDialog
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.spinner.MeetingSpinner
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import day.DayItem
import calendar.SelectedDay
import decoration.SpacingItemDecoration
import analytics.AnalyticsExtensions.logViewTag
import globallayout.GlobalLayoutListener
import app.util.injectFragment
import javax.inject.Inject
import listeners.ViewHeightListener
import ui.loading.ProgressOverlay
import matching.FreeComponentType
import matching.SemiComponentType
import matching.TimeSlot
import meetingevents.CustomPlaceVisibilityEvent
import meetingevents.FreeTimeErrorEvent
import meetingevents.MeetingEvent
import meetingevents.MeetingLayoutListener
import meetingevents.MeetingNavArgs
import meetingevents.NavigateBackEvent
import meetingevents.PlaceRequiredEvent
import meetingevents.SelectPlaceEvent
import meetingevents.TimeButtonTextEvent
import meetingevents.TimeSlotErrorEvent
import androidx.navigation.fragment.NavHostFragment.findNavController
import loading.LoadingObserver
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import places.PlacesSpinnerAdapter
import profile.UserProfileListener
import app.availability.ui.TimeDurationRangeListener
import slots.PlacesRecyclerAdapter
import slots.SpecialTimeSlot
import slots.TimeSlotItem
import slots.TimeSlotsAdapter
import app.time.AgendaDateFormatter
import tracking.ViewTagTracker
import app.viewmodel.ViewModelFactory
import extensions.dp
import extensions.hide
import extensions.show

/**
 * Most fields are lateinit and filled in onViewCreated or onResume, so any callback that reads
 * them before then throws UninitializedPropertyAccessException.
 */
class PelraVanMeetingFragment : Fragment(), UserProfileListener {

    /**
     * Injection runs first, before super.onAttach and before anything else, because
     * viewModelFactory must be set before any of the lazy view models is touched.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        val fragmentType = navArgs.fragmentType
        // The tracking identifier is the invitation id for Accept and Reschedule; Create has no
        // invitation yet, so it is null and is passed on as null, not as a string.
        val identifier = when (fragmentType) {
            is PelraVanMeetingFragmentType.Create -> null
            is PelraVanMeetingFragmentType.Accept -> fragmentType.invitation.id
            is PelraVanMeetingFragmentType.Reschedule -> fragmentType.invitation.id
        }

        // The tracker and the logged view tag below get the same tag, component id and identifier,
        // so both report the same screen.
        ViewTagTracker(
            viewTag = ViewTag.PelraVanMeetingViewTag,
            componentId = navArgs.component.id,
            identifier = identifier?.toString()
        ).attachTo(this)

        logViewTag(
            ViewTag.PelraVanMeetingViewTag,
            navArgs.component.id,
            identifier?.toString()
        )

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_matching_meeting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Undoes the registration made in onResume on the activity's root coordinator layout. Because
     * onResume always runs before onPause, the lateinit globalLayoutListener is set by the time it
     * is read here.
     */
    override fun onPause() {
        (activity as MainActivity).apply {
            findViewById<CoordinatorLayout>(R.id.main_root_view)
                .viewTreeObserver
                .removeOnGlobalLayoutListener(globalLayoutListener)
        }

        hideFragmentKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Checks on every resume whether suggestions still need loading, using the last known
        // connection value. That value is null if none has arrived yet, and refreshSuggestions
        // treats null as offline. The collapsing toolbar's scroll flags are then set to 0, so it
        // does not collapse while the content scrolls.
        refreshSuggestions(
            mainViewModel.connectionLiveData.value
        )

        (requireView().findViewById<CollapsingToolbarLayout>(R.id.bm_meeting_collapsing_toolbar_layout)
            .layoutParams as AppBarLayout.LayoutParams)
            .scrollFlags = 0

        // A new listener is built on each resume and kept in globalLayoutListener so that onPause
        // removes exactly this instance; without that removal, each resume would stack another
        // listener on the activity's root view.
        with(activity as MainActivity) {
            val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.main_root_view)
            val savedListener = GlobalLayoutListener(
                rootLayout = coordinatorLayout,
                callback = MeetingLayoutListener(this@PelraVanMeetingFragment)
            )
            coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(savedListener)
            globalLayoutListener = savedListener
        }
    }

    /**
     * Order matters here: eventTimezone and eventColors must be set before the adapters and
     * widgets that read them are built, and both TimeSlotsAdapters must exist before the current
     * live-data values are pushed into them near the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picking the view model here is also its first access, which creates it and, when the
        // type matches, registers the fragment's observers on its live data.
        val loadingObserver = LoadingObserver(
            fragment = this,
            progressOverlay = ProgressOverlay(this),
            loadingLiveData = if (componentInfo.type == SemiComponentType) {
                semiMeetingViewModel.loadingScreenLiveData
            } else {
                freeMeetingViewModel.loadingScreenLiveData
            }
        )

        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.bm_meeting_root_layout)
        setupWindowInsets(container = rootLayout)

        // Requires the main view model to hold the event timezone before this view is created;
        // otherwise the !! throws. The copy in the field feeds both time-slot adapters.
        eventTimezone = mainViewModel.eventTimezone!!

        // For the two known types this picks the same model's loadingScreenLiveData as the
        // observer above; only the order of the test differs.
        val loadingObserver2 = LoadingObserver(
            fragment = this,
            progressOverlay = ProgressOverlay(this),
            loadingLiveData = if (componentInfo.type == FreeComponentType) {
                freeMeetingViewModel.loadingScreenLiveData
            } else {
                semiMeetingViewModel.loadingScreenLiveData
            }
        )

        // Only the model that matches the type is set up. The free model also receives the other
        // person's id, while the semi model gets only the component.
        if (componentInfo.type == SemiComponentType) {
            semiMeetingViewModel.setup(
                component = navArgs.component
            )
        } else if (componentInfo.type == FreeComponentType) {
            freeMeetingViewModel.setup(
                component = navArgs.component,
                personId = navArgs.person.id
            )
        }

        // Same precondition for the colours. Color.parseColor throws IllegalArgumentException for
        // a colour string it cannot parse, so malformed event colours fail at this point.
        eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)

        // Both edit texts and both buttons take the event's main colour: the send button is filled
        // with it and uses the main text colour, and the time picker button is outlined and
        // labelled in it.
        requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
            setPrimaryColor(primaryColor)
        }

        requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text).apply {
            setPrimaryColor(primaryColor)
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(textColor)
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            strokeColor = ColorStateList.valueOf(primaryColor)
            setTextColor(primaryColor)
        }

        requireView().findViewById<PersonView>(R.id.bm_meeting_person_view).apply {
            bindPerson(navArgs.person, false, false)
        }

        // Semi mode: a days layout, a place spinner and the suggested slot grids that are set up
        // further down.
        if (componentInfo.type == SemiComponentType) {
            // Day taps go to onDaySelected. The current days value is applied directly, as with
            // the time slots further down, because the observers do not redeliver an unchanged
            // value to a new view.
            requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout).apply {
                setup(
                    eventColors = eventColors,
                    listener = { selectedDay -> onDaySelected(selectedDay) }
                )

                semiMeetingViewModel.daysLiveData.value?.let {
                    setDays(it)
                }
            }

            requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner).apply {
                setEventColors(eventColors = eventColors)
                setTitle(R.string.business_matching_place_for_meeting)
                // placesAdapter is a lateinit field that is assigned only here. onTimeSlotSelected
                // clears it only on its semi path, so the free mode never reads it.
                placesAdapter = PlacesSpinnerAdapter(context)
                setAdapter(placesAdapter)

                // When a slot was already chosen, for example before the view was recreated, its
                // places are restored and the spinner is shown. Otherwise the spinner first
                // appears when onTimeSlotSelected runs.
                semiMeetingViewModel.currentlySelectedTimeSlot?.let { timeSlot ->
                    setPlaces(timeSlot.places)
                    show()
                }

                onItemSelectedListener = { place -> onPlaceSelected(place) }
            }

            // Titles, texts and the button label depend on whether the invitation is new, being
            // accepted or being rescheduled.
            when (val fragmentType = navArgs.fragmentType) {
                is PelraVanMeetingFragmentType.Accept -> {
                    setMainToolbarTitle(
                        title = getString(R.string.business_matching_accept_invitation_title)
                    )

                    // In Accept the message field and the three description texts are hidden and
                    // the button gets the apply label; the semi accept call below takes no
                    // message.
                    requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).hide()
                    requireView().findViewById<TextView>(R.id.bm_meeting_additional_details_text_view).hide()
                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).hide()
                    requireView().findViewById<TextView>(R.id.bm_meeting_time_place_text_view).hide()

                    requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).text =
                        getString(R.string.session_reminder_apply)
                }
                is PelraVanMeetingFragmentType.Reschedule -> {
                    setMainToolbarTitle(
                        title = getString(R.string.business_matching_reschedule_invitation_title)
                    )

                    // Reschedule prefills the invitation's own message and fills the placeholder
                    // of the reschedule text with first and last name joined by a space, for
                    // example first name A and last name B give "A B".
                    requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                        setText(fragmentType.invitation.message)
                    }

                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text =
                        getString(R.string.business_matching_reschedule_info)
                            .format(
                                navArgs.person.firstName + " " +
                                        navArgs.person.lastName
                            )

                    requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).text =
                        getString(R.string.business_matching_reschedule_uppercase)
                }
                is PelraVanMeetingFragmentType.Create -> {
                    setMainToolbarTitle(
                        title = getString(R.string.business_matching_new_meeting_title)
                    )

                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text =
                        getString(R.string.business_matching_propose_time)
                }
            }
        } else if (componentInfo.type == FreeComponentType) {
            // Free mode reveals its own widgets: the start-time button, the duration bar and its
            // title.
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).show()
            requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar).show()
            requireView().findViewById<TextView>(R.id.bm_meeting_free_time_duration_title_text_view).show()

            requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout).apply {
                setup(
                    eventColors = eventColors,
                    listener = { selectedDay -> onDaySelected(selectedDay) }
                )

                freeMeetingViewModel.daysLiveData.value?.let {
                    setDays(it)
                }
            }

            // The duration bar reuses a widget that has a delete button, and that button is hidden
            // here.
            requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar).apply {
                findViewById<ImageView>(R.id.availability_delete_button).hide()

                // Duration picker: 5 to 360 minutes in 5 minute steps
                val rangeSeekBar = findViewById<RangeSeekBar>(R.id.availability_range_bar)
                // setSteps(71) matches the stated range: (360 − 5) / 5 = 71 intervals, so each
                // step is 5 minutes and, for example, the second step sits at 10. The step marks
                // are transparent and 1dp in size, and auto bonding is turned on.
                rangeSeekBar.setSeekBarMode(1)
                rangeSeekBar.setSteps(71)
                rangeSeekBar.setRange(5.0f, 360f, rangeSeekBar.minInterval)
                rangeSeekBar.setStepsColor(ContextCompat.getColor(rangeSeekBar.context, R.color.transparent))
                rangeSeekBar.setStepsHeight(dp(1).toFloat())
                rangeSeekBar.setStepsWidth(dp(1).toFloat())
                rangeSeekBar.setStepsAutoBonding(true)
                rangeSeekBar.setTickMarkMode(0)
                // The covered part of the bar is drawn in the event's main colour.
                rangeSeekBar.setProgressColor(Color.parseColor(eventColors.mainColor))

                // The left thumb's indicator is a 40×20dp label with 8dp padding on every side,
                // showing main-colour text on the background colour.
                val leftSeekBar = rangeSeekBar.leftSeekBar
                leftSeekBar.indicatorShowMode = 3
                leftSeekBar.indicatorPaddingBottom = dp(8)
                leftSeekBar.indicatorPaddingTop = dp(8)
                leftSeekBar.indicatorPaddingLeft = dp(8)
                leftSeekBar.indicatorPaddingRight = dp(8)
                leftSeekBar.indicatorWidth = dp(40)
                leftSeekBar.indicatorHeight = dp(20)
                leftSeekBar.indicatorTextColor = Color.parseColor(eventColors.mainColor)
                leftSeekBar.indicatorBackgroundColor = ContextCompat.getColor(leftSeekBar.context, R.color.background)
                // The initial label reads 5 minutes, the lower end of the range. After that,
                // TimeDurationRangeListener, which gets both the seek bar and this widget, handles
                // range changes.
                leftSeekBar.indicatorText = leftSeekBar.context.getString(R.string.time_duration_minutes).format(5)

                rangeSeekBar.setOnRangeChangedListener(TimeDurationRangeListener(rangeSeekBar, this))
                // Every duration update reaches the free view model. The direct call below seeds
                // it with the bar's current value, so a duration is set even if the user never
                // drags the bar.
                setOnDurationUpdateListener { duration ->
                    freeMeetingViewModel.setFreeRideTimeDuration(duration)
                }
                freeMeetingViewModel.setFreeRideTimeDuration(timeDurationInMilliseconds)
            }

            // Only free mode creates this adapter, which is why the field is nullable and the
            // places observer uses a safe call. Place taps go to the same onPlaceSelected as the
            // semi spinner.
            placesRecyclerAdapter = PlacesRecyclerAdapter(
                eventColors = eventColors,
                listener = { place -> onPlaceSelected(place) }
            )
            // Places and the sessions text are seeded from current values for the same reason as
            // the days above.
            freeMeetingViewModel.placesLiveData.value?.let { places ->
                placesRecyclerAdapter?.submitList(places)
            }
            freeMeetingViewModel.sessionsFormatedStringLiveData.value?.let { sessions ->
                requireView().findViewById<TextView>(R.id.bm_meeting_time_place_text_view).text = sessions
            }

            // Places are shown in a three-column grid with 16dp spacing and 5dp top and bottom,
            // like the slot grids.
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_places_recycler_view).apply {
                adapter = placesRecyclerAdapter

                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(
                    SpacingItemDecoration(
                        spaceForGrid = dp(16),
                        spaceForTop = dp(5),
                        spaceForBottom = dp(5)
                    )
                )

                itemAnimator = DefaultItemAnimator()
            }

            // In free mode every variant adds the custom-place info to the description. For
            // example, Create shows the custom-place info, a space and then the propose-time text.
            when (val fragmentType = navArgs.fragmentType) {
                is PelraVanMeetingFragmentType.Accept -> {
                    // Free Accept keeps the description but hides the message field; the accept
                    // call sends only the custom place description.
                    setMainToolbarTitle(title = getString(R.string.business_matching_accept_invitation_title))

                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text =
                        getString(R.string.business_matching_free_custom_place_info)

                    requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).text =
                        getString(R.string.session_reminder_apply)

                    requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).hide()
                }
                is PelraVanMeetingFragmentType.Reschedule -> {
                    setMainToolbarTitle(title = getString(R.string.business_matching_reschedule_invitation_title))

                    // Reschedule joins the name-filled reschedule text, a space and the
                    // custom-place info.
                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text =
                        getString(R.string.business_matching_reschedule_info)
                            .format(
                                navArgs.person.firstName + " " +
                                        navArgs.person.lastName
                            ) + " " +
                                getString(R.string.business_matching_free_custom_place_info)
                    requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                        setText(fragmentType.invitation.message)
                    }

                    requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).text =
                        getString(R.string.business_matching_reschedule_uppercase)
                }
                is PelraVanMeetingFragmentType.Create -> {
                    setMainToolbarTitle(title = getString(R.string.business_matching_new_meeting_title))

                    requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text =
                        getString(R.string.business_matching_free_custom_place_info) +
                                " " +
                                getString(R.string.business_matching_propose_time)
                }
            }
        }

        // Tapping the person card opens that person's profile.
        requireView().findViewById<PersonView>(R.id.bm_meeting_person_view).setOnViewClickListener {
            openUserProfile(navArgs.person)
        }

        // The picker is bounded to the whole day, 00:00 to 23:59. It opens at the free model's
        // hint time, of which only the hour and minute are used, and the chosen time goes to
        // onFreeRideStartTimeSelected.
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).setOnClickListener {
            val minHour = 0
            val minMinute = 0

            val maxHour = 23
            val maxMinute = 59

            val hintStartTime = freeMeetingViewModel.getFreeRideHintTime()
            val initialHour = hintStartTime.hourOfDay
            val initialMinute = hintStartTime.minuteOfHour

            showTimePickerDialog(
                minHour = minHour,
                minMinute = minMinute,
                maxHour = maxHour,
                maxMinute = maxMinute,
                initialHour = initialHour,
                initialMinute = initialMinute
            ) { hour, minute ->
                onFreeRideStartTimeSelected(freeRideHour = hour, freeRideMinute = minute)
            }
        }

        // Expands the other-slots section once. The button hides itself, and updateOtherTimeSlots
        // checks the grid's visibility later so it does not bring the button back after this.
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).setOnClickListener {
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).hide()
            requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).show()
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).show()
        }

        // The message is read in every case, but none of the Accept calls receive it. The chosen
        // call depends on the component type first and the fragment type second.
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).setOnClickListener {
            val message =
                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).text?.toString()

            if (componentInfo.type == SemiComponentType) {
                when (val fragmentType = navArgs.fragmentType) {
                    is PelraVanMeetingFragmentType.Accept -> {
                        semiMeetingViewModel.acceptSemiRideInvitation(fragmentType.invitation)
                    }
                    is PelraVanMeetingFragmentType.Reschedule -> {
                        semiMeetingViewModel.rescheduleSemiRideInvitation(
                            invitation = fragmentType.invitation,
                            otherPersonId = navArgs.person.id,
                            message = message
                        )
                    }
                    is PelraVanMeetingFragmentType.Create -> {
                        semiMeetingViewModel.sendSemiRideInvitation(
                            component = componentInfo.id,
                            otherPersonId = navArgs.person.id,
                            message = message
                        )
                    }
                }
            } else if (componentInfo.type == FreeComponentType) {
                // The custom place text is passed even when its field is hidden.
                // CustomPlaceVisibilityEvent clears the field when it hides it, so no stale text
                // is sent then.
                val customPlaceDescription =
                    requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text).text?.toString()

                when (val fragmentType = navArgs.fragmentType) {
                    is PelraVanMeetingFragmentType.Accept -> {
                        freeMeetingViewModel.acceptFreeRideInvitation(
                            invitation = fragmentType.invitation,
                            customPlaceDescription = customPlaceDescription
                        )
                    }
                    is PelraVanMeetingFragmentType.Reschedule -> {
                        freeMeetingViewModel.rescheduleFreeRideInvitation(
                            invitation = fragmentType.invitation,
                            otherPersonId = navArgs.person.id,
                            message = message,
                            customPlaceDescription = customPlaceDescription
                        )
                    }
                    is PelraVanMeetingFragmentType.Create -> {
                        freeMeetingViewModel.sendFreeRideInvitation(
                            component = componentInfo.id,
                            otherPersonId = navArgs.person.id,
                            message = message,
                            customPlaceDescription = customPlaceDescription
                        )
                    }
                }
            }
        }

        // A pull to refresh asks for suggestions with the current connection value.
        // refreshSuggestions only loads when the matching data are still empty.
        requireView().findViewById<SwipeRefreshLayout>(R.id.bm_meeting_swipe_container)
            .setOnRefreshListener {
                refreshSuggestions(
                    connected = mainViewModel.connectionLiveData.value
                )

                // The swipe indicator is turned off right after the request, not when loading
                // ends.
                requireView().findViewById<SwipeRefreshLayout>(R.id.bm_meeting_swipe_container).isRefreshing =
                    false
            }

        // Both adapters report taps to the same onTimeSlotSelected. The common adapter holds semi
        // suggestions or free suggested slots, and the other adapter holds only the semi model's
        // secondary slots.
        otherTimeSlotsAdapter = TimeSlotsAdapter(
            eventColors = eventColors,
            eventTimezone = eventTimezone,
            timeSlotSelectedListener = { timeSlot -> onTimeSlotSelected(timeSlot) }
        )

        commonTimeSlotsAdapter = TimeSlotsAdapter(
            eventColors = eventColors,
            eventTimezone = eventTimezone,
            timeSlotSelectedListener = { timeSlot -> onTimeSlotSelected(timeSlot) }
        )

        // The observers are bound to the fragment, not to its view, so a recreated view is filled
        // from the current values directly: the semi view model's here (empty for the free type),
        // the free view model's suggestions below.
        semiMeetingViewModel.commonTimeSlotsLiveData.value?.let { commonTimeSlots ->
            updateCommonTimeSlots(commonTimeSlots = commonTimeSlots)
        }

        // Only the semi model supplies other slots; free mode never fills this adapter.
        semiMeetingViewModel.otherTimeSlotsLiveData.value?.let { otherTimeSlots ->
            updateOtherTimeSlots(otherTimeSlots = otherTimeSlots)
        }

        // In free mode the suggested slots go into the common grid after the semi values, so what
        // the free model holds is what is shown.
        if (componentInfo.type == FreeComponentType) {
            freeMeetingViewModel.suggestedTimeSlotsLiveData.value?.let { suggestedTimeSlots ->
                updateCommonTimeSlots(commonTimeSlots = suggestedTimeSlots)
            }
        }

        // Both slot grids use the same three-column layout, spacing and animator as the places
        // grid.
        requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
            adapter = commonTimeSlotsAdapter

            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpacingItemDecoration(
                    spaceForGrid = dp(16),
                    spaceForTop = dp(5),
                    spaceForBottom = dp(5)
                )
            )

            itemAnimator = DefaultItemAnimator()
        }

        requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).apply {
            adapter = otherTimeSlotsAdapter

            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpacingItemDecoration(
                    spaceForGrid = dp(16),
                    spaceForTop = dp(5),
                    spaceForBottom = dp(5)
                )
            )

            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * In semi mode a new day makes the chosen slot's places out of date, so the spinner is hidden
     * until onTimeSlotSelected shows it again with fresh places.
     */
    private fun onDaySelected(selectedDay: SelectedDay) {
        if (componentInfo.type == SemiComponentType) {
            requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner).hide()

            semiMeetingViewModel.selectDay(selectedDay)
        } else if (componentInfo.type == FreeComponentType) {
            freeMeetingViewModel.selectDay(selectedDay)
        }
    }

    /**
     * A null list is shown as an empty one. Null and empty both switch to the placeholder, whose
     * text depends on the type, and any other list shows the content.
     */
    private fun onDaysChanged(days: List<DayItem>?) {
        requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout).setDays(
            days = days ?: emptyList()
        )

        if (days.isNullOrEmpty()) {
            if (componentInfo.type is SemiComponentType) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).setText(
                    getString(R.string.business_matching_semi_empty_suggestions_placeholder)
                )
            } else if (componentInfo.type is FreeComponentType) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).setText(
                    getString(R.string.business_matching_free_empty_dates_placeholder)
                )
            }

            showPlaceholder()
        } else {
            showContent()
        }
    }

    /**
     * Passes the place to the model for the current type; for any other type nothing happens.
     */
    private fun onPlaceSelected(place: PelraVanPlaceTagDomainModel) {
        if (componentInfo.type == SemiComponentType) {
            semiMeetingViewModel.selectPlace(place)
        } else if (componentInfo.type == FreeComponentType) {
            freeMeetingViewModel.selectPlace(place)
        }
    }

    /**
     * Unlike the other handlers, this one sends every non-semi type down the free path.
     */
    private fun onTimeSlotSelected(timeSlot: TimeSlot) {
        if (componentInfo.type == SemiComponentType) {
            semiMeetingViewModel.selectTimeSlot(timeSlot)

            requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner).apply {
                // The adapter is cleared before the new slot's places are set, so places from an
                // earlier slot do not stay in the spinner.
                placesAdapter.clear()
                setPlaces(timeSlot.places)
                show()
            }
        } else {
            freeMeetingViewModel.selectTimeSlot(timeSlot)

            // The button shows the slot's start time in the event timezone, in 24-hour form when
            // the device uses it. The timezone must still be set, or the !! throws.
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).text =
                AgendaDateFormatter.formatTime(
                    timestamp = timeSlot.startTime,
                    timeFormat = DateFormat.is24HourFormat(context),
                    timezone = mainViewModel.eventTimezone!!
                )

            // The duration is the slot's length, end minus start, in the same milliseconds the
            // formatter receives; for example a 10:00–10:30 slot gives 1,800,000.
            requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar)
                .timeDurationInMilliseconds = timeSlot.endTime - timeSlot.startTime
        }
    }

    /**
     * Maps each one-off event from either model's state live data to navigation, a snackbar or a
     * view change. SelectPlaceEvent and PlaceRequiredEvent show the same message.
     */
    private fun onStateChanged(state: MeetingEvent?) {
        when (state) {
            is NavigateBackEvent -> {
                // When opened from the choose-person flow, going back pops to
                // pelraVanFragment and keeps it, skipping the intermediate screens; any
                // other origin simply goes up one level.
                if (navArgs.navigationOrigin == PelraVanMeetingNavigationOrigin.PelraVanChoosePerson) {
                    findNavController(this).popBackStack(R.id.pelraVanFragment, false)
                } else {
                    findNavController(this).navigateUp()
                }
            }
            is TimeSlotErrorEvent -> {
                showFragmentSnackbar(
                    text = getString(R.string.business_matching_meeting_validation_time_slot_error),
                    backgroundColor = R.color.snackbar_red_background_color
                )
            }
            is SelectPlaceEvent -> {
                showFragmentSnackbar(
                    text = getString(R.string.business_matching_select_place),
                    backgroundColor = R.color.snackbar_red_background_color
                )
            }
            is CustomPlaceVisibilityEvent -> {
                // Shows or hides the free mode's custom place field. Hiding it also empties it,
                // because the send button reads its text whether or not it is visible.
                val isVisible = state.isVisible
                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text).apply {
                    if (isVisible) {
                        viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(this, 1))
                        show()
                    } else {
                        hide()
                        setText("")
                    }
                }
            }
            is TimeButtonTextEvent -> {
                // The model can set the time button's label itself, as onTimeSlotSelected and
                // onFreeRideStartTimeSelected do locally.
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).text = state.text
            }
            is FreeTimeErrorEvent -> {
                showFragmentSnackbar(
                    text = getString(R.string.business_matching_free_time_error),
                    backgroundColor = R.color.snackbar_red_background_color
                )
            }
            is PlaceRequiredEvent -> {
                showFragmentSnackbar(
                    text = getString(R.string.business_matching_select_place),
                    backgroundColor = R.color.snackbar_red_background_color
                )
            }
            // A null state, such as an empty initial value, changes nothing.
            null -> Unit
        }
    }

    /**
     * The reverse of showPlaceholder: the scroll content and the send button show and the
     * placeholder hides.
     */
    private fun showContent() {
        requireView().findViewById<NestedScrollView>(R.id.bm_meeting_nested_scroll_view).show()
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).hide()
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).show()
    }

    /**
     * Any non-empty list switches to the content, but an empty list never switches to the
     * placeholder here; only onDaysChanged and refreshSuggestions do that.
     */
    private fun updateCommonTimeSlots(commonTimeSlots: List<TimeSlotItem>?) {
        commonTimeSlotsAdapter.submitList(commonTimeSlots)

        if (!commonTimeSlots.isNullOrEmpty()) {
            showContent()
        }

        // Free mode shows its suggestion section only when there are more than one: one slot keeps
        // it hidden and two show it. Semi mode shows the section for any non-empty list.
        if (componentInfo.type == FreeComponentType) {
            if (commonTimeSlots!!.size > 1) {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).show()
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
                    .show()
            } else {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).hide()
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
                    .hide()
            }
        } else {
            if (commonTimeSlots.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).hide()
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
                    .hide()
            } else {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).show()
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
                    .show()
            }
        }
    }

    /**
     * Suggestions are requested only while the current type's data are still empty: common slots
     * for semi, places for free. Then true loads, while false or null shows the placeholder. With
     * data present, nothing happens, whatever the connection.
     */
    private fun refreshSuggestions(
        connected: Boolean?
    ) {
        if (componentInfo.type == SemiComponentType && semiMeetingViewModel.commonTimeSlotsLiveData.value.isNullOrEmpty()) {
            if (connected == true) {
                semiMeetingViewModel.loadSemiRideSuggestions(
                    personId = navArgs.person.id
                )
            } else {
                showPlaceholder()
            }
        } else if (componentInfo.type == FreeComponentType && freeMeetingViewModel.placesLiveData.value.isNullOrEmpty()) {
            if (connected == true) {
                freeMeetingViewModel.refreshData()
            } else {
                showPlaceholder()
            }
        }
    }

    /**
     * An empty or null list hides the button, the title and the grid together.
     */
    private fun updateOtherTimeSlots(otherTimeSlots: List<TimeSlotItem>?) {
        otherTimeSlotsAdapter.submitList(otherTimeSlots)

        if (otherTimeSlots.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).hide()
            requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).hide()
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).hide()
        } else {
            // The expand button comes back only while the grid is still collapsed, so a section
            // the user opened stays open after an update.
            val otherTimeSlotsVisible =
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).visibility == View.VISIBLE

            if (!otherTimeSlotsVisible) {
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).show()
            }

            // A list with any SpecialTimeSlot is always shown expanded, without the button,
            // whatever its earlier state.
            val hasSpecialItem = otherTimeSlots.any { it is SpecialTimeSlot }

            if (hasSpecialItem) {
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).hide()
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).show()
                requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).show()
            }
        }
    }

    /**
     * The model receives only the hour and minute. The DateTime built here is today's date in the
     * event timezone with that hour and minute, and it is used only for the button label.
     */
    private fun onFreeRideStartTimeSelected(
        freeRideHour: Int,
        freeRideMinute: Int
    ) {
        val eventTimezone = mainViewModel.eventTimezone!!
        val dateTime = DateTime()
            .withZone(DateTimeZone.forID(eventTimezone))
            .withHourOfDay(freeRideHour)
            .withMinuteOfHour(freeRideMinute)

        // The start time is handed over before loadFreeRideSuggestions runs, and both happen after
        // the label is set.
        freeMeetingViewModel.setFreeRideStartTimeTimestamp(
            freeRideStartHour = freeRideHour,
            freeRideStartMinute = freeRideMinute
        )

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).text =
            AgendaDateFormatter.formatTime(
                timestamp = dateTime.millis,
                timeFormat = DateFormat.is24HourFormat(context),
                timezone = eventTimezone
            )

        freeMeetingViewModel.loadFreeRideSuggestions()
    }

    /**
     * Used when there is no data or no connection: the placeholder shows and both the content and
     * the send button hide.
     */
    private fun showPlaceholder() {
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).show()
        requireView().findViewById<NestedScrollView>(R.id.bm_meeting_nested_scroll_view).hide()
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).hide()
    }

    /**
     * These four lateinit fields are filled in onViewCreated.
     */
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var otherTimeSlotsAdapter: TimeSlotsAdapter
    private lateinit var commonTimeSlotsAdapter: TimeSlotsAdapter
    /**
     * Null until free mode builds it in onViewCreated.
     */
    private var placesRecyclerAdapter: PlacesRecyclerAdapter? = null
    private lateinit var placesAdapter: PlacesSpinnerAdapter
    private lateinit var eventTimezone: String
    /**
     * Set in each onResume and read in onPause.
     */
    private lateinit var globalLayoutListener: GlobalLayoutListener
    /**
     * Computed once from the component in the navigation arguments; its type decides every mode
     * branch in this class.
     */
    private val componentInfo: ComponentInfoDomainModel.PelraVan by lazy {
        ComponentInfoModelMapper.getPelraVanComponentInfo(navArgs.component)
    }
    /**
     * Read from the fragment's arguments on each use.
     */
    private val navArgs: MeetingNavArgs by navArgs()

    /**
     * Set by injectFragment in onAttach, which must run before any lazy view model below is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this fragment and created on first access. Observers are added only for the semi
     * type, so in free mode the model still exists, because onViewCreated reads its slot values,
     * but it never drives the UI. All observers use the fragment, not its view, as lifecycle
     * owner.
     */
    private val semiMeetingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PelraVanSemiMeetingViewModel::class.java)
            .apply {
                if (componentInfo.type == SemiComponentType) {
                    networkLiveData.observe(this@PelraVanMeetingFragment) { showFragmentError(it) }
                    stateLiveData.observe(this@PelraVanMeetingFragment) { onStateChanged(it) }
                    daysLiveData.observe(this@PelraVanMeetingFragment) { onDaysChanged(it) }
                    commonTimeSlotsLiveData.observe(this@PelraVanMeetingFragment) { updateCommonTimeSlots(it) }
                    otherTimeSlotsLiveData.observe(this@PelraVanMeetingFragment) { updateOtherTimeSlots(it) }
                }
            }
    }
    /**
     * Mirrors the semi model for the free type. Its extra observers keep the sessions text and the
     * places grid current.
     */
    private val freeMeetingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PelraVanFreeMeetingViewModel::class.java)
            .apply {
                if (componentInfo.type == FreeComponentType) {
                    networkLiveData.observe(this@PelraVanMeetingFragment) { showFragmentError(it) }
                    stateLiveData.observe(this@PelraVanMeetingFragment) { onStateChanged(it) }
                    daysLiveData.observe(this@PelraVanMeetingFragment) { onDaysChanged(it) }
                    suggestedTimeSlotsLiveData.observe(this@PelraVanMeetingFragment) { updateCommonTimeSlots(it) }
                    sessionsFormatedStringLiveData.observe(this@PelraVanMeetingFragment) { sessions ->
                        requireView().findViewById<TextView>(R.id.bm_meeting_time_place_text_view).text = sessions
                    }
                    placesLiveData.observe(this@PelraVanMeetingFragment) { places ->
                        placesRecyclerAdapter?.submitList(places)
                    }
                }
            }
    }
    /**
     * Scoped to the activity, so it is shared with other screens there and needs the fragment to
     * be attached, or activity!! throws. Each connectivity change calls refreshSuggestions, which
     * loads only while data are missing.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
            .apply {
                connectionLiveData.observe(this@PelraVanMeetingFragment) { refreshSuggestions(it) }
            }
    }
}
