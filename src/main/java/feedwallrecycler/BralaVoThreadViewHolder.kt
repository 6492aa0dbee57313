/*
 * Holds the views of one feed-wall thread row, each looked up once when the holder is built, so
 * binding needs no further lookups. BralaVoThreadsRecyclerAdapter fills these views and sets the
 * click listeners on them, and BralaVoThreadClickListener passes the holder along when the adapter
 * builds the transition extras.
 */
package feedwallrecycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.instytutwolnosci.R

/** A feed-wall thread row (item_thread); BralaVoThreadsRecyclerAdapter binds it. */
class BralaVoThreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each property is typed non-null, so a layout without one of these ids makes this constructor
     * throw rather than hold a null.
     */
    val personView: PersonView = view.findViewById(R.id.item_thread_person_view)
    val threadAttachmentImageView: ImageView = view.findViewById(R.id.item_thread_attachment_image_view)
    val contentView: TextView = view.findViewById(R.id.item_thread_content_text_view)
    val likesCounter: TextView = view.findViewById(R.id.item_thread_likes_counter_text_view)
    val commentsCounter: TextView = view.findViewById(R.id.item_thread_comments_counter_text_view)
    /**
     * The filled heart stands for unliking (BralaVoItemClickListener kind 0) and the unfilled one
     * for liking (kind 1); both call toggleThreadLike.
     */
    val threadLikeButtonFilled: ImageView = view.findViewById(R.id.item_thread_like_filled_button)
    val likeUnfilledButton: ImageView = view.findViewById(R.id.item_thread_like_unfilled_button)
    val commentButton: ImageView = view.findViewById(R.id.item_thread_comment_button)
    /**
     * Kind 2 of BralaVoItemClickListener: the option popup for the user's own thread.
     */
    val optionsButton: ImageView = view.findViewById(R.id.item_thread_options_button)
    val dividerView: View = view.findViewById(R.id.item_thread_divider_view)
    /**
     * setContent on this view cuts the comment text to two lines unless expanded.
     */
    val lastCommentView: BralaVoLastCommentView = view.findViewById(R.id.item_thread_last_comment_view)
    val lastCommentAvatarView: AvatarView = view.findViewById(R.id.item_thread_last_comment_avatar_view)
    val lastCommentDate: TextView = view.findViewById(R.id.item_thread_last_comment_date_text_view)
    val lastCommentAuthorView: TextView = view.findViewById(R.id.item_thread_last_comment_author_text_view)
}
