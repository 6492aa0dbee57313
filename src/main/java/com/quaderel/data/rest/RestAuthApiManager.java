package com.quaderel.data.rest;

import app.domain.requests.AcceptedConsentDomainBody;

import api.RestAuthApi;

import aq.a_2;

import callback.RestCallbackWrapper;

import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody;
import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody;
import com.quaderel.data.rest.model.auth.RegisterRequestBody;
import com.quaderel.data.rest.model.consent.ConsentRequestModel;
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody;

import consent.SubmitConsentsDomainBody;

import app.domain.event.EventIdDomainBody;

import io.reactivex.internal.operators.single.c_2;

import java.util.ArrayList;

import login.LoginEmailDomainBody;
import login.LoginFacebookDomainBody;
import login.LoginLinkedInDomainBody;
import login.LoginMagicLinkDomainBody;
import login.SendMagicLinkDomainBody;

import app.domain.auth.RemindPasswordDomainBody;

import qr.n_2;

import register.RegisterDomainBody;
import register.ResendEmailConfirmationDomainBody;

import repository.AuthRepository;

/**
 * Each method turns its domain arguments into a RestAuthApi call and pairs it with a
 * RestCallbackWrapper holding that method's own callback.
 */
public final class RestAuthApiManager implements AuthRepository {
    public final RestAuthApi api;

    public RestAuthApiManager(RestAuthApi api) {
        this.api = api;
    }

    /**
     * The new password and its confirmation are not compared here; all three strings go out as
     * given.
     */
    public c_2 changePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        a_2.f(currentPassword, "currentPassword");
        a_2.f(newPassword, "newPassword");
        a_2.f(newPasswordConfirmation, "newPasswordConfirmation");
        return new c_2(this.api.changePassword(new ChangePasswordRequestBody(currentPassword, newPassword, newPasswordConfirmation)), new RestCallbackWrapper(7, RestAuthApiManager$changePassword$1.INSTANCE), 2);
    }

    public c_2 deleteUser() {
        RestAuthApi api2 = this.api;
        return new c_2(api2.deleteUser(), new RestCallbackWrapper(8, RestAuthApiManager$deleteUser$1.INSTANCE), 2);
    }

    public c_2 getMissingUserEventConsents(EventIdDomainBody argument) {
        RestAuthApi api2 = this.api;
        // Both event consent lookups key on eventId alone, and nothing else in the body is read.
        return new c_2(api2.getMissingUserEventConsents(argument.eventId), new RestCallbackWrapper(10, new RestAuthApiManager$getMissingUserEventConsents$1()), 2);
    }

    public c_2 getUserEventConsents(EventIdDomainBody argument) {
        RestAuthApi api2 = this.api;
        return new c_2(api2.getUserEventConsents(argument.eventId), new RestCallbackWrapper(3, new RestAuthApiManager$getUserEventConsents$1()), 2);
    }

    public c_2 getUserSystemConsents() {
        RestAuthApi api2 = this.api;
        return new c_2(api2.getUserSystemConsents(), new RestCallbackWrapper(5, new RestAuthApiManager$getUserSystemConsents$1()), 2);
    }

    public c_2 logOutUser() {
        RestAuthApi api2 = this.api;
        return new c_2(api2.logOutUser(), new RestCallbackWrapper(17, RestAuthApiManager$logOutUser$1.INSTANCE), 2);
    }

    public c_2 loginUserWithEmail(LoginEmailDomainBody argument) {
        // rememberMe is forwarded unchanged on every login that has it; the magic-link login sends
        // only the token.
        return new c_2(this.api.loginUserWithEmail(argument.email, argument.password, argument.rememberMe), new RestCallbackWrapper(11, new RestAuthApiManager$loginUserWithEmail$1()), 2);
    }

    public c_2 loginUserWithFacebook(LoginFacebookDomainBody argument) {
        return new c_2(this.api.loginUserWithFacebook(argument.accessToken, argument.rememberMe), new RestCallbackWrapper(14, new RestAuthApiManager$loginUserWithFacebook$1()), 2);
    }

    public c_2 loginUserWithLinkedIn(LoginLinkedInDomainBody argument) {
        return new c_2(this.api.loginUserWithLinkedIn(argument.accessToken, argument.rememberMe), new RestCallbackWrapper(12, new RestAuthApiManager$loginUserWithLinkedIn$1()), 2);
    }

    public c_2 loginUserWithMagicLink(LoginMagicLinkDomainBody argument) {
        return new c_2(this.api.loginUserWithMagicLink(argument.token), new RestCallbackWrapper(15, new RestAuthApiManager$loginUserWithMagicLink$1()), 2);
    }

    public c_2 refreshToken(String token) {
        // The bare token is wrapped in a request body rather than sent as a plain parameter.
        return new c_2(this.api.refreshToken(new RefreshTokenRequestBody(token)), new RestCallbackWrapper(13, new RestAuthApiManager$refreshToken$1()), 2);
    }

    public c_2 registerUser(RegisterDomainBody argument) {
        String firstName = argument.firstName;
        String password = argument.password;
        String lastname = argument.lastname;
        String email = argument.email;
        Integer titleId = argument.titleId;
        Iterable<AcceptedConsentDomainBody> consents = argument.consentsBody.consents;
        ArrayList<ConsentRequestModel> requestBodiesList = new ArrayList<>(n_2.w(consents));
        // Builds one request model per consent, in the consents' own order; with no consents an
        // empty list is still sent.
        for (AcceptedConsentDomainBody acceptedConsentDomain : consents) {
            requestBodiesList.add(new ConsentRequestModel(acceptedConsentDomain.consentSchemaId, acceptedConsentDomain.versionNumber, acceptedConsentDomain.accepted));
        }
        // password fills both password slots of the request, so the two can never differ; any
        // mismatch check has to happen before this call.
        return new c_2(this.api.registerUser(new RegisterRequestBody(firstName, lastname, email, password, password, titleId, requestBodiesList)), new RestCallbackWrapper(16, new RestAuthApiManager$registerUser$2()), 2);
    }

    public c_2 remindPassword(RemindPasswordDomainBody argument) {
        return new c_2(this.api.remindPassword(argument.email), new RestCallbackWrapper(2, RestAuthApiManager$remindPassword$1.INSTANCE), 2);
    }

    public c_2 resendEmailConfirmation(ResendEmailConfirmationDomainBody argument) {
        RestAuthApi restAuthApi = this.api;
        // The domain body is handed to the API unchanged, so renaming or adding fields in it
        // changes what is sent.
        return new c_2(restAuthApi.resendEmailConfirmation(argument), new RestCallbackWrapper(4, RestAuthApiManager$resendEmailConfirmation$1.INSTANCE), 2);
    }

    public c_2 sendMagicLink(SendMagicLinkDomainBody argument) {
        // Every magic-link request carries the fixed source value "mobile_app" alongside the email
        // and event uid.
        return new c_2(this.api.sendMagicLink(argument.email, argument.eventUid, "mobile_app"), new RestCallbackWrapper(6, RestAuthApiManager$sendMagicLink$1.INSTANCE), 2);
    }

    public c_2 submitConsents(SubmitConsentsDomainBody argument) {
        a_2.f(argument, "argument");
        Iterable<AcceptedConsentDomainBody> consents = argument.consents;
        // This is the same mapping as in registerUser; keep the two in step if ConsentRequestModel
        // gains fields.
        ArrayList<ConsentRequestModel> consentRequestList = new ArrayList<>(n_2.w(consents));
        for (AcceptedConsentDomainBody nextDomain : consents) {
            consentRequestList.add(new ConsentRequestModel(nextDomain.consentSchemaId, nextDomain.versionNumber, nextDomain.accepted));
        }
        return new c_2(this.api.submitConsents(new SubmitConsentsRequestBody(consentRequestList)), new RestCallbackWrapper(9, RestAuthApiManager$submitConsents$2.INSTANCE), 2);
    }
}
