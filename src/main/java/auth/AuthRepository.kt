package auth

import com.quaderel.data.rest.RestAuthApiManager
import com.quaderel.domain.exceptions.RestApiException

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import repository.AuthorizationRepository

import storage.StorageRepositoryImpl

/**
 * The session piece of the REST clients (app.di.network.AuthRepositoryProvider builds it; the API
 * and auth clients take it). It puts the stored access token on every request as
 * "Authorization: Bearer <token>", and when the API answers 401 to a request that carried the
 * stored token, it asks for new tokens with the stored refresh token (through [tokenManager], a
 * client without this piece), keeps them in the authorization store and sends the request again
 * once. Add it to a client both as an interceptor and as its authenticator.
 *
 * The tokens live in the authorization store's preferences under the keys the sign-in and
 * RefreshTokenUseCase use ("_preferences_access_token", "_preferences_refresh_token").
 */
class AuthRepository(
    private val tokenManager: RestAuthApiManager,
    private val authorizationRepository: AuthorizationRepository,
) : Interceptor, Authenticator {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = accessToken()
        // A request that already names its own Authorization is sent as it is; with no stored
        // token (signed out) nothing is added.
        if (accessToken.isEmpty() || request.header(HEADER) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER, BEARER + accessToken).build())
    }

    /**
     * Called by OkHttp on a 401. Gives up (null: the 401 goes on to the caller) when the retry
     * with a refreshed token was answered 401 again, when no refresh token is stored, or when the
     * refresh token is refused and no other refresh renewed the tokens meanwhile; a failure to reach the API during the refresh fails the call with
     * the refresh's own error.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse() != null) {
            return null
        }
        val request = response.request()
        val accessToken = accessToken()
        // Another call refreshed the tokens while this one was on its way (or this one went
        // before the sign-in stored them): retry with the stored token, no refresh.
        if (accessToken.isNotEmpty() && request.header(HEADER) != BEARER + accessToken) {
            return request.newBuilder().header(HEADER, BEARER + accessToken).build()
        }
        val refreshToken = preferences().getString(StorageRepositoryImpl.KEY_REFRESH_TOKEN, "").orEmpty()
        if (refreshToken.isEmpty()) {
            return null
        }
        val session = try {
            tokenManager.refreshToken(refreshToken).blockingGet() as LoginData
        } catch (e: RuntimeException) {
            // blockingGet wraps the checked RestApiException the error interceptor raised.
            when (val cause = e.cause) {
                // The first resume's RefreshTokenUseCase may have renewed the tokens meanwhile
                // (its refresh made the stored refresh token stale): retry with the renewed token.
                is RestApiException.NotAuthenticatedException -> return accessToken()
                    .takeIf { it.isNotEmpty() && request.header(HEADER) != BEARER + it }
                    ?.let { request.newBuilder().header(HEADER, BEARER + it).build() }
                is RestApiException -> throw cause
                else -> throw e
            }
        }
        authorizationRepository.saveTokens(session.token, session.refreshToken)
        return request.newBuilder().header(HEADER, BEARER + session.token).build()
    }

    private fun preferences() = (authorizationRepository as StorageRepositoryImpl).preferences

    private fun accessToken(): String =
        (authorizationRepository as StorageRepositoryImpl).accessToken.orEmpty()

    private companion object {
        const val HEADER = "Authorization"
        const val BEARER = "Bearer "
    }
}
