/*
 * Builds the tickets screen as a swipeable pager with three tabs: event tickets, session tickets
 * and the UserMelroVioFragment page. Each page gets this fragment's own arguments, and the tabs
 * are drawn by the tab layout in the activity's main toolbar rather than by this layout.
 */
package com.quaderel.app.ui.event.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.instytutwolnosci.R

import app.util.injectFragment

import pager.SessionPagerAdapter
import com.quaderel.app.extension.setMainToolbarTitle

class TicketsFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fragment's dependencies are set before the
        // base class finishes attaching.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(getString(R.string.side_menu_tickets))

        // requireView cannot throw here, because onViewCreated runs only once the view exists.
        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.tickets_viewpager)
        // Using childFragmentManager makes this fragment own the pages, so they are created and
        // destroyed with it.
        val adapter = SessionPagerAdapter(childFragmentManager)

        // Every page receives the arguments this fragment was opened with, so one bundle
        // configures all three tabs.
        val eventFragment = EventTicketsFragment().apply { arguments = this@TicketsFragment.arguments }
        // Tab order follows the order of addFragment calls: event first, then session, then
        // coupons.
        adapter.addFragment(eventFragment, getString(R.string.tickets_event_tab_title))

        val sessionFragment = SessionTicketsFragment().apply { arguments = this@TicketsFragment.arguments }
        adapter.addFragment(sessionFragment, getString(R.string.tickets_session_tab_title))

        val couponsFragment = UserMelroVioFragment().apply { arguments = this@TicketsFragment.arguments }
        adapter.addFragment(couponsFragment, getString(R.string.user_event_coupons_tab_title))

        viewPager.adapter = adapter

        // The tabs live in the activity's toolbar, not in this fragment's layout
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(viewPager)
    }
}
