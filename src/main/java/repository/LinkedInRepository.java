package repository;

import io.reactivex.Single;

import linkedin.LinkedInAccessTokenDomainBody;

/**
 * LinkedIn's OAuth access-token exchange. LinkedInManager implements it.
 */
public interface LinkedInRepository {

    /** The access token LinkedIn gives for the body's authorization code (null when it gives none). */
    Single getLinkedInAccessToken(LinkedInAccessTokenDomainBody argument);
}
