package register

import consent.SubmitConsentsDomainBody

/**
 * Account registration with the consents the user answered.
 */
data class RegisterDomainBody(
    @JvmField val firstName: String,
    @JvmField val lastname: String,
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val titleId: Int?,
    @JvmField val consentsBody: SubmitConsentsDomainBody,
)
