/*
 * Shows a paged list of friends, where each row is bound from its FriendListItem's user and a tap
 * on the row hands that item to onClick. DIFF_CALLBACK matches rows by user id and compares them
 * by the item's data-class equality, so PagedListAdapter redraws only the rows that changed.
 */
package friendlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.instytutwolnosci.R

/**
 * The rows of a friends list (my friends, the recipients of a new inbox thread): avatar, name and
 * company; a tap hands the friend to [onClick].
 */
class FriendsAdapter(
    private val onClick: (FriendListItem) -> Unit
) : PagedListAdapter<FriendListItem, FriendsAdapter.FriendViewHolder>(DIFF_CALLBACK) {

    /**
     * The holder keeps no view references, so each bind looks its views up again.
     */
    class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FriendViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_friend, parent, false)
    )

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        /**
         * A PagedList holds null for items not yet loaded; such a row is skipped and keeps
         * whatever it showed last.
         */
        val item = getItem(position) ?: return
        holder.itemView.findViewById<AvatarView>(R.id.friend_avatar_view).setPersonAvatar(item.user)
        holder.itemView.findViewById<TextView>(R.id.friend_name_text_view).text =
            "${item.user.firstName} ${item.user.lastName}"
        /**
         * listOfNotNull drops a missing part: "Manager" and "Acme" give "Manager, Acme", only
         * "Acme" gives "Acme", and neither gives an empty line.
         */
        holder.itemView.findViewById<TextView>(R.id.friend_company_text_view).text =
            listOfNotNull(item.user.position, item.user.company).joinToString(", ")
        /**
         * The listener is set again on every bind, so it always captures the item now bound to
         * this row.
         */
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendListItem>() {
            // Two rows are the same friend when their user ids match, even if other user fields
            // changed.
            override fun areItemsTheSame(oldItem: FriendListItem, newItem: FriendListItem) = oldItem.user.id == newItem.user.id
            // The data-class equals compares the whole user, so any changed field redraws the row.
            override fun areContentsTheSame(oldItem: FriendListItem, newItem: FriendListItem) = oldItem == newItem
        }
    }
}
