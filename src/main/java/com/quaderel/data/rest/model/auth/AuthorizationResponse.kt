package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Answer of a sign-in, registration or token refresh: the access token later requests carry
 * ("Authorization: Bearer <accessToken>") and the token that refreshes it.
 */
data class AuthorizationResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
)
