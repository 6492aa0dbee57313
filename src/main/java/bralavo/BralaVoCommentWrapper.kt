package bralavo

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB
import com.quaderel.data.database.model.user.UserDB

/**
 * A feed wall comment row with its author's row.
 */
data class BralaVoCommentWrapper(
    @JvmField val commentDB: BralaVoCommentDB,
    @JvmField val userDB: UserDB,
)
