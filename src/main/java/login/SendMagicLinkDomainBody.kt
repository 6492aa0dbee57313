package login

/**
 * Request for a sign-in link by e-mail, optionally for one event.
 */
data class SendMagicLinkDomainBody(
    @JvmField val email: String,
    @JvmField val eventUid: Int?,
)
