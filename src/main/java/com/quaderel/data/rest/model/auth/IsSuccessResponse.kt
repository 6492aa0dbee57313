package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of calls that answer only whether they succeeded.
 */
data class IsSuccessResponse(
    @SerializedName("success")
    val success: Boolean,
)
