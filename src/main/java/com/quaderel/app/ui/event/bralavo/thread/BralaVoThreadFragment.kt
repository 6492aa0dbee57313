/*
 * Shows one feed-wall thread and its comments from BralaVoThreadViewModel and passes the user's
 * actions back to it. onCreate hands the thread's ids from the arguments to the view model and
 * wires up the typed-comment stream, so loading starts per fragment instance rather than per view.
 * onViewCreated binds the views to the view model's LiveData through viewLifecycleOwner. Typed
 * text flows through _typedComment into the view model's validation, which enables or disables the
 * send button. State updates open the delete dialogs, clear the input after a comment is posted,
 * or close the screen when the thread is saved or gone.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import bralavo.BralaVoCommentDeletedState
import bralavo.BralaVoCommentPopupState
import bralavo.BralaVoCommentPostedState
import bralavo.BralaVoEmptyMessageState
import bralavo.BralaVoThreadGoneState
import bralavo.BralaVoThreadPopupState
import bralavo.BralaVoThreadSavedState
import bralavo.BralaVoThreadState
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import feedwalldomain.BralaVoLastCommentModel
import feedwallparams.BralaVoThreadParams
import io.reactivex.subjects.BehaviorSubject
import androidx.core.widget.doAfterTextChanged
import kotlinx.android.synthetic.main.fragment_bralavo_thread.*
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A feed-wall thread (arguments: see [arguments]): its text and likes, its comments, a new
 * comment, and the options of the user's own thread and comments (delete).
 */
class BralaVoThreadFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(BralaVoThreadViewModel::class.java) }

    /**
     * Starts with "", so validation has a value before the user types and the send button gets its
     * first state; being a BehaviorSubject, it hands its latest text to the view model on
     * subscription.
     */
    private val _typedComment = BehaviorSubject.createDefault("")

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    /**
     * Runs once per fragment instance, so when the view is rebuilt (for example after coming back
     * from another screen) the thread is not loaded again and the text stream is not subscribed
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        viewModel.setThreadParameters(
            BralaVoThreadParams(args.getInt(EVENT_ID), args.getInt(COMPONENT_ID), args.getInt(CHANNEL_ID), args.getInt(THREAD_ID))
        )
        viewModel.observeMessage(_typedComment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bralavo_thread, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        val adapter = CommentsAdapter()
        bralavo_thread_comments_recycler_view.adapter = adapter
        // A null Editable is passed on as "", so the subject never emits null.
        bralavo_thread_comment_edit_text.doAfterTextChanged { _typedComment.onNext(it?.toString().orEmpty()) }
        bralavo_thread_send_button.setOnClickListener {
            // Sends the raw text; the view model rejects blank text and trims what it sends.
            viewModel.postComment(bralavo_thread_comment_edit_text.text.toString())
        }
        bralavo_thread_like_button.setOnClickListener { viewModel.toggleThreadLike() }
        observe(viewModel.threadLiveData, viewLifecycleOwner) { thread ->
            bralavo_thread_author_text_view.text = thread.authorName ?: "${thread.user.firstName} ${thread.user.lastName}"
            bralavo_thread_content_text_view.text = thread.content
            bralavo_thread_likes_text_view.text = getString(R.string.bralavo_likes, thread.likesCount)
            bralavo_thread_like_button.setText(if (thread.isLiked) R.string.bralavo_unlike else R.string.bralavo_like)
            if (thread.isMine) bralavo_thread_options_button.show() else bralavo_thread_options_button.hide()
            // Set again on each thread update, so the dialog always gets the latest thread model.
            bralavo_thread_options_button.setOnClickListener {
                hideFragmentKeyboard()
                viewModel.setupThreadOptionPopup(thread)
            }
        }
        // ListAdapter diffs the new list against the shown one on a background thread and updates
        // only the rows that changed.
        observe(viewModel.commentsLiveData, viewLifecycleOwner) { adapter.submitList(it) }
        observe(viewModel.sendEnabledLiveData, viewLifecycleOwner) { bralavo_thread_send_button.isEnabled = it }
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::updateState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    /**
     * Turns each one-time screen state into a UI action; the two popup states carry the thread or
     * comment they concern.
     */
    private fun updateState(state: BralaVoThreadState) {
        when (state) {
            BralaVoEmptyMessageState ->
                showFragmentSnackbar(getString(R.string.bralavo_empty_message), R.color.snackbar_red_background_color)
            // Clearing the field fires doAfterTextChanged with "", so validation disables the send
            // button again.
            BralaVoCommentPostedState -> bralavo_thread_comment_edit_text.setText("")
            BralaVoCommentDeletedState ->
                showFragmentSnackbar(getString(R.string.bralavo_comment_deleted), R.color.snackbar_green_background_color)
            // Both a saved thread and a thread that is deleted or can no longer be read leave the
            // screen.
            BralaVoThreadSavedState, BralaVoThreadGoneState -> findNavController().popBackStack()
            is BralaVoThreadPopupState -> AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.bralavo_delete))) { _, _ -> viewModel.deleteThread() }
                .show()
            is BralaVoCommentPopupState -> AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.bralavo_delete))) { _, _ -> viewModel.deleteComment(state.comment) }
                .show()
        }
    }

    /** The comments: author, text; a long press on the user's own opens its options. */
    private inner class CommentsAdapter : ListAdapter<BralaVoLastCommentModel, CommentViewHolder>(
        object : DiffUtil.ItemCallback<BralaVoLastCommentModel>() {
            /**
             * Rows are matched by comment id; areContentsTheSame relies on the model's equals to
             * decide whether a matched row is redrawn.
             */
            override fun areItemsTheSame(old: BralaVoLastCommentModel, new: BralaVoLastCommentModel) = old.id == new.id
            override fun areContentsTheSame(old: BralaVoLastCommentModel, new: BralaVoLastCommentModel) = old == new
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bralavo_comment, parent, false))

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val comment = getItem(position)
            holder.authorTextView.text = "${comment.author.firstName} ${comment.author.lastName}"
            holder.contentTextView.text = comment.content
            // Returning true consumes the long press; the view model itself ignores comments that
            // are not the user's.
            holder.itemView.setOnLongClickListener {
                viewModel.setupCommentOptionPopup(comment)
                true
            }
        }
    }

    /**
     * Looks up both text views once per holder, so binding only sets their text.
     */
    private class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val authorTextView: TextView = view.findViewById(R.id.item_bralavo_comment_author_text_view)
        val contentTextView: TextView = view.findViewById(R.id.item_bralavo_comment_content_text_view)
    }

    companion object {
        const val EVENT_ID = "event_id"
        const val COMPONENT_ID = "component_id"
        const val CHANNEL_ID = "channel_id"
        const val THREAD_ID = "thread_id"

        /** The thread's arguments: its event, feed-wall component, channel and id. */
        fun arguments(eventId: Int, componentId: Int, channelId: Int, threadId: Int) = Bundle().apply {
            putInt(EVENT_ID, eventId)
            putInt(COMPONENT_ID, componentId)
            putInt(CHANNEL_ID, channelId)
            putInt(THREAD_ID, threadId)
        }
    }
}
