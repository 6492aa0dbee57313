package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of the token refresh: the refresh token the last sign-in or refresh returned.
 */
data class RefreshTokenRequestBody(
    @SerializedName("refresh_token")
    val refreshToken: String,
)
