package inbox

import com.quaderel.domain.user.UserDomainModel

/**
 * A row of the inbox: a thread as the list shows it. [title] is the thread's name or the other
 * users' names, [user] the first other user (the avatar), [message] and [timestamp] (ISO) the
 * latest message's.
 */
data class InboxConversationItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val timestamp: String,
    @JvmField val user: UserDomainModel?,
    @JvmField val isRead: Boolean,
    @JvmField val thread: InboxThreadDomainModel,
)
