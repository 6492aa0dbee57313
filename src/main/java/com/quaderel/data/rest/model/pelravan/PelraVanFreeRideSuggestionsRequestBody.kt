/*
 * Request body that Gson serializes for free ride suggestions, with toUserId sent under the key
 * to_user.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanFreeRideSuggestionsRequestBody(
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("to_user")
    val toUserId: String
)
