package repository;

/**
 * Whether the user is signed in, and the sign-out of the stored session. StorageRepositoryImpl
 * implements it over the same preferences.
 */
public interface AuthorizationRepository {

    boolean isAuthorized();

    /** Forgets the stored session: the authorization flag and the tokens. */
    void clearAuthorization();
}
