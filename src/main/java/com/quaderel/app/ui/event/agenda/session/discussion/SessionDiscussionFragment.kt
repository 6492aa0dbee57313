/*
 * Shows a session's discussion in a list fed by SessionDiscussionViewModel and sends taps back
 * into it. onViewCreated builds the adapter and list, ties pull-to-refresh to loadDiscussion and
 * the add button to the question form, and observes the list, loading, state and network streams
 * for the view's lifetime; only then does it set the discussion source, which starts the loads.
 * The adapter reports like and options taps through SessionDiscussionCallbacks. The options popup
 * answers through DiscussionOptionsListener with the row position it was opened for, and
 * onDeleteClicked looks that position up again in the adapter's current list.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.callbacks.SessionFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.agenda.session.discussion.popup.SessionDiscussionOptionsPopup
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import discussion.DiscussionSource
import discussionpopup.DiscussionOptionsListener
import discussionmodel.SessionDiscussionItem
import livedata.observe
import navigation.ComponentIntents
import sessiondiscussion.SessionDiscussionCallbacks

/**
 * A session's discussion tab: its questions, newest first (pull to load them again), liking them,
 * the options of a question (its author's profile, report, and delete for one's own), and the
 * button that opens the question form.
 */
class SessionDiscussionFragment : Fragment(), SessionDiscussionCallbacks, DiscussionOptionsListener {

    /**
     * Filled by injectFragment in onAttach; the lazy viewModel reads it on first use, so nothing
     * may touch viewModel before attach.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args: SessionFragmentArgs by navArgs()

    private lateinit var adapter: SessionDiscussionAdapter

    private val viewModel: SessionDiscussionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SessionDiscussionViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs first, so the factory is in place before any later lifecycle step builds
        // the view model.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_session_discussion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SessionDiscussionAdapter(this)
        view.findViewById<RecyclerView>(R.id.session_discussion_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@SessionDiscussionFragment.adapter
        }
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.session_discussion_swipe_refresh_layout)
        swipe.setOnRefreshListener { viewModel.loadDiscussion() }
        view.findViewById<View>(R.id.session_discussion_add_button).setOnClickListener {
            navigateFromFragment(AddDiscussionQuestionFragment.directions(args))
        }
        // Each paged list from the view model replaces the adapter's list; a new discussion source
        // brings a new list.
        observe(viewModel.discussionLiveData, viewLifecycleOwner) { adapter.submitList(it) }
        // The spinner follows the view model's load: it is set to true when a load starts and to
        // false on both success and failure.
        observe(viewModel.loadingScreenLiveData, viewLifecycleOwner) { swipe.isRefreshing = it }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is SessionDiscussionUIModel.QuestionDeleted) {
                showFragmentSnackbar(getString(R.string.session_question_deleted), R.color.snackbar_green_background_color)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Called after every observer is registered. It stores the source, which the view model
        // turns into the paged list, and starts the session, profile and question loads.
        viewModel.setDiscussionSource(DiscussionSource(args.eventId, args.componentId, args.sessionId))
    }

    override fun onLikeClicked(item: SessionDiscussionItem) {
        viewModel.onLikeClicked(item)
    }

    /** The options popup of a question (only a question with a shown author has the options button). */
    override fun onOptionsClicked(anchor: View, item: SessionDiscussionItem) {
        // The popup gets the row's adapter position, found from the row that holds the tapped
        // anchor, together with the author. Both use !!, so this throws if the anchor is not
        // inside a list row or the question has no user. The popup opens at the bottom of the list
        // with this fragment as its listener.
        val list = requireView().findViewById<RecyclerView>(R.id.session_discussion_recycler_view)
        SessionDiscussionOptionsPopup(requireActivity(), list.getChildAdapterPosition(list.findContainingItemView(anchor)!!), item.user!!,
            viewModel.isOwnQuestion(item), layoutInflater.inflate(R.layout.popup_session_discussion_options, null))
            .apply { listener = this@SessionDiscussionFragment }
            .showAtLocation(list, Gravity.BOTTOM, 0, 0)
    }

    override fun onDeleteClicked(position: Int) {
        // Uses the position captured when the popup opened. Nothing happens when the adapter has
        // no list yet or the item at that position is not loaded (null).
        adapter.currentList?.get(position)?.let { viewModel.deleteQuestion(it.id) }
    }

    override fun onUserProfileClicked(user: UserDomainModel) {
        // Goes through onAvatarClicked, so both routes open the same profile screen.
        onAvatarClicked(user.id)
    }

    /** The app has no way to report a question (no report request), so the entry only closes the popup. */
    override fun onComplainClicked(position: Int) = Unit

    /** Opens the profile of the question's author. */
    fun onAvatarClicked(userId: String) {
        navigateFromFragment(ComponentIntents.openProfile(userId))
    }
}
