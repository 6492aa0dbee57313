/*
 * Binds an invitation row through bindUser, a static helper that Java callers can reach. It shows
 * the user on the avatar and makes a tap on the avatar run InvitationAvatarClickAction for that
 * user and listener. It also writes the first and last name with one space between them.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import actions.InvitationActionListener
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R

/** An invitation row (InvitationsAdapter): the other user's avatar, which opens their profile, and name. */
class FriendInvitationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun bindUser(itemView: View, user: UserDomainModel, listener: InvitationActionListener) {
            val avatar = itemView.findViewById<AvatarView>(R.id.friend_invitation_avatar_view)
            avatar.setPersonAvatar(user)
            // The action is built on each bind, so a recycled row's avatar acts for the user bound
            // last.
            val openProfile = InvitationAvatarClickAction(listener, user)
            avatar.setOnClickListener { openProfile() }
            itemView.findViewById<TextView>(R.id.friend_invitation_name_text_view).text = "${user.firstName} ${user.lastName}"
        }
    }
}
