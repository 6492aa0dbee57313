/*
 * Maps the results of auth REST calls to what callers receive, each mapping being a Function1
 * value. Status-only calls map a Retrofit Response<Unit?> to a Boolean. Consent calls map a
 * ConsentResponse list to ConsentDomainModel values, and sign-in and token calls map a
 * LoginResponse to LoginData. Where a body is read, both kinds delegate to RestModelMapper. The
 * status mappings are stateless singleton objects; the others are plain classes, so each use
 * creates its own instance.
 */
package com.quaderel.data.rest

import auth.LoginData
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.domain.consent.model.ConsentDomainModel

import retrofit2.Response

// The mappings RestAuthApiManager pairs with its calls (RestAuthApiManager$<method>$<n> in the
// first commit). A call that failed never reaches them: errors.ErrorInterceptor turns an error
// answer into a RestApiException first, so a status-only answer maps to true.

internal object RestAuthApiManagerChangePassword1 : Function1<Response<Unit?>, Boolean> {
    /**
     * Returns true for any response without reading its status code, headers or body, so the
     * Boolean only says the call came back.
     */
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerDeleteUser1 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerLogOutUser1 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerRemindPassword1 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerResendEmailConfirmation1 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerSendMagicLink1 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

internal object RestAuthApiManagerSubmitConsents2 : Function1<Response<Unit?>, Boolean> {
    override fun invoke(response: Response<Unit?>) = true
}

/**
 * Hands the whole list to RestModelMapper.toConsentDomains; an empty list goes to the mapper as
 * is, and this class adds no filtering or ordering.
 */
internal class RestAuthApiManagerGetMissingUserEventConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = RestModelMapper.toConsentDomains(response)
}

internal class RestAuthApiManagerGetUserEventConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = RestModelMapper.toConsentDomains(response)
}

/**
 * Has the same body as the two consent classes above, so a change to consent conversion belongs in
 * RestModelMapper, which all three share.
 */
internal class RestAuthApiManagerGetUserSystemConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = RestModelMapper.toConsentDomains(response)
}

internal class RestAuthApiManagerLoginUserWithEmail1 : Function1<LoginResponse, LoginData> {
    /**
     * Whatever LoginData holds from the token, refresh token and expiration date string is decided
     * by RestModelMapper.toLoginData, not here.
     */
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithFacebook1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithLinkedIn1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithMagicLink1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}

internal class RestAuthApiManagerRefreshToken1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}

/**
 * Uses the same LoginResponse-to-LoginData conversion as the five classes above, so all six stay
 * in step through one mapper call.
 */
internal class RestAuthApiManagerRegisterUser2 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = RestModelMapper.toLoginData(response)
}
