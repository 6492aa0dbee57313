package inbox

import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.user.UserDB

/**
 * An inbox message row with its author's row.
 */
data class InboxMessageWrapper(
    @JvmField val messageDB: InboxMessageDB,
    @JvmField val userDB: UserDB,
)
