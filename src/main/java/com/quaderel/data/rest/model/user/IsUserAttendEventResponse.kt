package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * REST response object telling whether the user is attending the event.
 */
data class IsUserAttendEventResponse(
    @SerializedName("response") val response: Boolean
)
