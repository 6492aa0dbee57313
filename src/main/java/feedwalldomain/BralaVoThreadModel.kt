package feedwalldomain

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

/**
 * A feed-wall thread as its list row and its screen show it (BralaVoThreadsRecyclerAdapter): the
 * author, the text and image, the counters, whether the user likes it, its last comment. A sticky
 * thread is the organisers' (isAdmin): it shows a pin, the administrator tag and authorName.
 */
data class BralaVoThreadModel(
    val id: Int,
    val channelId: Int,
    val user: UserDomainModel,
    val isAdmin: Boolean,
    val authorName: String?,
    val avatar: AttachmentDomainModel?,
    val content: String,
    val attachment: AttachmentDomainModel?,
    val likesCount: Int,
    val commentsCount: Int,
    val isLiked: Boolean,
    val date: Long,
    val updatedAt: Long,
    val lastComment: BralaVoLastCommentModel?,
    val isMine: Boolean,
)
