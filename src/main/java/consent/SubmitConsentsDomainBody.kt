package consent

import app.domain.requests.AcceptedConsentDomainBody

/**
 * The consent answers to submit.
 */
data class SubmitConsentsDomainBody(
    @JvmField val consents: List<AcceptedConsentDomainBody>,
)
