/*
 * Shows one agenda session as a swipeable two-page pager, with the description page first and the
 * discussion page second. Both pages get the same arguments bundle as this fragment. The activity
 * toolbar's tab layout is linked to the pager after the adapter is set. On the first view creation
 * of this instance, a deep link in the navigation arguments can switch the pager to the discussion
 * page.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import pager.SessionPagerAdapter
import app.ui.callbacks.SessionFragmentArgs
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.instytutwolnosci.R
import qrcode.QrCodeUtils

class SessionFragment : Fragment() {

    private val navArgsLazy by navArgs<SessionFragmentArgs>()

    /**
     * Set on the first onViewCreated, so when the view is recreated for the same instance the deep
     * link is not read again.
     */
    private var argsApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of addFragment calls sets the page indexes: 0 is the description and 1 is the
        // discussion. The deep-link step below relies on index 1.
        val adapter = SessionPagerAdapter(childFragmentManager).apply {
            addFragment(SessionDescriptionFragment().apply {
                arguments = this@SessionFragment.arguments
            }, getString(R.string.agenda_description))
            addFragment(SessionDiscussionFragment().apply {
                arguments = this@SessionFragment.arguments
            }, getString(R.string.agenda_questions))
        }
        requireView().findViewById<SwipeableViewPager>(R.id.session_viewpager).adapter = adapter

        // If the activity is detached, or has no toolbar or tab layout, the pager still works but
        // shows no tabs.
        activity?.let { activity ->
            activity.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(
                requireView().findViewById(R.id.session_viewpager)
            )
        }

        if (!argsApplied) {
            argsApplied = true
            // With no deep link, the pager stays on its first page.
            val deepLink = navArgsLazy.deepLink
            if (deepLink != null) {
                // A deep link whose sixth path segment is "questions" opens the discussion tab
                if (QrCodeUtils.isValidDeepLink(deepLink) && deepLink.split("/").getOrNull(5) == "questions") {
                    requireView().findViewById<SwipeableViewPager>(R.id.session_viewpager).currentItem = 1
                }
            }
        }
    }
}
