package com.quaderel.data.rest.model.authorization

import com.google.gson.annotations.SerializedName

/**
 * Answer of LinkedIn's OAuth access-token exchange; the token is absent when the exchange fails.
 */
data class LinkedInAccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,
)
