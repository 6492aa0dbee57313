package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * REST response for delete user API call
 */
data class DeleteUserResponse(
    @SerializedName("success") val success: String
)
