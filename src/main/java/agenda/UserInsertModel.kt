package agenda

import com.quaderel.data.database.model.session.SessionDiscussionPostDB
import com.quaderel.data.database.model.user.UserDB

/**
 * A session discussion post with its author, as RestModelMapper.toSessionDiscussionPostWrapper
 * builds it; user is null for a post without a user.
 */
data class UserInsertModel(
    @JvmField val sessionUser: SessionDiscussionPostDB,
    @JvmField val user: UserDB?,
)
