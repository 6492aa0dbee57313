/*
 * Shows the moderator panel for the component passed in the arguments. In onViewCreated it asks
 * the view model for the event's moderator accesses and shows them as one list, exhibitors first
 * and then speakers. Tapping an exhibitor opens its own screen with the event id, exhibitor id,
 * name and sold-out flag. The loading overlay and error messages follow the view model's event
 * live data. Injection in onAttach has to come before the lazy view model is first read.
 */
package com.quaderel.app.ui.event.moderator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.moderator.adapter.ModeratorListAdapter
import com.quaderel.app.ui.event.moderator.adapter.ModeratorListItem
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_moderator.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import ui.loading.ProgressOverlay
import javax.inject.Inject

/** The moderator panel (argument "component"): the exhibitors and speakers the user moderates. */
class ModeratorFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read once, on first use. requireArguments throws if the fragment has no arguments, and the
     * cast fails if "component" is missing.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /**
     * Lazy so that viewModelFactory, set by injectFragment in onAttach, already holds a value when
     * the view model is first read.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ModeratorViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_moderator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // Only exhibitor rows report taps. The bundle carries the exhibitor's soldOut as it is,
        // null included.
        val adapter = ModeratorListAdapter { exhibitor ->
            navigateFromFragment(
                ComponentDirections(
                    R.id.action_moderatorFragment_to_exhibitorModeratorFragment,
                    ExhibitorModeratorFragment.arguments(component.eventId, exhibitor.id, exhibitor.name, exhibitor.soldOut)
                )
            )
        }
        moderator_recycler_view.adapter = adapter
        // Observed with viewLifecycleOwner, so a re-created view gets one observer. For example, 2
        // exhibitors and 1 speaker give 3 rows, with the speaker last.
        observe(viewModel.accessesLiveData, viewLifecycleOwner) { accesses ->
            val items = accesses.exhibitors.map { ModeratorListItem.Exhibitor(it) } + accesses.speakers.map { ModeratorListItem.Speaker(it) }
            adapter.submitList(items)
            // The empty text shows only when both lists are empty.
            if (items.isEmpty()) moderator_empty_text_view.show() else moderator_empty_text_view.hide()
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs every time the view is created, for example on coming back from an exhibitor's
        // screen.
        viewModel.loadModeratorAccesses(component.eventId)
    }
}
