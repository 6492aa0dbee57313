/*
 * Gson type token that keeps the nullable UserTagDB list element type at runtime.
 */
package app.database.schema

import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.user.UserTagDB

class UserTagListToken : TypeToken<List<UserTagDB?>>()
