package api

// Endpoint paths: the first commit does not hold them, so these were chosen in the style of
// app/rest/EventApi.kt (relative to the base URL, snake_case, no leading slash):
//   POST   auth/sign_in              e-mail sign-in (form: email, password, gdpr_accepted)
//   POST   auth/sign_in/facebook     Facebook sign-in (form: access_token, gdpr_accepted)
//   POST   auth/sign_in/linkedin     LinkedIn sign-in (form: access_token, gdpr_accepted)
//   POST   auth/sign_in/magic_link   magic-link sign-in (form: token)
//   POST   auth/magic_link           send a magic link (form: email, event_id, source)
//   POST   auth/refresh_token        new tokens for a refresh token (JSON body {"token"})
//   POST   auth/sign_up              registration (JSON body)
//   DELETE auth/sign_out             sign-out
//   POST   auth/password/remind      password reminder (form: email)
//   POST   auth/confirmation/resend  resend the confirmation e-mail (JSON body)
//   PUT    current_user/password     password change (JSON body)
//   DELETE current_user              account deletion
//   GET    consents                  the user's system consents
//   POST   consents                  submit consent answers (JSON body)
//   GET    events/{event_id}/consents          the user's consents of an event
//   GET    events/{event_id}/consents/missing  the event consents the user has not answered

import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody
import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody
import com.quaderel.data.rest.model.auth.RegisterRequestBody
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody

import io.reactivex.Single

import register.ResendEmailConfirmationDomainBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The account calls of the REST API. Calls whose outcome is only the status answer
 * Response<Unit?>; errors reach the caller as RestApiException (see errors.ErrorInterceptor).
 */
interface RestAuthApi {

    // SIGN IN
    /**
     * A null gdprAccepted is left out of the form.
     */
    @FormUrlEncoded
    @POST("auth/sign_in")
    fun loginUserWithEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("gdpr_accepted") gdprAccepted: Boolean?,
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("auth/sign_in/facebook")
    fun loginUserWithFacebook(
        @Field("access_token") accessToken: String,
        @Field("gdpr_accepted") gdprAccepted: Boolean?,
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("auth/sign_in/linkedin")
    fun loginUserWithLinkedIn(
        @Field("access_token") accessToken: String,
        @Field("gdpr_accepted") gdprAccepted: Boolean?,
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("auth/sign_in/magic_link")
    fun loginUserWithMagicLink(
        @Field("token") token: String,
    ): Single<LoginResponse>

    /**
     * A null eventId is left out of the form.
     */
    @FormUrlEncoded
    @POST("auth/magic_link")
    fun sendMagicLink(
        @Field("email") email: String,
        @Field("event_id") eventId: Int?,
        @Field("source") source: String,
    ): Single<Response<Unit?>>

    // TOKENS
    @POST("auth/refresh_token")
    fun refreshToken(
        @Body body: RefreshTokenRequestBody,
    ): Single<LoginResponse>

    @DELETE("auth/sign_out")
    fun logOutUser(): Single<Response<Unit?>>

    // ACCOUNT
    @POST("auth/sign_up")
    fun registerUser(
        @Body body: RegisterRequestBody,
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("auth/password/remind")
    fun remindPassword(
        @Field("email") email: String,
    ): Single<Response<Unit?>>

    @POST("auth/confirmation/resend")
    fun resendEmailConfirmation(
        @Body body: ResendEmailConfirmationDomainBody,
    ): Single<Response<Unit?>>

    @PUT("current_user/password")
    fun changePassword(
        @Body body: ChangePasswordRequestBody,
    ): Single<Response<Unit?>>

    @DELETE("current_user")
    fun deleteUser(): Single<Response<Unit?>>

    // CONSENTS
    @GET("consents")
    fun getUserSystemConsents(): Single<List<ConsentResponse>>

    @POST("consents")
    fun submitConsents(
        @Body body: SubmitConsentsRequestBody,
    ): Single<Response<Unit?>>

    @GET("events/{event_id}/consents")
    fun getUserEventConsents(
        @Path("event_id") eventId: Int,
    ): Single<List<ConsentResponse>>

    @GET("events/{event_id}/consents/missing")
    fun getMissingUserEventConsents(
        @Path("event_id") eventId: Int,
    ): Single<List<ConsentResponse>>
}
