/*
 * Gson type token that keeps the nullable PelraVanFilterTagDB list type at runtime.
 */
package app.database.schema

import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB

class PelraVanFilterTagListToken : TypeToken<List<PelraVanFilterTagDB?>>()
