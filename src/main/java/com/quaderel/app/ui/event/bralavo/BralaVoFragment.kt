/*
 * Shows the feed wall for the component in the fragment's arguments. The view model is configured
 * and loaded once in onCreate, and each new view binds the thread list, the swipe refresh, the
 * empty placeholder and the add-post button to it. State objects from the view model choose the
 * reaction: stopping the spinner, a snackbar, the empty placeholder, or one thread's options
 * dialog. Posting and opening a thread need the view model's channel id and do nothing while it is
 * null, whereas editing uses the thread's own channel id.
 */
package com.quaderel.app.ui.event.bralavo

import navigation.ComponentIntents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigator
import app.ui.callbacks.CallbackDispatcher
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import bralavo.BralaVoEmptyState
import bralavo.BralaVoErrorState
import bralavo.BralaVoRefreshErrorState
import bralavo.BralaVoRefreshedState
import bralavo.BralaVoState
import bralavo.BralaVoThreadDeletedState
import bralavo.BralaVoThreadOptionsState
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.show
import feedwalldomain.BralaVoThreadModel
import kotlinx.android.synthetic.main.fragment_bralavo.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The feed wall (arguments "component", "deep_link"): the threads of the wall's default
 * channel, refreshed by a swipe; a thread opens, is liked, and the user's own one edited or
 * deleted from its options; a new thread is posted.
 */
class BralaVoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The "component" argument is cast as a ComponentDomainModel, so the fragment needs it set
     * before first use.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(BralaVoViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so a view recreated on return from another
        // screen does not load the wall again.
        viewModel.setBralaVoParameters(component)
        viewModel.loadBralaVo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bralavo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // The adapter is given the screen width in pixels.
        val adapter = BralaVoThreadsRecyclerAdapter(this, resources.displayMetrics.widthPixels)
        bralavo_recycler_view.adapter = adapter
        // The swipe goes through CallbackDispatcher kind 0, while the empty placeholder calls
        // refreshData directly.
        bralavo_swipe_refresh_layout.setOnRefreshListener(CallbackDispatcher(this, 0))
        bralavo_empty_placeholder.setOnClickListener { viewModel.refreshData() }
        bralavo_add_post_button.setOnClickListener {
            // A tap does nothing until the view model knows the channel id.
            val channelId = viewModel.channelId ?: return@setOnClickListener
            navigateFromFragment(
                ComponentDirections(R.id.action_bralavoFragment_to_postBralaVoThreadFragment,
                    PostBralaVoThreadFragment.newThreadArguments(component.eventId, component.id, channelId))
            )
        }
        observe(viewModel.threadsLiveData, viewLifecycleOwner) { adapter.submitList(it) }
        // shown again (back from a post written or edited, or a thread): what is stored now
        viewModel.showStoredThreads()
        // Registered after the stored threads are requested; updateState handles each state kind.
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::updateState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    private fun updateState(state: BralaVoState) {
        when (state) {
            // Only a successful refresh shows the green snackbar, while both error states just
            // stop the spinner.
            BralaVoRefreshedState -> {
                bralavo_swipe_refresh_layout.isRefreshing = false
                showFragmentSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
            BralaVoRefreshErrorState, BralaVoErrorState -> bralavo_swipe_refresh_layout.isRefreshing = false
            // The placeholder shown here reloads the wall through refreshData when tapped.
            BralaVoEmptyState -> bralavo_empty_placeholder.show()
            BralaVoThreadDeletedState ->
                showFragmentSnackbar(getString(R.string.bralavo_thread_deleted), R.color.snackbar_green_background_color)
            is BralaVoThreadOptionsState -> showThreadOptions(state.thread)
        }
    }

    /** The options of the user's own thread: edit it or delete it. */
    private fun showThreadOptions(thread: BralaVoThreadModel) {
        // Item 0 opens the edit screen with the thread's own channel id, id and content, and any
        // other item deletes the thread.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.bralavo_edit), getString(R.string.bralavo_delete))) { _, which ->
                if (which == 0) {
                    navigateFromFragment(
                        ComponentDirections(R.id.action_bralavoFragment_to_postBralaVoThreadFragment,
                            PostBralaVoThreadFragment.editThreadArguments(component.eventId, component.id, thread.channelId, thread.id, thread.content))
                    )
                } else {
                    // The snackbar for BralaVoThreadDeletedState is not shown here; it comes
                    // through stateLiveData to updateState.
                    viewModel.deleteThread(thread)
                }
            }
            .show()
    }

    /** A thread's screen, its row's views shared with it (BralaVoThreadClickListener). */
    fun openThread(threadId: Int, extras: FragmentNavigator.Extras) {
        // Like posting, this does nothing until the channel id is known, and the shared-view
        // extras are passed along with the navigation.
        val channelId = viewModel.channelId ?: return
        navigateFromFragment(
            ComponentDirections(R.id.action_bralavoFragment_to_bralaVoThreadFragment,
                BralaVoThreadFragment.arguments(component.eventId, component.id, channelId, threadId)),
            extras
        )
    }

    /** An author's profile (a tap on a thread's author). */
    fun openUserProfile(userId: String) {
        // Uses only the author's id; no channel or component is involved.
        navigateFromFragment(ComponentIntents.openProfile(userId))
    }
}
