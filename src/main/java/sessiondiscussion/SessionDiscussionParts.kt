package sessiondiscussion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionAdapter
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.instytutwolnosci.R
import discussionmodel.SessionDiscussionItem

/** What the discussion list asks of its screen. */
interface SessionDiscussionCallbacks {
    /** Likes the question, or takes the like back. */
    fun onLikeClicked(item: SessionDiscussionItem)

    /** Opens the question's options (deleting one's own question) at [anchor]. */
    fun onOptionsClicked(anchor: View, item: SessionDiscussionItem)
}

/** A question row (item_session_discussion). */
class SessionDiscussionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: PersonView = itemView.findViewById(R.id.item_session_discussion_person_view)
    val text: TextView = itemView.findViewById(R.id.item_session_discussion_text_view)
    val optionsButton: ImageView = itemView.findViewById(R.id.item_session_discussion_options_button)
    val likesCount: TextView = itemView.findViewById(R.id.item_session_discussion_likes_count_text_view)
    /** The mark of a question the user likes. */
    val likeButton: ImageView = itemView.findViewById(R.id.item_session_discussion_liked_image_view)
    /** The like button itself. */
    val replyButton: View = itemView.findViewById(R.id.item_session_discussion_like_button)
}

/** A tap in a question row: [kind] 0 the liked mark and 1 the like button (like or unlike), 2 the options. */
class DiscussionClickListener(
    private val adapter: SessionDiscussionAdapter,
    private val item: SessionDiscussionItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> adapter.hostCallbacks.onLikeClicked(item)
            else -> adapter.hostCallbacks.onOptionsClicked(view, item)
        }
    }
}

