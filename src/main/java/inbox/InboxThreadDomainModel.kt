package inbox

import app.inbox.model.InboxMessage
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/**
 * An inbox thread: its users (the other participants and the user), its latest message, when it
 * was last changed (ms) and whether the user has read it.
 */
data class InboxThreadDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val users: List<UserDomainModel>,
    @JvmField val lastMessage: InboxMessage?,
    @JvmField val updatedAt: Long,
    @JvmField val isRead: Boolean,
    @JvmField val isArchived: Boolean,
) : Serializable
