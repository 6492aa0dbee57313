package login

/**
 * E-mail sign-in. rememberMe is the optional flag the view model passes (its isGdprAccepted); null
 * leaves it out of the request.
 */
data class LoginEmailDomainBody(
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val rememberMe: Boolean?,
)
