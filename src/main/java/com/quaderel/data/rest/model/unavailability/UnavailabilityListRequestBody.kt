/*
 * Gson request body that sends a list of from/to periods as one JSON array named unavailability.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityListRequestBody(
    @SerializedName("unavailability") val unavailability: List<UnavailabilityRequestBody>
)
