/*
 * Navigates to the invited user's profile when the avatar is tapped. invoke casts the listener to
 * InvitationsFragment, so passing any other InvitationActionListener throws ClassCastException.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.domain.user.UserDomainModel
import actions.InvitationActionListener
import navigation.ComponentIntents

internal class InvitationAvatarClickAction(
    private val fragment: InvitationActionListener,
    private val user: UserDomainModel
) :
    Function0<Unit> {

    override fun invoke() {
        with(fragment as InvitationsFragment) { navigateFromFragment(ComponentIntents.openProfile(user.id)) }
    }
}
