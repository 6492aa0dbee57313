package repository;

/**
 * Whether the user is signed in, and the sign-out of the stored session. StorageRepositoryImpl
 * implements it over the same preferences.
 */
public interface AuthorizationRepository {

    boolean isAuthorized();

    /** Forgets the stored session: the authorization flag and the tokens. */
    void clearAuthorization();

    /**
     * Stores the session a sign-in, registration or token refresh returned: the access token and
     * the token that refreshes it (read back by RefreshTokenUseCase).
     */
    void saveTokens(String accessToken, String refreshToken);
}
