/*
 * Builds the booking form from four auto-complete fields: discipline, building, room and time.
 * Their dropdowns are filled from BookingReservationViewModel's lists. The i9 click, focus, item,
 * editor and deselect listeners receive this fragment and a kind number. The slot chosen in the
 * form view model is what onReserveClicked hands to a separate BookingViewModel, and that model's
 * BookingSuccess makes the screen navigate up. The time field is wired only in
 * setupTimeAutoComplete, not in onViewCreated. Both view models are set up last, after their
 * observers are registered.
 */
package com.quaderel.app.ui.event.booking.reservation

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.ui.onboarding.OnboardingLayoutListener
import app.time.AgendaDateFormatter
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import bookingstate.BookingSuccess
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.booking.BookingFragmentType
import com.quaderel.app.ui.event.booking.BookingViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.instytutwolnosci.R
import i9.AutoCompleteClickListener
import i9.AutoCompleteFocusChangeListener
import i9.AutoCompleteItemClickListener
import i9.BookingEditorActionListener
import i9.BookingItemClickListener
import i9.BookingReservationClickListener
import i9.BookingReservationFragmentArgs
import i9.DeselectTextWatcher
import livedata.observe
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * The booking form of a booking component: discipline, building, room and time among the free
 * slots (BookingReservationViewModel), booked through BookingViewModel; once booked the screen
 * closes.
 */
class BookingReservationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val args: BookingReservationFragmentArgs by lazy { BookingReservationFragmentArgs.fromBundle(requireArguments()) }

    /** Whether a time was chosen once (the hint under the time field goes then). */
    @JvmField
    var isTimeSlotChosen = false

    /**
     * Starts true; this class only creates it and never reads or changes it afterwards.
     */
    @JvmField
    val showTimeSlotHint = AtomicBoolean(true)

    /** Read by the Java click listeners as getViewModel(). */
    val viewModel: BookingReservationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BookingReservationViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it is a different BookingViewModel instance from the list tabs'
     * ones; its stateLiveData is what closes the form.
     */
    private val bookingViewModel: BookingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BookingViewModel::class.java)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_booking_reservation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is usable here because onViewCreated runs after the view has been set.
        val filter = autoComplete(R.id.booking_reservation_filter_autocomplete)
        val building = autoComplete(R.id.booking_reservation_building_autocomplete)
        val room = autoComplete(R.id.booking_reservation_room_autocomplete)
        // The listeners' kinds: room 0, filter 1, building 2 (the deselect watcher's: filter 0,
        // building 1, room 2).
        listOf(Triple(room, 0, 2), Triple(filter, 1, 0), Triple(building, 2, 1)).forEach { (field, kind, deselectKind) ->
            field.setOnClickListener(AutoCompleteClickListener(field, kind))
            // The same kind number goes to the click, focus, item and editor listeners of a field.
            field.onFocusChangeListener = AutoCompleteFocusChangeListener(field, kind)
            field.onItemClickListener = AutoCompleteItemClickListener(this, kind)
            field.setOnEditorActionListener(BookingEditorActionListener(this, kind))
            // The deselect watcher is numbered separately, so a field's two numbers differ; only
            // the time field uses 3 for both.
            field.addTextChangedListener(DeselectTextWatcher(this, deselectKind))
        }
        // Kind 0 marks the refresh button and kind 1 the reserve button for the shared click
        // listener class.
        view.findViewById<View>(R.id.booking_reservation_refresh_button).setOnClickListener(BookingReservationClickListener(this, 0))
        view.findViewById<View>(R.id.booking_reservation_reserve_button).setOnClickListener(BookingReservationClickListener(this, 1))
        val root = view.findViewById<CoordinatorLayout>(R.id.booking_reservation_root_layout)
        // Gets the root layout and this fragment; the time field is not wired anywhere in this
        // method.
        root.viewTreeObserver.addOnGlobalLayoutListener(OnboardingLayoutListener(root, 2, this))

        // The strings keep the order of the view model's list, and its select methods take an
        // index into that same list.
        observe(viewModel.filtersLiveData, viewLifecycleOwner) { filters -> filter.setAdapter(names(filters.map { it.name })) }
        observe(viewModel.buildingsLiveData, viewLifecycleOwner) { building.setAdapter(names(it)) }
        observe(viewModel.roomsLiveData, viewLifecycleOwner) { rooms -> room.setAdapter(names(rooms.map { it.roomName })) }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Booking errors come from the fragment's own BookingViewModel, separately from the form's
        // slot-loading errors.
        observe(bookingViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Only the BookingSuccess state is acted on, and it is posted when the reservation call
        // succeeds; any other state is ignored.
        observe(bookingViewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state == BookingSuccess) NavHostFragment.findNavController(this).navigateUp()
        }
        // createReservation reads component.id, so this must run before a reservation is made; the
        // PENDING type only feeds reservationsLiveData, which this screen does not observe.
        bookingViewModel.setup(args.component, BookingFragmentType.PENDING)
        // Slots are requested only when the component differs from the last one, so a recreated
        // view does not reload them.
        viewModel.setup(args.component)
    }

    /** Sets up the time field once the screen is laid out (OnboardingLayoutListener variant 2). */
    fun setupTimeAutoComplete(timeAutoComplete: MaterialAutoCompleteTextView) {
        // Kind 3 marks the time field for the shared click and focus listeners; its item clicks go
        // to BookingItemClickListener instead.
        timeAutoComplete.setOnClickListener(AutoCompleteClickListener(timeAutoComplete, 3))
        timeAutoComplete.onFocusChangeListener = AutoCompleteFocusChangeListener(timeAutoComplete, 3)
        timeAutoComplete.onItemClickListener = BookingItemClickListener(this, timeAutoComplete, 0)
        timeAutoComplete.addTextChangedListener(DeselectTextWatcher(this, 3))
        // A new observer with the view lifecycle as owner is registered each time this method
        // runs.
        observe(viewModel.timeSlotsLiveData, viewLifecycleOwner) { slots ->
            // As the booking list's rows: the range in the event's zone.
            val zone = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java).eventTimezone!!
            // Each slot's start and end are parsed and formatted as one range in the event
            // timezone, using 24-hour time if the device is set so, and the dropdown order follows
            // the slot list.
            timeAutoComplete.setAdapter(names(slots.map {
                AgendaDateFormatter.formatRange(AgendaDateFormatter.parse(it.timeStart), AgendaDateFormatter.parse(it.timeEnd), DateFormat.is24HourFormat(requireContext()), zone)
            }))
        }
    }

    fun focusAutoComplete(autoCompleteTextView: MaterialAutoCompleteTextView) {
        autoCompleteTextView.requestFocus()
    }

    /**
     * Looks the hint up on each call and does nothing while there is no view.
     */
    fun onFirstTimeSlotChosen() {
        view?.findViewById<View>(R.id.booking_reservation_time_hint_text_view)?.visibility = View.GONE
    }

    /**
     * Does nothing while no slot is chosen; the slot is read from the form view model and the
     * request goes through bookingViewModel.
     */
    fun onReserveClicked() {
        viewModel.currentlySelectedSlot.value?.data?.let { bookingViewModel.createReservation(it) }
    }

    private fun autoComplete(id: Int) = requireView().findViewById<MaterialAutoCompleteTextView>(id)

    /**
     * Each call builds a new adapter on the platform's one-line dropdown layout.
     */
    private fun names(names: List<String>) = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, names)

    companion object {
        // Read by the i9 listeners (and app.briletia.ViewModelDispatcher) as a marker; nothing else reads them.
        @JvmField
        val stability = 0

        @JvmField
        val staticMarker = 0
    }
}
