package register

/**
 * Request to send the account confirmation e-mail again. It is sent to the API as it is (JSON
 * {"email": ...}).
 */
data class ResendEmailConfirmationDomainBody(
    @JvmField val email: String,
)
