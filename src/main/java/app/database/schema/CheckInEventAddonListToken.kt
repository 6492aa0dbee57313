/*
 * Gson type token that keeps the List<CheckInEventAddonDB> element type at runtime despite
 * erasure.
 */
package app.database.schema

import app.checkin4.CheckInEventAddonDB
import com.google.gson.reflect.TypeToken

class CheckInEventAddonListToken : TypeToken<List<CheckInEventAddonDB>>()
