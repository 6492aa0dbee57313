/*
 * Lets the user pick a friend to write to. AddInboxThreadViewModel pages the friends as on the
 * friends tab, with a FriendsPageState giving the next offset and whether more exist. A tap
 * records the friend's id and asks the view model whether a thread with them exists. The answer
 * arrives on stateLiveData, and onState opens the existing thread or a new one, passing the
 * recorded id in both cases.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentArgs
import com.quaderel.instytutwolnosci.R
import friendlist.FriendsAdapter
import inboxthread.FriendsPageState
import inboxthread.FriendsState
import inboxthread.RefreshFriendsState
import inboxthread.ThreadExistsState
import inboxthread.ThreadNotExistsState
import kotlinx.android.synthetic.main.fragment_add_inbox_thread.*
import livedata.observe
import navigation.ComponentDirections
import javax.inject.Inject

/**
 * A new inbox thread: the user's friends, loaded page by page; a tap on a friend opens the thread
 * with them when one exists, else a new thread to them.
 */
class AddInboxThreadFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: AddInboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AddInboxThreadViewModel::class.java)
    }

    private var pageState: FriendsPageState? = null
    /**
     * Set by a tap and read when the thread check answers; another tap before the answer replaces
     * it.
     */
    private var chosenFriendId: String? = null

    private val adapter = FriendsAdapter { friend ->
        chosenFriendId = friend.user.id
        // The check takes a list of user ids; here it holds only the tapped friend.
        viewModel.checkIfThreadExists(listOf(friend.user.id))
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_add_inbox_thread, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        add_inbox_thread_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        add_inbox_thread_recycler_view.adapter = adapter
        add_inbox_thread_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val page = pageState ?: return
                if (!page.isLastPageLoaded && !recyclerView.canScrollVertically(1)) {
                    // Cleared so that only one next page is requested; the next FriendsPageState
                    // sets it again.
                    pageState = null
                    viewModel.loadFriends(page.offset)
                }
            }
        })
        add_inbox_thread_swipe_refresh_layout.setOnRefreshListener { viewModel.refreshFriends() }

        observe(viewModel.myFriendsLiveData, viewLifecycleOwner) { adapter.submitList(it) }
        // Paging states and thread-check answers share this LiveData, so onState sorts them by
        // type.
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.refreshStateLiveData, viewLifecycleOwner) { state ->
            add_inbox_thread_swipe_refresh_layout.isRefreshing = false
            if (state is RefreshFriendsState) pageState = state.pageState
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Loads only the first page; unlike the friends tab, nothing updates the friends first.
        viewModel.loadFriends(null)
    }

    private fun onState(state: FriendsState) {
        // Any other FriendsState kind is ignored here.
        when (state) {
            is FriendsPageState -> pageState = state
            is ThreadExistsState -> openThread(InboxThreadFragmentArgs(state.thread, chosenFriendId))
            is ThreadNotExistsState -> openThread(InboxThreadFragmentArgs(null, chosenFriendId))
            else -> Unit
        }
    }

    private fun openThread(args: InboxThreadFragmentArgs) {
        // Both answers take the same action. The args carry the thread, null when none exists, and
        // the chosen friend's id.
        navigateFromFragment(ComponentDirections(R.id.action_addInboxThreadFragment_to_inboxThreadFragment, args.toBundle()))
    }
}
