package bralavo

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB
import com.quaderel.data.database.model.user.UserDB

/**
 * A feed wall thread row with its author's row and its latest comment (null when it has none).
 */
data class BralaVoThreadWrapper(
    @JvmField val threadDB: BralaVoThreadDB,
    @JvmField val userDB: UserDB,
    @JvmField val lastComment: BralaVoCommentWrapper?,
)
