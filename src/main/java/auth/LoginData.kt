package auth

/**
 * The session a sign-in, registration or token refresh returns (RestModelMapper.toLoginData):
 * the access token, the token that refreshes it and when the access token expires.
 */
data class LoginData(
    @JvmField val token: String,
    @JvmField val refreshToken: String,
    @JvmField val expirationDate: String,
)
