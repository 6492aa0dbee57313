/*
 * Turns stored feed-wall rows, each a thread or comment wrapper with its author's user row, into
 * the models the wall and the thread screen show. toThreadModel maps a thread's last comment
 * through toCommentModel with the same currentUserId, so a thread and its comment agree on which
 * posts are the user's. The object keeps no state between calls.
 */
package feedwalldomain

import bralavo.BralaVoCommentWrapper
import bralavo.BralaVoThreadWrapper
import com.quaderel.data.mapper.BookingReservationMapper

/** Stored feed-wall rows to the models the screens show; currentUserId marks the user's own. */
object BralaVoModelMapper {

    @JvmStatic
    fun toThreadModel(wrapper: BralaVoThreadWrapper, currentUserId: String?): BralaVoThreadModel {
        val thread = wrapper.threadDB
        // The author is mapped once and reused for both user and avatar.
        val user = BookingReservationMapper.toDomainUser(wrapper.userDB)
        // A sticky thread gets isAdmin and an authorName of first and last name joined by a space,
        // e.g. "Anna Nowak"; any other thread gets null.
        return BralaVoThreadModel(
            id = thread.id,
            channelId = thread.threadId,
            user = user,
            isAdmin = thread.isSticky,
            authorName = if (thread.isSticky) "${user.firstName} ${user.lastName}" else null,
            avatar = user.avatarAttachment,
            content = thread.text,
            attachment = BookingReservationMapper.toDomainAttachment(thread.imageDB),
            likesCount = thread.likes,
            commentsCount = thread.comments,
            isLiked = thread.likedByMe,
            date = thread.timestamp,
            updatedAt = thread.updatedAt,
            lastComment = wrapper.lastComment?.let { toCommentModel(it, currentUserId) },
            isMine = thread.userId == currentUserId,
        )
    }

    @JvmStatic
    fun toCommentModel(wrapper: BralaVoCommentWrapper, currentUserId: String?): BralaVoLastCommentModel {
        // isMine below compares the comment's userId with currentUserId, as toThreadModel does for
        // threads.
        val comment = wrapper.commentDB
        return BralaVoLastCommentModel(
            id = comment.id,
            threadId = comment.threadId,
            author = BookingReservationMapper.toDomainUser(wrapper.userDB),
            content = comment.text,
            timestamp = comment.timestamp,
            isMine = comment.userId == currentUserId,
        )
    }
}
