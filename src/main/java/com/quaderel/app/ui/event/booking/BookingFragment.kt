/*
 * Shows a booking component as two tabs in a ViewPager2, with the pending tab at position 0 and
 * the accepted tab at position 1. Each tab fragment gets this fragment's own arguments bundle. The
 * view model is set up with the component and the pending type, and then checks onboarding. A true
 * onboarding value opens the on-boarding dialog with the same arguments.
 */
package com.quaderel.app.ui.event.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event.booking.BookingFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.instytutwolnosci.R
import livedata.observe
import navigation.ComponentDirections
import com.quaderel.app.App
import injection.AppComponent
import com.quaderel.app.extension.setMainToolbarTitle

/**
 * A booking component: the tabs of the user's reservations waiting for acceptance and accepted,
 * and the component's on-boarding popup on the first visit.
 */
class BookingFragment : Fragment() {

    /** The graph's factory: the first commit's members injector (kind 17) computes it but sets no field of this screen. */
    val viewModelFactory: ViewModelFactory by lazy { AppComponent.viewModelFactory((requireActivity().application as App).appComponent) }

    /**
     * Lazy, so the bundle is read only once arguments are attached; requireArguments throws if
     * there are none.
     */
    val args: BookingFragmentArgs by lazy { BookingFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this fragment, so it lives as long as the booking screen.
     */
    val viewModel: BookingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BookingViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(args.component.title)
        val pager = view.findViewById<ViewPager2>(R.id.booking_view_pager)
        // FragmentStateAdapter(this) keeps the tab fragments under this fragment's child fragment
        // manager, so they share its lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                (if (position == 0) BookingPendingFragment() else BookingAcceptedFragment()).apply { arguments = this@BookingFragment.requireArguments() }
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.booking_tab_layout), pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.booking_tab_pending else R.string.booking_tab_accepted)
        }.attach()

        // Sets the component before checkOnboarding runs at the end of this method.
        viewModel.setup(args.component, BookingFragmentType.PENDING)
        observe(viewModel.onboardingLiveData, viewLifecycleOwner) { show ->
            if (show) {
                // The dialog receives this screen's own arguments, so it knows the same component.
                navigateFromFragment(ComponentDirections(R.id.action_bookingFragment_to_bookingOnBoardingDialogFragment, requireArguments()))
            }
        }
        viewModel.checkOnboarding()
    }
}
