/*
 * Gson type token that keeps the nullable String-to-String map type at runtime.
 */
package app.database.schema

import com.google.gson.reflect.TypeToken

class StringMapToken : TypeToken<Map<String?, String?>>()
