/*
 * Shows one inbox thread as a list anchored to its bottom, with a field and button for sending.
 * onViewCreated reads the arguments, wires the list, button and text field, and then observes the
 * view model. When the current user arrives, the adapter is built once and, for an existing
 * thread, showThread starts paging. Scrolling to the top asks for one older page each time an
 * InboxMessagesLoaded state reports more. A ThreadCreated state replaces the -1 with the new id
 * and starts the same paging, and onResume asks for messages after the last one listed.
 */
package com.quaderel.app.ui.global.inbox.thread

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inbox.layout.InboxMessagesLoaded
import app.inbox.layout.InboxScrollListener
import app.inbox.layout.InboxThreadState
import app.inbox.layout.ThreadCreated
import app.inbox.thread.InboxCallbacks
import app.inbox.thread.InboxMessagesAdapter
import app.push.PushNotificationHandler
import app.time.AgendaDateFormatter
import app.ui.clicks.ClickDispatcher
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_inbox_thread.*
import livedata.observe
import javax.inject.Inject

/**
 * One inbox thread: its messages (older pages loaded as the list is scrolled to its top), a new
 * message sent from the field below them (ClickDispatcher 8), a message not sent tapped to send it
 * again (ClickDispatcher 9). Without a thread (threadId -1) the first message creates it, to the
 * user the arguments name.
 */
class InboxThreadFragment : Fragment(), InboxCallbacks {

    /**
     * This is lateinit and is read only through the lazy viewModel, so it must be set before
     * onViewCreated first touches viewModel, or the access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** Set by the DI graph (FragmentMembersInjector2, featureFactory0). */
    @Inject
    lateinit var tokenRepository: PushNotificationHandler

    /**
     * The arguments are parsed once, on first use. requireArguments throws if the fragment was
     * given no arguments bundle.
     */
    val args: InboxThreadFragmentArgs by lazy { InboxThreadFragmentArgs.fromBundle(requireArguments()) }

    /** The thread shown; -1 while it does not exist yet. */
    var threadId: Int = -1

    /**
     * The view model is scoped to this fragment, so it outlives a rebuilt view but not the
     * fragment.
     */
    val viewModel: InboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InboxThreadViewModel::class.java)
    }

    /**
     * This stays null until the current user arrives. It is built only once, so a later user
     * emission keeps the user id the first one gave.
     */
    private var adapter: InboxMessagesAdapter? = null
    /**
     * This is the paging cursor: the oldest timestamp of the last loaded page. It is passed to
     * loadInboxMessages for the next older page.
     */
    private var oldestMessageTimestamp: Long? = null
    private var hasOlderMessages = false
    /**
     * The subject starts with an empty string, so a subscriber has a value before the first
     * keystroke. Each afterTextChanged then pushes the whole text.
     */
    private val messageChanges = BehaviorSubject.createDefault<CharSequence>("")

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_inbox_thread, container, false)

    /** A view of the layout by id (ClickDispatcher 8 reads the message field). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing thread argument leaves -1, the marker for a thread not yet created.
        threadId = args.thread?.id ?: -1
        // stackFromEnd fills the list from the bottom, so a short thread sits just above the send
        // field.
        inbox_messages_recycler_view.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        inbox_messages_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false only at the top of the list. The flag is
                // cleared first, so a burst of scroll events sends one request, and only the next
                // InboxMessagesLoaded can re-arm it.
                if (hasOlderMessages && !recyclerView.canScrollVertically(-1)) {
                    hasOlderMessages = false
                    viewModel.loadInboxMessages(threadId, oldestMessageTimestamp)
                }
            }
        })
        view.viewTreeObserver.addOnGlobalLayoutListener(InboxScrollListener(this))
        inbox_message_send_button.setOnClickListener(ClickDispatcher(this, 8))
        // If there is no activity or no main_toolbar view, the video call listener is not set.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnVideoCallListener { viewModel.joinVideoCall() }
        inbox_message_comment_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = messageChanges.onNext(s.toString())
        })

        // onCurrentUser builds the adapter. Lists that reach the messages observer before that are
        // dropped by adapter?.
        observe(viewModel.currentUserLiveData, viewLifecycleOwner, ::onCurrentUser)
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.toUserLiveData, viewLifecycleOwner) { user ->
            user.data?.let { setMainToolbarTitle("${it.firstName} ${it.lastName}") }
        }
        observe(viewModel.messageValidationLiveData, viewLifecycleOwner) { inbox_message_send_button.isEnabled = it }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // messagesLiveData is observed only after pagedListStatusLiveData emits, and it is
        // observed again on each emission.
        observe(viewModel.pagedListStatusLiveData, viewLifecycleOwner) {
            observe(viewModel.messagesLiveData, viewLifecycleOwner) { messages -> adapter?.submitList(messages) }
        }
        viewModel.observeFields(messageChanges)
        // This is requested after every observer is registered, so its result reaches
        // onCurrentUser.
        viewModel.getCurrentLoggedInUser()
    }

    override fun onResume() {
        super.onResume()
        // A thread that does not exist yet has nothing to refresh.
        if (threadId != -1) {
            // This is the timestamp of the last listed message. With no adapter or an empty list
            // it is null, and null is passed on without parsing.
            val newest = adapter?.currentList?.lastOrNull()?.message?.timestamp
            viewModel.updateInboxMessages(threadId, newest?.let { AgendaDateFormatter.parse(it) })
        }
    }

    private fun onCurrentUser(user: UserDomainModel) {
        if (adapter == null) {
            adapter = InboxMessagesAdapter(this, user.id, null)
            if (threadId != -1) {
                showThread()
            }
        }
        inbox_messages_recycler_view.adapter = adapter
        // The other party is recipientId if it is given; otherwise it is the first thread member
        // whose id differs from the current user. With members [me, B] that is B, and it is null
        // when neither exists.
        viewModel.getThreadUser(args.recipientId ?: args.thread?.users?.firstOrNull { it.id != user.id }?.id)
    }

    /** Pages the stored messages of the thread and loads the newest from the server. */
    private fun showThread() {
        // This is reached from onCurrentUser for a thread given in the arguments, and from onState
        // once a new thread is created.
        viewModel.setupInboxMessagesLiveData(threadId)
        viewModel.loadInboxMessages(threadId, null)
        viewModel.markThreadAsRead(threadId)
    }

    private fun onState(state: InboxThreadState) {
        when (state) {
            is ThreadCreated -> {
                // From here on the fragment acts as for an existing thread, so onResume refreshes
                // it too.
                threadId = state.threadId
                showThread()
                viewModel.getInboxThread(threadId)
            }
            is InboxMessagesLoaded -> {
                // Storing the cursor and the more-flag is what re-arms the scroll-to-top request.
                oldestMessageTimestamp = state.lastMessageTimestamp
                hasOlderMessages = state.hasMore
            }
            else -> Unit
        }
    }
}
