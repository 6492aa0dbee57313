/*
 * Gson type token that keeps the List<Int> element type at runtime despite erasure.
 */
package app.database.schema

import com.google.gson.reflect.TypeToken

class IntegerListToken : TypeToken<List<Int>>()
