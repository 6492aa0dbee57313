package friendlist

import com.quaderel.domain.user.UserDomainModel

/**
 * A row of a friends list (my friends, the recipients of a new inbox thread): the friend.
 */
data class FriendListItem(@JvmField val user: UserDomainModel)
