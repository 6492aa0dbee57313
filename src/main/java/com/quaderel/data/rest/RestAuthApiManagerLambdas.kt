package com.quaderel.data.rest

import auth.LoginData
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.consent.ConsentConfigPlaceholderResponse
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.domain.consent.model.ConsentConfigDomainModel
import com.quaderel.domain.consent.model.ConsentConfigExpandableDomainModel
import com.quaderel.domain.consent.model.ConsentDomainModel

import retrofit2.Response

// The mappings RestAuthApiManager pairs with its calls (RestAuthApiManager$<method>$<n> in the
// first commit). A call that failed never reaches them: errors.ErrorInterceptor turns an error
// answer into a RestApiException first, so a status-only answer maps to true.
// toLoginData / toConsentDomains below do what RestModelMapper's functions of the same names do;
// once RestModelMapper is in the build, these twins call RestModelMapper instead and the two
// private copies go.

private fun toLoginData(loginResponse: LoginResponse) =
    LoginData(
        token = loginResponse.token,
        refreshToken = loginResponse.refreshToken,
        expirationDate = loginResponse.expirationDate
    )

private fun toConsentPlaceholders(placeholders: List<ConsentConfigPlaceholderResponse>): LinkedHashMap<String, String> =
    placeholders.associateTo(LinkedHashMap()) { it.label to it.value }

private fun toConsentDomains(consentsResponses: List<ConsentResponse>): ArrayList<ConsentDomainModel> =
    consentsResponses.mapTo(ArrayList()) { consentResponse ->
        ConsentDomainModel(
            id = consentResponse.id,
            consentType = consentResponse.consentType,
            eventConsentType = consentResponse.eventConsentType,
            displayType = consentResponse.displayType,
            required = consentResponse.required,
            versionNumber = consentResponse.versionNumber,
            changelog = consentResponse.changelog,
            consentConfigDomain = consentResponse.displayConfig.let { config ->
                ConsentConfigDomainModel(
                    text = config.text,
                    placeholders = toConsentPlaceholders(config.placeholders),
                    consentConfigExpandableDomain = config.consentConfigExpandable?.let { expandable ->
                        ConsentConfigExpandableDomainModel(
                            text = expandable.text,
                            buttonText = expandable.buttonText,
                            placeholders = toConsentPlaceholders(expandable.placeholders)
                        )
                    }
                )
            }
        )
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

internal class RestAuthApiManagerGetMissingUserEventConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = toConsentDomains(response)
}

internal class RestAuthApiManagerGetUserEventConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = toConsentDomains(response)
}

internal class RestAuthApiManagerGetUserSystemConsents1 : Function1<List<ConsentResponse>, List<ConsentDomainModel>> {
    override fun invoke(response: List<ConsentResponse>) = toConsentDomains(response)
}

internal class RestAuthApiManagerLoginUserWithEmail1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithFacebook1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithLinkedIn1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}

internal class RestAuthApiManagerLoginUserWithMagicLink1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}

internal class RestAuthApiManagerRefreshToken1 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}

internal class RestAuthApiManagerRegisterUser2 : Function1<LoginResponse, LoginData> {
    override fun invoke(response: LoginResponse) = toLoginData(response)
}
