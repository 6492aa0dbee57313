/*
 * Implements the authentication repository by turning domain request objects into calls on the
 * REST auth API and mapping each response through a RestCallbackWrapper. Each method stands alone:
 * it reads the fields it needs from its argument, either builds a request body or passes them as
 * separate parameters, and returns the API's Single after a map step. Every wrapper receives its
 * own integer together with a converter, shared singletons for the simpler responses and new
 * instances for the others. Consent lists for registration and consent submission are converted
 * one element at a time into ConsentRequestModel objects, keeping their order.
 */
package com.quaderel.data.rest;

import app.domain.requests.AcceptedConsentDomainBody;

import api.RestAuthApi;

import kotlin.jvm.internal.Intrinsics;

import callback.RestCallbackWrapper;

import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody;
import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody;
import com.quaderel.data.rest.model.auth.RegisterRequestBody;
import com.quaderel.data.rest.model.consent.ConsentRequestModel;
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody;

import consent.SubmitConsentsDomainBody;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;

import java.util.ArrayList;

import login.LoginEmailDomainBody;
import login.LoginFacebookDomainBody;
import login.LoginLinkedInDomainBody;
import login.LoginMagicLinkDomainBody;
import login.SendMagicLinkDomainBody;

import app.domain.auth.RemindPasswordDomainBody;

import kotlin.collections.CollectionsKt;

import register.RegisterDomainBody;
import register.ResendEmailConfirmationDomainBody;

import repository.AuthRepository;

public final class RestAuthApiManager implements AuthRepository {
    public final RestAuthApi api;

    public RestAuthApiManager(RestAuthApi api) {
        this.api = api;
    }

    public Single changePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // These checks throw an exception naming the parameter on null, before any request body is
        // built.
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(newPasswordConfirmation, "newPasswordConfirmation");
        return this.api.changePassword(new ChangePasswordRequestBody(currentPassword, newPassword, newPasswordConfirmation)).map(new RestCallbackWrapper(7, RestAuthApiManagerChangePassword1.INSTANCE));
    }

    public Single deleteUser() {
        RestAuthApi api2 = this.api;
        return api2.deleteUser().map(new RestCallbackWrapper(8, RestAuthApiManagerDeleteUser1.INSTANCE));
    }

    public Single getMissingUserEventConsents(EventIdDomainBody argument) {
        RestAuthApi api2 = this.api;
        // Only the event id is sent; the mapper is created fresh per call rather than shared.
        return api2.getMissingUserEventConsents(argument.eventId).map(new RestCallbackWrapper(10, new RestAuthApiManagerGetMissingUserEventConsents1()));
    }

    public Single getUserEventConsents(EventIdDomainBody argument) {
        RestAuthApi api2 = this.api;
        return api2.getUserEventConsents(argument.eventId).map(new RestCallbackWrapper(3, new RestAuthApiManagerGetUserEventConsents1()));
    }

    public Single getUserSystemConsents() {
        RestAuthApi api2 = this.api;
        return api2.getUserSystemConsents().map(new RestCallbackWrapper(5, new RestAuthApiManagerGetUserSystemConsents1()));
    }

    public Single logOutUser() {
        RestAuthApi api2 = this.api;
        return api2.logOutUser().map(new RestCallbackWrapper(17, RestAuthApiManagerLogOutUser1.INSTANCE));
    }

    public Single loginUserWithEmail(LoginEmailDomainBody argument) {
        // Credentials go as three separate API parameters rather than in a request body.
        return this.api.loginUserWithEmail(argument.email, argument.password, argument.rememberMe).map(new RestCallbackWrapper(11, new RestAuthApiManagerLoginUserWithEmail1()));
    }

    public Single loginUserWithFacebook(LoginFacebookDomainBody argument) {
        return this.api.loginUserWithFacebook(argument.accessToken, argument.rememberMe).map(new RestCallbackWrapper(14, new RestAuthApiManagerLoginUserWithFacebook1()));
    }

    public Single loginUserWithLinkedIn(LoginLinkedInDomainBody argument) {
        return this.api.loginUserWithLinkedIn(argument.accessToken, argument.rememberMe).map(new RestCallbackWrapper(12, new RestAuthApiManagerLoginUserWithLinkedIn1()));
    }

    public Single loginUserWithMagicLink(LoginMagicLinkDomainBody argument) {
        return this.api.loginUserWithMagicLink(argument.token).map(new RestCallbackWrapper(15, new RestAuthApiManagerLoginUserWithMagicLink1()));
    }

    public Single refreshToken(String token) {
        // The raw token string is wrapped in a request body before sending.
        return this.api.refreshToken(new RefreshTokenRequestBody(token)).map(new RestCallbackWrapper(13, new RestAuthApiManagerRefreshToken1()));
    }

    public Single registerUser(RegisterDomainBody argument) {
        String firstName = argument.firstName;
        String password = argument.password;
        String lastname = argument.lastname;
        String email = argument.email;
        Integer titleId = argument.titleId;
        Iterable<AcceptedConsentDomainBody> consents = argument.consentsBody.consents;
        // Capacity comes from collectionSizeOrDefault: a list of 3 consents gives capacity 3,
        // while an Iterable that is not a Collection falls back to 10.
        ArrayList<ConsentRequestModel> requestBodiesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consents, 10));
        for (AcceptedConsentDomainBody acceptedConsentDomain : consents) {
            // Each consent keeps its schema id, version number and accepted flag; an empty
            // consents sequence sends an empty list.
            requestBodiesList.add(new ConsentRequestModel(acceptedConsentDomain.consentSchemaId, acceptedConsentDomain.versionNumber, acceptedConsentDomain.accepted));
        }
        // Argument order differs from the reads above: lastname comes before email, and the same
        // password value fills both adjacent password positions of the body.
        return this.api.registerUser(new RegisterRequestBody(firstName, lastname, email, password, password, titleId, requestBodiesList)).map(new RestCallbackWrapper(16, new RestAuthApiManagerRegisterUser2()));
    }

    public Single remindPassword(RemindPasswordDomainBody argument) {
        return this.api.remindPassword(argument.email).map(new RestCallbackWrapper(2, RestAuthApiManagerRemindPassword1.INSTANCE));
    }

    public Single resendEmailConfirmation(ResendEmailConfirmationDomainBody argument) {
        RestAuthApi restAuthApi = this.api;
        // The domain body itself is passed to the API without conversion.
        return restAuthApi.resendEmailConfirmation(argument).map(new RestCallbackWrapper(4, RestAuthApiManagerResendEmailConfirmation1.INSTANCE));
    }

    @Override
    public Single sendMagicLink(SendMagicLinkDomainBody argument) {
        // Alongside the email and event uid, the constant mobile_app is always sent as the third
        // argument.
        return this.api.sendMagicLink(argument.email, argument.eventUid, "mobile_app").map(new RestCallbackWrapper(6, RestAuthApiManagerSendMagicLink1.INSTANCE));
    }

    @Override
    public Single submitConsents(SubmitConsentsDomainBody argument) {
        // Unlike most methods here, the argument is checked explicitly, so a null fails with a
        // named-parameter exception instead of at the first field read.
        Intrinsics.checkNotNullParameter(argument, "argument");
        Iterable<AcceptedConsentDomainBody> consents = argument.consents;
        // Same capacity rule as registration: the consent count when consents is a Collection,
        // otherwise 10.
        ArrayList<ConsentRequestModel> consentRequestList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consents, 10));
        for (AcceptedConsentDomainBody nextDomain : consents) {
            consentRequestList.add(new ConsentRequestModel(nextDomain.consentSchemaId, nextDomain.versionNumber, nextDomain.accepted));
        }
        // The converted list is wrapped in a SubmitConsentsRequestBody, and the response is mapped
        // by a shared singleton.
        return this.api.submitConsents(new SubmitConsentsRequestBody(consentRequestList)).map(new RestCallbackWrapper(9, RestAuthApiManagerSubmitConsents2.INSTANCE));
    }
}
