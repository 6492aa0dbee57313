/*
 * Shows a paged inbox thread as chat bubbles, choosing each row's layout by whether the message
 * author's id equals currentUserId. Rows are diffed with MessageDiffs.DIFF_CALLBACK. When an
 * update carries payloads, only the changed text, timestamp, author or delivery state is redrawn.
 * Otherwise the full bind fills the date header and the content, and for the user's own messages
 * it also applies the event colors. The fragment serves as the InboxCallbacks object handed to
 * every holder on a full bind.
 */
package app.inbox.thread

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import inboxmodel.InboxListItem
import extensions.hide
import extensions.show

class InboxMessagesAdapter(
    fragment: InboxThreadFragment,
    val currentUserId: String,
    val eventColors: EventColorsDomainModel?
) : PagedListAdapter<InboxListItem, RecyclerView.ViewHolder>(MessageDiffs.DIFF_CALLBACK as DiffUtil.ItemCallback<InboxListItem>) {

    /**
     * This compiles only because the fragment type implements InboxCallbacks; the same object is
     * assigned to each holder on a full bind.
     */
    val callbacks: InboxCallbacks = fragment

    // View type 0 is a message sent by the current user, 1 is a message from someone else.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val user = item?.message?.user
        // A placeholder row (null item) or a message without a user gives a null id, which never
        // equals the non-null currentUserId, so such rows use the received layout.
        return if (user?.id != currentUserId) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            SentMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_inbox_message, parent, false))
        } else if (viewType == 1) {
            ReceivedMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_someones_inbox_message, parent, false))
        } else {
            throw IllegalStateException("Unknown view type in inbox thread!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as MessageViewHolder
        val item = getItem(i)
        val callbacks = callbacks

        fun bindThisMessage() {
            when (holder) {
                is SentMessageViewHolder -> {
                    // A null item, as a paging placeholder is, skips binding, so the recycled
                    // views keep whatever they showed before.
                    item?.let {
                        // Without event colors the layout's own colors stay; with them, parseColor
                        // throws IllegalArgumentException on any value that is not a color string
                        // such as #RRGGBB.
                        eventColors?.let { colors ->
                            val backgroundColor = Color.parseColor(colors.mainColor)
                            val textColor = Color.parseColor(colors.mainTextColor)
                            holder.itemView.findViewById<View>(R.id.my_message_background_view)
                                .backgroundTintList = ColorStateList.valueOf(backgroundColor)
                            holder.itemView.findViewById<TextView>(R.id.my_message_text_view).setTextColor(textColor)
                            holder.itemView.findViewById<TextView>(R.id.my_message_timestamp_text_view)
                                .setTextColor(textColor)
                        }
                        val sectionView = holder.itemView.findViewById<TextView>(R.id.my_message_section_text_view)
                        // Visibility follows the item's showSection flag, while the header text is
                        // always set from the message timestamp, whether it is shown or hidden.
                        if (it.showSection) {
                            sectionView.show()
                        } else {
                            sectionView.hide()
                        }
                        val message = it.message
                        sectionView.text = holder.formatDate(message.timestamp)
                        // Only sent holders keep the message itself; received holders get the
                        // callbacks but no message reference.
                        holder.inboxMessage = message
                        holder.callbacks = callbacks
                        holder.showMessage(message.text)
                        holder.showTimestamp(message.timestamp)
                        holder.showState(message.state)
                    }
                }
                is ReceivedMessageViewHolder -> {
                    item?.let {
                        holder.callbacks = callbacks
                        val sectionView = holder.itemView.findViewById<TextView>(R.id.someones_message_section_text_view)
                        if (it.showSection) {
                            sectionView.show()
                        } else {
                            sectionView.hide()
                        }
                        val message = it.message
                        sectionView.text = holder.formatDate(message.timestamp)
                        holder.showMessage(message.text)
                        holder.showTimestamp(message.timestamp)
                        // Received rows show the author instead of a delivery state.
                        holder.showUser(message.user)
                    }
                }
            }
        }

        bindThisMessage()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        holder as MessageViewHolder

        // An empty payload list means a full rebind. Otherwise every payload is read, and each
        // must be a List of update events.
        if (payloads.isNotEmpty()) {
            // Each payload is cast to a List. For payloads [[MessageEvent], [TimestampEvent,
            // StateEvent]], flatMap yields three events that are applied in that order. A payload
            // that is not a List throws ClassCastException.
            val events = payloads.flatMap { it as List<InboxMessageUpdatePayload> }
            events as List<InboxMessageUpdatePayload>
            events.forEach {
                when (it) {
                    is MessageEvent -> {
                        holder.showMessage(it.message)
                    }
                    is TimestampEvent -> {
                        holder.showTimestamp(it.timestamp)
                    }
                    is UserEvent -> {
                        // Author changes apply only to received rows and state changes only to
                        // sent rows; an event that does not match the holder type is dropped.
                        if (holder is ReceivedMessageViewHolder) {
                            holder.showUser(it.user)
                        }
                    }
                    is StateEvent -> {
                        if (holder is SentMessageViewHolder) {
                            holder.showState(it.state)
                        }
                    }
                }
            }
        } else {
            // No payloads means a full rebind through the two-argument overload.
            onBindViewHolder(holder, i)
        }
    }
}
