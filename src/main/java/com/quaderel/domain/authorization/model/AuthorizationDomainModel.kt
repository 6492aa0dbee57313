package com.quaderel.domain.authorization.model

/**
 * The session a sign-in, registration or token refresh returns.
 */
data class AuthorizationDomainModel(
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String,
)
