package login

/**
 * Facebook sign-in with the access token Facebook gave the app.
 */
data class LoginFacebookDomainBody(
    @JvmField val accessToken: String,
    @JvmField val rememberMe: Boolean?,
)
