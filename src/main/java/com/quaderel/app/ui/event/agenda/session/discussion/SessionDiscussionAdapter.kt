/*
 * Binds paged discussion posts to rows. A full bind fills the text, the author or an anonymous
 * placeholder, the relative time, the like count and like-button visibility, and three click
 * listeners. A bind with payloads refreshes only the parts those payloads name. Avatar clicks
 * reach the host by casting hostCallbacks to SessionDiscussionFragment, so the host passed in must
 * be that fragment.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.list.diff.ItemDiffCallback
import app.time.AgendaDateFormatter
import app.time.Formatted
import app.time.HoursAgo
import app.time.MinutesAgo
import app.time.Unspecified
import extensions.hide
import extensions.show
import com.quaderel.instytutwolnosci.R
import sessiondiscussion.DiscussionClickListener
import sessiondiscussion.LikesUpdatePayload
import sessiondiscussion.SessionDiscussionCallbacks
import sessiondiscussion.SessionDiscussionUpdatePayload
import sessiondiscussion.SessionDiscussionViewHolder
import sessiondiscussion.TextUpdatePayload
import sessiondiscussion.TimeUpdatePayload
import sessiondiscussion.UserUpdatePayload
import discussionmodel.SessionDiscussionItem

class SessionDiscussionAdapter(
    val hostCallbacks: SessionDiscussionCallbacks
) : PagedListAdapter<SessionDiscussionItem, SessionDiscussionViewHolder>(DIFF_CALLBACK) {

    /**
     * Maps the result of getTimeAgo to display text. Unspecified gives the "just now" string.
     * Minutes are substituted into the minutes format string; for example, a resource of "%d min"
     * with 5 gives "5 min". Hours are filled in by getString itself. Formatted returns its date
     * text as is. Any other result gives an empty string.
     */
    fun formatTimestamp(context: Context, timestamp: Long) : String {
        val messageTime = AgendaDateFormatter.getTimeAgo(timestamp)

        return when (messageTime) {
            is Unspecified -> context.getString(R.string.time_just_now_uppercase)
            is MinutesAgo -> {
                val message = context.getString(R.string.time_duration_minutes)
                String.format(message, messageTime.minutes)
            }
            is HoursAgo -> {
                val message = context.getString(R.string.time_duration_hours, messageTime.hours)
                String.format(message)
            }
            is Formatted -> messageTime.formattedDate
            else -> ""
        }
    }

    fun bindItem(holder: SessionDiscussionViewHolder, position: Int) {
        // When getItem returns null, nothing is bound and the row keeps whatever it showed before.
        val item = getItem(position)

        if (item != null) {
            holder.text.text = item.text

            val optionsButton = holder.optionsButton
            val avatar = holder.avatar
            // Rows are recycled, so each branch sets every avatar and options-button state. The
            // anonymous branch clears the click listener and hides options, so a previous author's
            // listener and options do not carry over.
            if (item.user != null) {
                avatar.bindPerson(item.user, false, false)
                avatar.setOnAvatarClickListener {
                    with(hostCallbacks) {
                        (this as SessionDiscussionFragment)
                            .onAvatarClicked(item.user!!.id)
                    }
                }
                optionsButton.show()
            } else {
                val anonymousPostString = holder.itemView.resources.getString(R.string.session_question_anonymous_post_title)
                avatar.setNameText(anonymousPostString, "")
                // Single spaces are passed as initials, so the avatar shows no letters for
                // anonymous posts.
                avatar.setAvatarInitials(" ", " ")
                avatar.setOnAvatarClickListener { }
                optionsButton.hide()
            }

            val context = holder.itemView.context
            avatar.setDate(formatTimestamp(context, item.timestamp))

            // The count is shown as a plain number; for example, 12 becomes "12".
            val likeString = "${item.likesCount}"
            holder.likesCount.text = likeString

            // Visibility follows isLiked: the button is shown only when the item is liked, and
            // hidden otherwise.
            if (item.isLiked)
                holder.likeButton.show()
            else
                holder.likeButton.hide()

            // New listeners are built on every bind, so each one captures the item now in this
            // row. The third argument (0, 1, 2) tells the like, reply and options buttons apart
            // inside DiscussionClickListener.
            val likeButton = DiscussionClickListener(this, item, 0)
            holder.likeButton.setOnClickListener(likeButton)

            val replyButton = DiscussionClickListener(this, item, 1)
            holder.replyButton.setOnClickListener(replyButton)

            val optionsButtonObj = DiscussionClickListener(this, item, 2)
            optionsButton.setOnClickListener(optionsButtonObj)
        }
    }

    override fun onBindViewHolder(holder: SessionDiscussionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * There is one view type: every row is inflated from the same layout, without being attached
     * to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDiscussionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = R.layout.item_session_discussion
        val itemView = inflater.inflate(layout, parent, false)
        return SessionDiscussionViewHolder(
            itemView
        )
    }

    /**
     * Every payload is read, in order, and cast unchecked to a list of update payloads. Each entry
     * refreshes just its own part of the row. An empty payload list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: SessionDiscussionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Each payload must itself be a List of update payloads, or the cast throws. For
            // example, payloads [[Text], [Likes]] flatten to Text and then Likes, which are
            // applied in that order.
            payloads.flatMap { it as List<SessionDiscussionUpdatePayload> }.forEach {
                when (it) {
                    is TextUpdatePayload -> {
                        holder.text.text = it.text
                    }
                    is TimeUpdatePayload -> {
                        val date = holder.avatar
                        val context = holder.itemView.context
                        val formattedDate = formatTimestamp(context, it.timestamp)
                        date.setDate(formattedDate)
                    }
                    is UserUpdatePayload -> {
                        val optionsButton = holder.optionsButton
                        val avatar = holder.avatar
                        // Follows the same author and anonymous branches as bindItem, so a partial
                        // user update leaves the row in the same state a full bind would.
                        it.user?.let { it1 ->
                            avatar.bindPerson(it1, false, false)
                            avatar.setOnAvatarClickListener {
                                with(hostCallbacks) {
                                    (this as SessionDiscussionFragment)
                                        .onAvatarClicked(it1.id)
                                }
                            }
                            optionsButton.show()
                        } ?: run {
                            val anonymousPostString = holder.itemView.resources.getString(R.string.session_question_anonymous_post_title)
                            avatar.setNameText(anonymousPostString, "")
                            avatar.setAvatarInitials(" ", " ")
                            avatar.setOnAvatarClickListener { }
                            optionsButton.hide()
                        }
                    }
                    is LikesUpdatePayload -> {
                        // Updates the count and the button visibility together, so they stay
                        // consistent.
                        val likeString = "${it.likes}"
                        holder.likesCount.text = likeString

                        if (it.isLiked)
                            holder.likeButton.show()
                        else
                            holder.likeButton.hide()
                    }
                }
            }
        } else {
            bindItem(holder, position)
        }
    }

    companion object {

        /**
         * A single callback instance in the companion is shared by every adapter of this class and
         * passed to the PagedListAdapter constructor.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<SessionDiscussionItem>(7)
    }
}
