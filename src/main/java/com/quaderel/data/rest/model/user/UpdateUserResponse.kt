package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * REST response for update user API call
 */
data class UpdateUserResponse(
    @SerializedName("success") val success: String
)
