package login

/**
 * LinkedIn sign-in with the access token LinkedIn gave the app.
 */
data class LoginLinkedInDomainBody(
    @JvmField val accessToken: String,
    @JvmField val rememberMe: Boolean?,
)
