package invitationitems

import com.quaderel.domain.user.UserDomainModel

/**
 * An element of the invitations list, [type] is its view type in InvitationsAdapter: 0 a received
 * invitation, 1 a sent one, 2 the invitations title, 3 the outgoing invitations title.
 */
open class InvitationListElement(@JvmField val type: Int) {

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as InvitationListElement).type == type

    override fun hashCode(): Int = type

    companion object {
        @JvmField
        val INVITATIONS_TITLE = InvitationListElement(2)

        @JvmField
        val OUTGOING_TITLE = InvitationListElement(3)
    }
}

/** An invitation row: the other user of the invitation. */
abstract class InvitationItem(@JvmField val user: UserDomainModel, type: Int) : InvitationListElement(type) {

    override fun equals(other: Any?): Boolean = super.equals(other) && (other as InvitationItem).user == user

    override fun hashCode(): Int = 31 * type + user.hashCode()
}

/** An invitation the user received: accept or cancel (decline) it. */
class InvitationListItem(user: UserDomainModel) : InvitationItem(user, 0)

/** An invitation the user sent, waiting for the other user: cancel (withdraw) it. */
class PendingInvitationListItem(user: UserDomainModel) : InvitationItem(user, 1)
