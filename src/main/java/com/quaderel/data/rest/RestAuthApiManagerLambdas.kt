package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.AuthorizationResponse
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.domain.authorization.model.AuthorizationDomainModel
import com.quaderel.domain.consent.Consent

import retrofit2.Response

// The mappings RestAuthApiManager pairs with its calls (RestAuthApiManager$<method>$<n> in the
// first commit). A call that failed never reaches them: errors.ErrorInterceptor turns an error
// answer into a RestApiException first, so a status-only answer maps to true.

internal fun AuthorizationResponse.toDomain() = AuthorizationDomainModel(accessToken, refreshToken)

internal fun List<ConsentResponse>.toDomainConsents() = map {
    Consent(it.consentSchemaId, it.versionNumber, it.title, it.content, it.required, it.accepted)
}

internal object RestAuthApiManagerChangePassword1 : Function1<Response<Unit?>, Boolean> {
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

internal class RestAuthApiManagerGetMissingUserEventConsents1 : Function1<List<ConsentResponse>, List<Consent>> {
    override fun invoke(response: List<ConsentResponse>) = response.toDomainConsents()
}

internal class RestAuthApiManagerGetUserEventConsents1 : Function1<List<ConsentResponse>, List<Consent>> {
    override fun invoke(response: List<ConsentResponse>) = response.toDomainConsents()
}

internal class RestAuthApiManagerGetUserSystemConsents1 : Function1<List<ConsentResponse>, List<Consent>> {
    override fun invoke(response: List<ConsentResponse>) = response.toDomainConsents()
}

internal class RestAuthApiManagerLoginUserWithEmail1 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}

internal class RestAuthApiManagerLoginUserWithFacebook1 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}

internal class RestAuthApiManagerLoginUserWithLinkedIn1 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}

internal class RestAuthApiManagerLoginUserWithMagicLink1 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}

internal class RestAuthApiManagerRefreshToken1 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}

internal class RestAuthApiManagerRegisterUser2 : Function1<AuthorizationResponse, AuthorizationDomainModel> {
    override fun invoke(response: AuthorizationResponse) = response.toDomain()
}
