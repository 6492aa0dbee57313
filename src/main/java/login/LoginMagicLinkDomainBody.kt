package login

/**
 * Sign-in with the token of a magic link the user opened.
 */
data class LoginMagicLinkDomainBody(
    @JvmField val token: String,
)
