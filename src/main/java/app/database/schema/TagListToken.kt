/*
 * Gson type token that keeps the nullable TagDB list element type at runtime.
 */
package app.database.schema

import app.db.model.TagDB
import com.google.gson.reflect.TypeToken

class TagListToken : TypeToken<List<TagDB?>>()
