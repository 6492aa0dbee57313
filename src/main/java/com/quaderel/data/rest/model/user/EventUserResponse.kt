package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.component.RestComponent

/**
 * JSON response object for event user REST api call.
 */
data class EventUserResponse(
    @SerializedName("user") val user: UserResponse,
    @SerializedName("components") val components: List<RestComponent>
)
