/*
 * Gson type token that keeps the List<GeoPoint> element type at runtime despite erasure.
 */
package app.database.schema

import com.google.gson.reflect.TypeToken
import geometry.GeoPoint

class GeoPointListToken : TypeToken<List<GeoPoint>>()
