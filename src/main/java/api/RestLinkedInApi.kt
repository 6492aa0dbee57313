package api

import com.quaderel.data.rest.model.authorization.LinkedInAccessTokenResponse

import io.reactivex.Single

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * LinkedIn's OAuth 2.0 access-token endpoint (base URL https://www.linkedin.com/): exchanges the
 * authorization code of the sign-in redirect for an access token (LinkedInAccessTokenResponse).
 * Only the code and the Content-Type header are passed by LinkedInManager.
 */
interface RestLinkedInApi {

    @POST("oauth/v2/accessToken?grant_type=authorization_code")
    fun getAccessToken(
        @Query("code") code: String,
        @Header("Content-Type") contentType: String,
    ): Single<LinkedInAccessTokenResponse>
}
