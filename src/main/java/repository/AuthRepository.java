package repository;

/**
 * The account calls of the REST API (sign-in, registration, tokens, consents). Its callers cast it
 * to RestAuthApiManager, the one implementation, to call them.
 */
public interface AuthRepository {
}
