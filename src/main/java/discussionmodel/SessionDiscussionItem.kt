package discussionmodel

import com.quaderel.domain.user.UserDomainModel

/** A question of a session discussion as its list shows it; [user] is null for an anonymous one. */
data class SessionDiscussionItem(
    val id: Int,
    val text: String,
    val timestamp: Long,
    val likesCount: Int,
    val isLiked: Boolean,
    val user: UserDomainModel?,
)
