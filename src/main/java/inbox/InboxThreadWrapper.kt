package inbox

import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.inbox.InboxThreadDB
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB
import com.quaderel.data.database.model.user.UserDB

/**
 * An inbox thread row with its users, the thread-user join rows and its latest message (null: none stored).
 */
data class InboxThreadWrapper(
    @JvmField val threadDB: InboxThreadDB,
    @JvmField val usersDB: List<UserDB>,
    @JvmField val threadUserJoinsDB: List<InboxThreadUserJoinDB>,
    @JvmField val messageDB: InboxMessageDB?,
)
