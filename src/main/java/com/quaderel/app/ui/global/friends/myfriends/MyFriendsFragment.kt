/*
 * Drives the friends list from MyFriendsViewModel. The stored friends, paged, fill the adapter,
 * while a FriendsPageState tells whether another server page exists and which offset to ask from.
 * Scrolling to the bottom uses that state to request the next page, and pulling to refresh
 * requests the first page again. A friends-search result returned through onActivityResult opens
 * that friend's profile. On view creation the fragment updates the friends and loads the first
 * page, and on a fresh start it follows an invitation deep link.
 */
package com.quaderel.app.ui.global.friends.myfriends

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import friendlist.FriendsAdapter
import inboxthread.FriendsPageState
import inboxthread.RefreshFriendsState
import kotlinx.android.synthetic.main.fragment_my_friends.*
import livedata.observe
import navigation.ComponentDirections
import navigation.ComponentIntents

/**
 * The friends tab: my friends page by page as the list is scrolled (pull to load them again), a tap
 * (or the toolbar's search) opens the friend's profile; the invitations button opens the
 * invitations, as does a deep link of an invitation notification (ProfileRoute's "deep_link").
 */
class MyFriendsFragment : Fragment() {

    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: MyFriendsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyFriendsViewModel::class.java)
    }

    /**
     * Null before the first page arrives and while a next page loads, so scrolling asks for at
     * most one page at a time.
     */
    private var pageState: FriendsPageState? = null

    /**
     * Made with the fragment, so the same adapter is set on each new view in onViewCreated.
     */
    private val adapter = FriendsAdapter { friend -> navigateFromFragment(ComponentIntents.openProfile(friend.user.id)) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 423 is the friends search's request code.
        if (requestCode == 423 && resultCode == Activity.RESULT_OK && data != null) {
            // The result carries the chosen IPerson as a Serializable extra under
            // SEARCH_RESULT_FRIEND, and its id opens the profile.
            navigateFromFragment(ComponentIntents.openProfile((data.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson).id))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle("")
        setupSearchListener(SearchConfig.FriendsSearchConfig, false)
        my_friends_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        my_friends_recycler_view.adapter = adapter
        my_friends_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val page = pageState ?: return
                // canScrollVertically(1) is false once the list can move no further down, that is,
                // at its bottom.
                if (!page.isLastPageLoaded && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the request so that more scroll events don't repeat it. The
                    // next FriendsPageState sets it again; a failed next page posts one with the
                    // same offset, so scrolling retries it.
                    pageState = null
                    viewModel.loadFriends(page.offset)
                }
            }
        })
        my_friends_swipe_refresh_layout.setOnRefreshListener { viewModel.refreshFriends() }
        my_friends_invitations_button.setOnClickListener { openInvitations() }

        observe(viewModel.myFriendsLiveData, viewLifecycleOwner) { friends ->
            adapter.submitList(friends)
            if (friends.isEmpty()) my_friends_empty_text_view.show() else my_friends_empty_text_view.hide()
        }
        // Only FriendsPageState carries paging data; any other state leaves pageState unchanged.
        observe(viewModel.stateLiveData, viewLifecycleOwner) { if (it is FriendsPageState) pageState = it }
        observe(viewModel.refreshStateLiveData, viewLifecycleOwner) { state ->
            my_friends_swipe_refresh_layout.isRefreshing = false
            if (state is RefreshFriendsState) pageState = state.pageState
        }
        // Only first-page loads post here; refreshFriends posts no loading state, so its spinner
        // is ended in the observer above.
        observe(viewModel.loadingScreenLiveData, viewLifecycleOwner) { my_friends_swipe_refresh_layout.isRefreshing = it }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }

        // Runs on every view creation and stores the friends made since the last update.
        viewModel.updateMyFriends()
        viewModel.loadFriends(null)
        // Requiring no saved state and removing the argument keep one deep link from reopening the
        // invitations after a recreation or a return to this fragment.
        if (savedInstanceState == null && arguments?.getString("deep_link") != null) {
            arguments?.remove("deep_link")
            openInvitations()
        }
    }

    private fun openInvitations() {
        navigateFromFragment(ComponentDirections(R.id.action_myFriendsFragment_to_invitationsFragment, Bundle()))
    }
}
