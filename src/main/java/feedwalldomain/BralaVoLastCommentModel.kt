package feedwalldomain

import com.quaderel.domain.user.UserDomainModel

/**
 * A comment of a feed-wall thread: the last one on a thread row, each one on the thread screen.
 * isMine: the signed-in user wrote it (only then may it be deleted).
 */
data class BralaVoLastCommentModel(
    val id: Int,
    val threadId: Int,
    val author: UserDomainModel,
    val content: String,
    val timestamp: Long,
    val isMine: Boolean,
)
