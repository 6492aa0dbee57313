package inbox

import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.inbox.InboxThreadDB
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB
import com.quaderel.data.database.model.user.UserDB

/**
 * A page of inbox threads: the thread rows, one message per thread, the users and the
 * thread-user join rows; isMore tells whether more pages follow.
 */
data class InboxThreadsWrapper(
    @JvmField val threadsDB: List<InboxThreadDB>,
    @JvmField val messagesDB: List<InboxMessageDB>,
    @JvmField val usersDB: List<UserDB>,
    @JvmField val threadUserJoinsDB: List<InboxThreadUserJoinDB>,
    @JvmField val isMore: Boolean,
)
