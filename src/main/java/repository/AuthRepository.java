package repository;

import consent.SubmitConsentsDomainBody;

import login.SendMagicLinkDomainBody;

import io.reactivex.Single;

/**
 * The account calls of the REST API (sign-in, registration, tokens, consents). Its callers cast it
 * to RestAuthApiManager, the one implementation, to call them.
 */
public interface AuthRepository {

    /** Sends the user's answers to the consents; true once the server accepted them. */
    Single submitConsents(SubmitConsentsDomainBody argument);

    /** Sends the sign-in link to the e-mail address; true once the server sent it. */
    Single sendMagicLink(SendMagicLinkDomainBody argument);
}
