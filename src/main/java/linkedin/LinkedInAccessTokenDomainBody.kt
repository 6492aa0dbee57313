package linkedin

/**
 * The authorization code of LinkedIn's sign-in redirect, to be exchanged for an access token.
 */
data class LinkedInAccessTokenDomainBody(
    @JvmField val code: String,
)
