/*
 * One period, sent as the JSON strings from and to, with no date parsing done here.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityRequestBody(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String
)
