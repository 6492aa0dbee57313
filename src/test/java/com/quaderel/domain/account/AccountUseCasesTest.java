/*
 * Runs the account flows end to end: the real REST client talks to a BackendStandIn served by a
 * MockWebServer, and tokens land in a StorageRepositoryImpl. Each test builds its use cases from
 * the shared auth manager, storage and schedulers facade, calls them with blockingGet, and reads
 * refusals through errorOf and codeOf. errorOf turns a Single into its failure, and codeOf pulls
 * the first server error code out of it. The backend is created fresh from its seed for every
 * test, so state such as a used magic link or a new account does not leak between tests.
 */
package com.quaderel.domain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.RestAuthApi;
import app.domain.requests.AcceptedConsentDomainBody;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.model.consent.ConsentsType;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.consent.model.ConsentDomainModel;
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.exceptions.RestError;
import consent.SubmitConsentsDomainBody;
import consents.ConsentsMapper;
import consents.GetUserConsentsUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import login.LoginEmailDomainBody;
import login.LoginMagicLinkDomainBody;
import login.SendMagicLinkDomainBody;
import login.SendMagicLinkUseCase;
import logout.LogOutUserUseCase;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import register.RegisterDomainBody;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/**
 * J03 (sign-in, register, GDPR consent, e-mail confirmation, magic link, consents) through the
 * use cases AuthorizationViewModel and UserConsentsViewModel call, the REST client and the
 * backend stand-in. The server codes checked here are the ones AuthorizationViewModel turns into
 * GdprNotAccepted, EmailNotConfirmed and MagicLinkTokenExpired.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountUseCasesTest {

    /**
     * Scheduler source passed to every use case; with the trampoline handlers below its work runs
     * synchronously.
     */
    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BackendStandIn backend;
    /**
     * Returned by backend.start and shut down after each test so the port is released.
     */
    private MockWebServer server;
    private StorageRepositoryImpl storage;
    private RestAuthApiManager auth;

    @Before
    public void start() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A new seeded backend per test; the accounts jan, ola, anna and ewa used below come from
        // it or are created during the test.
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        auth = new RestAuthApiManager(AppClient.retrofit(backend.baseUrl(), storage).create(RestAuthApi.class));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Only these three exception types carry RestErrors; any other error fails the test. Only the
     * first error's code is returned, and an empty list would throw IndexOutOfBoundsException
     * here.
     */
    private static String codeOf(Throwable error) {
        List<RestError> errors;
        if (error instanceof RestApiException.NotAuthorizedException) {
            errors = ((RestApiException.NotAuthorizedException) error).getRestErrors();
        } else if (error instanceof RestApiException.NotAuthenticatedException) {
            errors = ((RestApiException.NotAuthenticatedException) error).getRestErrors();
        } else if (error instanceof RestApiException.RequestException) {
            errors = ((RestApiException.RequestException) error).getRestErrors();
        } else {
            throw new AssertionError("unexpected " + error);
        }
        return errors.get(0).code;
    }

    /**
     * Returns the failure a Single ends with, unwrapping it when blockingGet wrapped it in a
     * RuntimeException.
     */
    private static Throwable errorOf(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        // fail throws, so the null return below is never reached and only satisfies the compiler.
        fail("the call succeeded");
        return null;
    }

    private LoginUserWithEmailUseCase emailLogin() {
        return new LoginUserWithEmailUseCase(auth, storage, facade);
    }

    @Test
    public void withoutTheGdprConsentTheSignInIsRefusedAndItsAcceptanceLetsItThrough() {
        // A null GDPR flag means no consent was given, and jan has not consented yet, so the
        // server refuses with sign_in.no_gdpr.
        Throwable refused = errorOf(emailLogin().execute(new LoginEmailDomainBody("jan@example.com", "secret321", null)));
        assertTrue(refused instanceof RestApiException.NotAuthorizedException);
        assertEquals("sign_in.no_gdpr", codeOf(refused));
        // The refused sign-in must leave no usable token: null and empty both pass.
        assertFalse(storage.getAccessToken() != null && !storage.getAccessToken().isEmpty());

        // What the GDPR screen repeats: the same sign-in with the consent given.
        emailLogin().execute(new LoginEmailDomainBody("jan@example.com", "secret321", true)).blockingGet();
        assertFalse(storage.getAccessToken().isEmpty());
        // A later sign-in with a null flag now succeeds, because the backend kept the acceptance
        // given on the previous call.
        emailLogin().execute(new LoginEmailDomainBody("jan@example.com", "secret321", null)).blockingGet();
    }

    @Test
    public void aNewAccountWaitsForItsEmailConfirmationWhichCanBeSentAgain() {
        RegisterUserUseCase register = new RegisterUserUseCase(auth, storage, facade);
        // One accepted consent, id 301, sent with the registration.
        SubmitConsentsDomainBody consents = new SubmitConsentsDomainBody(Collections.singletonList(new AcceptedConsentDomainBody(301, 1, true)));
        // The registration answers with an error rather than tokens, since the new account still
        // needs its e-mail confirmed.
        Throwable registered = errorOf(register.execute(new RegisterDomainBody("Ola", "Lis", "ola@example.com", "secret000", null, consents)));
        assertTrue(registered instanceof RestApiException.NotAuthorizedException);
        assertEquals("user.email_need_to_be_confirmed", codeOf(registered));

        Throwable signIn = errorOf(emailLogin().execute(new LoginEmailDomainBody("ola@example.com", "secret000", null)));
        // The same unconfirmed state shows up at sign-in with its own code.
        assertEquals("sign_in.email_not_confirmed", codeOf(signIn));
        auth.resendEmailConfirmation(new register.ResendEmailConfirmationDomainBody("ola@example.com")).blockingGet();
        assertEquals(1, backend.confirmationEmailsSent("ola@example.com"));

        Throwable taken = errorOf(register.execute(new RegisterDomainBody("Ola", "Lis", "anna@example.com", "secret000", null, consents)));
        assertTrue(taken instanceof RestApiException.RequestException);
        assertEquals("user.email_taken", codeOf(taken));
    }

    @Test
    public void aMagicLinkSignsInOnceOnly() {
        SendMagicLinkUseCase send = new SendMagicLinkUseCase(auth, facade);
        send.prepare(send.repository.sendMagicLink(new SendMagicLinkDomainBody("ewa@example.com", 1))).blockingGet();
        String link = backend.magicLinkTokenOf("ewa@example.com");
        assertNotNull(link);

        LoginUserWithMagicLinkUseCase magicLink = new LoginUserWithMagicLinkUseCase(auth, storage, facade);
        magicLink.execute(new LoginMagicLinkDomainBody(link)).blockingGet();
        assertFalse(storage.getAccessToken().isEmpty());

        // Reusing the same token fails as not authenticated, and the code tells it apart from
        // other sign-in failures.
        Throwable used = errorOf(magicLink.execute(new LoginMagicLinkDomainBody(link)));
        assertTrue(used instanceof RestApiException.NotAuthenticatedException);
        assertEquals("sign_in.magic_link_token_expired", codeOf(used));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theConsentsAskedForAreSubmittedOnlyWithTheRequiredOnesAccepted() {
        // Signs in as anna so the consent calls below act for u-anna, whose answer is checked at
        // the end.
        emailLogin().execute(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        GetUserConsentsUseCase getConsents = new GetUserConsentsUseCase(auth, facade);
        // execute's static result type is not a list of consent models, hence the unchecked cast
        // the method suppresses.
        List<ConsentDomainModel> system = (List<ConsentDomainModel>) getConsents.execute(ConsentsType.SystemUserConsents.INSTANCE).blockingGet();
        assertEquals(2, system.size());
        List<ConsentDomainModel> event = (List<ConsentDomainModel>) getConsents.execute(new ConsentsType.EventUserConsents(3)).blockingGet();
        assertEquals(311, event.get(0).id);

        ConsentsMapper mapper = new ConsentsMapper();
        Map<String, String> answers = new HashMap<>();
        answers.put("302", "true");
        // With only 302 answered the check fails, so 301 is a required consent.
        assertFalse(mapper.requiredAccepted(system, answers));
        answers.put("301", "true");
        assertTrue(mapper.requiredAccepted(system, answers));

        // The submit use case takes a token-refresh use case, which in turn needs a logout use
        // case.
        RefreshTokenUseCase refresh = new RefreshTokenUseCase(facade, storage, auth, new LogOutUserUseCase(facade, auth, storage));
        new SubmitUserConsentsUseCase(auth, refresh, facade)
                .execute(new SubmitConsentsDomainBody(mapper.toAcceptedConsents(system, answers))).blockingGet();
        assertEquals(Boolean.TRUE, backend.consentAnswer("u-anna", 301));
        // Once answered, the system consents are no longer returned, so the list comes back empty.
        assertTrue(((List<ConsentDomainModel>) getConsents.execute(ConsentsType.SystemUserConsents.INSTANCE).blockingGet()).isEmpty());
    }
}
