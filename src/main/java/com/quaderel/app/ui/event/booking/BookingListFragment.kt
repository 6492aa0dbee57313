/*
 * Shows one tab of the booking screen. A BookingViewModel is pointed at the navigation argument's
 * component and this tab's type. Its reservation rows feed a RecyclerView, and its loading and
 * network events drive the swipe spinner and the error display. The subclass supplies the click
 * listeners by kind: pull-to-refresh and a tap on the empty text both use kind 1, and the book
 * button uses kind 0. Reservations are requested from the server once each time the view is
 * created.
 */
package com.quaderel.app.ui.event.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.booking.BookingFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import livedata.observe
import javax.inject.Inject

/**
 * A tab of the booking screen: the user's reservations of the component of one [type], pulled to
 * load them again; a row's cancel button cancels it, the button below opens the booking form.
 */
abstract class BookingListFragment(private val type: BookingFragmentType) : Fragment() {

    /**
     * Filled by injectFragment in onAttach, and both lazy view models below need it, so they must
     * not be read before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @JvmField
    val args: Lazy<BookingFragmentArgs> = lazy { BookingFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this fragment, so each tab keeps its own BookingViewModel with its own tab type.
     */
    @JvmField
    val viewModel: Lazy<BookingViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BookingViewModel::class.java)
    }

    /** The click listeners of the tab (0: the booking form, else: load again). */
    abstract fun clickListener(kind: Int): View.OnClickListener

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_booking_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped MainViewModel supplies the event's colors and timezone; both are
        // asserted non-null, so they must be loaded before this tab is shown.
        val mainViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
        val bookings = viewModel.value
        // Must run before the observers and the load below, because it sets the tab type that
        // reservationsLiveData switches on and the component that loadReservations reads.
        bookings.setup(args.value.component, type)
        // A row's cancel button hands its item to cancelReservation; the adapter is not touched
        // here and changes only when reservationsLiveData emits.
        val adapter = BookingAdapter(mainViewModel.eventColors!!, mainViewModel.eventTimezone!!) { bookings.cancelReservation(it) }
        val list = view.findViewById<RecyclerView>(R.id.booking_list_recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.booking_list_swipe_refresh_layout)
        // The swipe reuses the kind 1 listener, passing the refresh layout as the clicked view.
        refresh.setOnRefreshListener { clickListener(1).onClick(refresh) }
        view.findViewById<View>(R.id.booking_list_book_button).setOnClickListener(clickListener(0))
        view.findViewById<View>(R.id.booking_list_empty_text_view).setOnClickListener(clickListener(1))

        // The empty text, which is also a reload target, is visible only while the list has no
        // rows.
        observe(bookings.reservationsLiveData, viewLifecycleOwner) { items ->
            adapter.submitList(items)
            val empty = view.findViewById<View>(R.id.booking_list_empty_text_view)
            if (items.isEmpty()) empty.show() else empty.hide()
        }
        observe(bookings.loadingScreenLiveData, viewLifecycleOwner) { refresh.isRefreshing = it }
        observe(bookings.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // With false, the load posts nothing to stateLiveData; only the spinner and network errors
        // follow it.
        bookings.loadReservations(false)
    }
}
