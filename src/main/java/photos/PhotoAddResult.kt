package photos

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB
import com.quaderel.data.database.model.user.UserDB

/** A published photo booth photo and its author, both built from one response. */
data class PhotoAddResult(
    @JvmField val photoDB: PrivaRioPhotoDB,
    @JvmField val userDB: UserDB,
)
