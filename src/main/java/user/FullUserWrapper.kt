package user

import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserDetailsDB

/**
 * A user row with its details row, as RestModelMapper.toFullUserWrapper builds them.
 */
data class FullUserWrapper(
    @JvmField val userDB: UserDB,
    @JvmField val userDetailsDB: UserDetailsDB,
)
