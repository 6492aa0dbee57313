/*
 * Binds InboxViewModel's thread list to the adapter and the main toolbar. Each InboxPageLoaded
 * leaves lastThreadId and hasMore behind, and the scroll listener uses them to request the next
 * page when the list reaches its bottom. Pull to refresh and the first load request the first
 * page. The toolbar's archive button switches the view model between the inbox and the archive,
 * then redraws itself from isArchiveShown.
 */
package com.quaderel.app.ui.global.inbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inbox.conversation.InboxConversationsAdapter
import app.ui.clicks.ClickDispatcher
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentArgs
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import inbox.InboxConversationItem
import kotlinx.android.synthetic.main.fragment_inbox.*
import livedata.observe
import navigation.ComponentDirections
import javax.inject.Inject

/**
 * The inbox tab: the user's threads, the last changed first, loaded page by page as the list is
 * scrolled; pull to load them again, a tap opens a thread, a long tap archives it (or takes it
 * out of the archive), the app bar's archive button switches between the inbox and the archive,
 * the add button starts a new thread (ClickDispatcher 7).
 */
class InboxFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: InboxViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InboxViewModel::class.java)
    }

    /**
     * Paging cursor taken from the last loaded page.
     */
    private var lastThreadId: Int? = null
    /**
     * Starts false, so no next page is requested before the first page arrives.
     */
    private var hasMore = false

    /**
     * The second callback receives the long-tapped item and moves it into or out of the archive.
     */
    private val adapter = InboxConversationsAdapter(::openThread) { viewModel.archiveThread(it) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_inbox, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inbox_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        inbox_recycler_view.adapter = adapter
        inbox_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    // Set false before the request so that more scroll events don't repeat it.
                    // Only a new InboxPageLoaded sets it again, so after a failed page paging
                    // stops until a refresh.
                    hasMore = false
                    viewModel.loadThreads(lastThreadId)
                }
            }
        })
        // A null id loads the first page; its loading state on loadingScreenLiveData also ends the
        // spinner.
        inbox_swipe_refresh_layout.setOnRefreshListener { viewModel.loadThreads(null) }
        inbox_add_thread_button.setOnClickListener(ClickDispatcher(this, 7))
        // The toolbar belongs to the activity; without a view of that id, the archive controls are
        // skipped.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setTitle("")
            // The flag lives in the view model, so a recreated view draws the button as it was.
            setArchiveButton(viewModel.isArchiveShown)
            setOnArchiveClickListener {
                // toggleArchive switches the list and loads its first page; the button is then
                // drawn from the new value.
                viewModel.toggleArchive()
                setArchiveButton(viewModel.isArchiveShown)
            }
        }

        observe(viewModel.threadsLiveData, viewLifecycleOwner) { threads ->
            adapter.submitList(threads)
            if (threads.isEmpty()) inbox_empty_text_view.show() else inbox_empty_text_view.hide()
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is InboxPageLoaded) {
                // Every InboxPageLoaded moves the cursor, including the first page of a refresh or
                // an archive switch, which resets it to that page.
                lastThreadId = state.page.lastThreadId
                hasMore = state.page.hasMore
            }
        }
        observe(viewModel.loadingScreenLiveData, viewLifecycleOwner) { inbox_swipe_refresh_layout.isRefreshing = it }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Loads the first page of whichever list the view model currently shows.
        viewModel.loadThreads(null)
    }

    private fun openThread(item: InboxConversationItem) {
        // The thread goes along with a null second argument; AddInboxThreadFragment fills that
        // argument with a friend's id.
        navigateFromFragment(
            ComponentDirections(
                R.id.action_inboxFragment_to_inboxThreadFragment,
                InboxThreadFragmentArgs(item.thread, null).toBundle()
            )
        )
    }
}
