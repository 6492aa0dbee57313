package app.inbox.model

import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/**
 * A message of an inbox thread as the thread screen shows it. [localId] is the row id (negative for
 * a message written here and not yet answered by the server), [uuid] the id the app gave it before
 * sending (temp_id), [timestamp] its ISO creation time, [state] pending, sent or not sent.
 */
data class InboxMessage(
    @JvmField val localId: Int,
    @JvmField val threadId: Int,
    @JvmField val text: String,
    @JvmField val uuid: String?,
    @JvmField val timestamp: String,
    @JvmField val user: UserDomainModel,
    @JvmField val state: InboxMessageState,
) : Serializable
