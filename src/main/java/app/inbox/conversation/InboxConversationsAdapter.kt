package app.inbox.conversation

import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.time.AgendaDateFormatter
import app.ui.tickets.TicketDiffCallback
import com.quaderel.app.ui.isUnread
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import inbox.InboxConversationItem

/**
 * The inbox's rows: the other user's avatar, the thread's title, its latest message and time, in
 * bold while unread. A tap opens the thread, a long tap moves it into or out of the archive.
 */
class InboxConversationsAdapter(
    private val onClick: (InboxConversationItem) -> Unit,
    private val onLongClick: (InboxConversationItem) -> Unit
) : PagedListAdapter<InboxConversationItem, InboxConversationsAdapter.ConversationViewHolder>(
    TicketDiffCallback(7) as DiffUtil.ItemCallback<InboxConversationItem>
) {

    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showTitle(title: String) {
            itemView.findViewById<TextView>(R.id.conversation_title_text_view).text = title
        }

        fun showMessage(message: String) {
            itemView.findViewById<TextView>(R.id.conversation_message_text_view).text = message
        }

        fun showTimestamp(timestamp: String) {
            itemView.findViewById<TextView>(R.id.conversation_timestamp_text_view).text =
                AgendaDateFormatter.formatTime(timestamp, DateFormat.is24HourFormat(itemView.context))
        }

        fun showUser(user: UserDomainModel?) {
            user?.let { itemView.findViewById<AvatarView>(R.id.conversation_avatar_view).setPersonAvatar(it) }
        }

        fun showUnread(isUnread: Boolean) {
            val style = if (isUnread) Typeface.BOLD else Typeface.NORMAL
            itemView.findViewById<TextView>(R.id.conversation_title_text_view).setTypeface(null, style)
            itemView.findViewById<TextView>(R.id.conversation_message_text_view).setTypeface(null, style)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_conversation, parent, false)
    )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.showTitle(item.title)
        holder.showMessage(item.message)
        holder.showTimestamp(item.timestamp)
        holder.showUser(item.user)
        holder.showUnread(item.isUnread())
        holder.itemView.setOnClickListener { onClick(item) }
        holder.itemView.setOnLongClickListener {
            onLongClick(item)
            true
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int, payloads: MutableList<Any>) {
        val events = payloads.filterIsInstance<List<*>>().takeIf { it.isNotEmpty() }?.flatten()
        if (events == null) {
            onBindViewHolder(holder, position)
            return
        }
        val item = getItem(position) ?: return
        holder.itemView.setOnClickListener { onClick(item) }
        holder.itemView.setOnLongClickListener {
            onLongClick(item)
            true
        }
        events.forEach { event ->
            when (event) {
                is ConversationTimestampEvent -> holder.showTimestamp(event.timestamp)
                is ConversationMessageEvent -> holder.showMessage(event.message)
                is ConversationTitleEvent -> holder.showTitle(event.title)
                is ConversationUserEvent -> holder.showUser(event.user)
                is ConversationUnreadEvent -> holder.showUnread(event.isUnread)
            }
        }
    }
}
