package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Body asking for a new access token with the stored refresh token.
 */
data class RefreshTokenRequestBody(
    @SerializedName("token")
    val token: String,
)
