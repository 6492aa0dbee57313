/*
 * Hosts the business-matching screen: two pager tabs that share this fragment's view model, a
 * button to propose a new meeting, and reactions to one-shot state events. onViewCreated wires the
 * pager, the tabs and the observers before it calls setup with the component id from the
 * arguments, so anything setup posts finds its observers already registered. Choosing a person
 * needs the view model's component, and until that component is known the button does nothing. The
 * on-boarding popup also needs the event colours from the activity-scoped MainViewModel.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragmentArgs
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonParams
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentArgs
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe
import loading.LoadingObserver
import navargs.BusinessMatchingOnBoardingFragmentArgs
import navargs.BusinessMatchingOnboarding
import navigation.ComponentDirections
import pelravan.InboxThreadFound
import pelravan.InboxThreadMissing
import pelravan.MeetingRemoved
import pelravan.PelraVanState
import pelravan.ShowOnBoarding
import pelravan.StartMeeting
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A business-matching component, opened by its id (the side menu, a profile): the tabs of the
 * user's meetings waiting for an answer and accepted (PelraVanPendingFragment,
 * PelraVanAcceptedFragment), a new meeting with an attendee of the event
 * (PelraVanChoosePersonFragment), and the component's on-boarding popup on the first visit.
 */
class PelraVanFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The arguments are read lazily, and fromBundle throws if component_type or component_name is
     * missing.
     */
    val args: PelraVanFragmentArgs by lazy { PelraVanFragmentArgs.fromBundle(requireArguments()) }

    /**
     * This view model is scoped to this fragment, and the tab fragments fetch this same instance
     * through requireParentFragment.
     */
    val viewModel: PelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PelraVanViewModel::class.java)
    }

    /**
     * This view model is scoped to the activity and is the source of the event colours the popup
     * needs.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_matching, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(args.componentName)
        val pager = view.findViewById<ViewPager2>(R.id.business_matching_view_pager)
        // This fragment owns the adapter, so the tab fragments are its children. That is what lets
        // them reach the shared view model.
        pager.adapter = object : FragmentStateAdapter(this) {
            // Position 0 is the pending tab and position 1 is the accepted tab, and the tab titles
            // below use the same mapping.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) PelraVanPendingFragment() else PelraVanAcceptedFragment()
        }
        // attach creates the tabs and keeps them in sync with the pager; without it the tab layout
        // stays empty.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.business_matching_tab_layout), pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.business_matching_tab_pending else R.string.business_matching_tab_accepted)
        }.attach()
        view.findViewById<View>(R.id.business_matching_new_meeting_button).setOnClickListener { choosePerson() }

        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // setup runs after the observers are registered. Because it sits in onViewCreated, it runs
        // again each time the view is recreated.
        viewModel.setup(args.componentId)
    }

    /** The attendees of the event the component lists, to propose a meeting to one. */
    private fun choosePerson() {
        // The button does nothing until the view model has a component.
        val component = viewModel.component ?: return
        navigateFromFragment(
            ComponentDirections(
                R.id.action_pelraVanFragment_to_pelraVanChoosePersonFragment,
                PelraVanChoosePersonFragmentArgs(
                    PelraVanChoosePersonParams(component),
                    PelraVanPersonSourceDomainModel.Attendees(component.eventId, component.id)
                ).toBundle()
            )
        )
    }

    private fun onState(state: PelraVanState) {
        // A found thread opens that thread. A missing thread opens the thread screen with a null
        // thread and only the other person's id.
        when (state) {
            is ShowOnBoarding -> showOnBoarding(state.component)
            is InboxThreadFound -> openThread(InboxThreadFragmentArgs(state.thread, state.person.id))
            is InboxThreadMissing -> openThread(InboxThreadFragmentArgs(null, state.person.id))
            is StartMeeting -> showFragmentSnackbar(getString(R.string.business_matching_video_call_started), R.color.snackbar_green_background_color)
            MeetingRemoved -> showFragmentSnackbar(getString(R.string.business_matching_meeting_removed), R.color.snackbar_green_background_color)
        }
    }

    /** The popup shows the component's name and its "description" (no image is given for it). */
    private fun showOnBoarding(component: ComponentDomainModel) {
        // Without event colours the popup is not shown at all.
        val colors = mainViewModel.eventColors ?: return
        // A missing map, a missing key or a value that is not a String each give an empty
        // description.
        val description = component.additionalInfo?.get("description") as? String ?: ""
        navigateFromFragment(
            ComponentDirections(
                R.id.action_pelraVanFragment_to_pelraVanOnBoardingDialogFragment,
                BusinessMatchingOnBoardingFragmentArgs(colors, BusinessMatchingOnboarding(component.title, description, null)).toBundle()
            )
        )
    }

    private fun openThread(threadArgs: InboxThreadFragmentArgs) {
        // The thread screen's arguments travel as a bundle through the component navigation
        // directions.
        navigateFromFragment(ComponentDirections(R.id.action_pelraVanFragment_to_inboxThreadFragment, threadArgs.toBundle()))
    }
}
