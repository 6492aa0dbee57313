package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Answer to a sign-in: the access token, the refresh token and when the access token expires.
 */
data class LoginResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expiration_date")
    val expirationDate: String,
)
