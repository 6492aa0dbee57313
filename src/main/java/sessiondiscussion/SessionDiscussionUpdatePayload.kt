package sessiondiscussion

import com.quaderel.domain.user.UserDomainModel

/** The partial updates of a session question's row (ItemDiffCallback type 7, SessionDiscussionAdapter). */
sealed class SessionDiscussionUpdatePayload

data class TextUpdatePayload(@JvmField val text: String) : SessionDiscussionUpdatePayload()

data class LikesUpdatePayload(@JvmField val likes: Int, @JvmField val isLiked: Boolean) : SessionDiscussionUpdatePayload()

data class TimeUpdatePayload(@JvmField val timestamp: Long) : SessionDiscussionUpdatePayload()

/** null: the question was posted anonymously. */
data class UserUpdatePayload(@JvmField val user: UserDomainModel?) : SessionDiscussionUpdatePayload()
