/*
 * Drives sign-in from start to finish against a local backend started from a seed. A LinkedIn
 * authorization page is fetched without following redirects. Its callback URL is handed to
 * LinkedInWebViewClient, and the token the activity returns is passed to the LinkedIn login use
 * case, after which the stored access token is used for a profile request. Facebook login is
 * checked with a token made for each email, and the GDPR view model is checked to need both
 * required consents. Setup swaps in trampoline schedulers and points the LinkedIn base URL at the
 * backend through a system property that teardown clears.
 */
package com.quaderel.domain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import api.RestAuthApi;
import api.RestLinkedInApi;
import app.rest.EventApi;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.LinkedInWebViewClient;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.LinkedInManager;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import consents.GetUserConsentsUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;
import linkedin.GetLinkedInAccessTokenUseCase;
import login.LoginFacebookDomainBody;
import login.LoginLinkedInDomainBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;
import stubs.facebook.FacebookSignInStandIn;

/**
 * J03, signing in through LinkedIn and Facebook, and the GDPR screen's consents: the LinkedIn page
 * (stand-in) redirects to the callback that LinkedInWebViewClient catches, its code is exchanged
 * for a token the backend takes; Facebook's answer comes from its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInProvidersTest {

    /**
     * A single schedulers facade, shared by every use case built in these tests.
     */
    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl storage;
    private RestAuthApiManager auth;

    @Before
    public void start() throws Exception {
        // Trampoline runs each scheduled task on the calling thread, so blockingGet and the
        // assertions that follow never wait on another thread. Both handlers are reset in stop, so
        // later tests get the normal schedulers again.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendStandIn.fromSeed();
        // The server returned by start is kept only so it can be shut down after each test.
        server = backend.start();
        // This must be set before any LinkedIn client is built, because linkedInActivity reads the
        // property as the Retrofit base URL. Retrofit needs that URL to end in a slash.
        System.setProperty("linkedin.base_url", backend.baseUrl() + "linkedin/");
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        // The login use cases below write the access token into this same storage, which is later
        // read back through getAccessToken.
        auth = new RestAuthApiManager(AppClient.retrofit(backend.baseUrl(), storage).create(RestAuthApi.class));
    }

    @After
    public void stop() throws Exception {
        // Cleared so the property does not leak into other test classes that run in the same JVM.
        System.clearProperty("linkedin.base_url");
        server.shutdown();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The LinkedIn page as the WebView would follow it: its redirect to the callback URL. */
    private static String redirectOf(String page) throws Exception {
        // Redirects are not followed, so the Location header of the first answer can be read. That
        // header is the callback URL with its code and state.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response response = browser.newCall(new Request.Builder().url(page).build()).execute()) {
            // Null when the answer carries no Location header.
            return response.header("Location");
        }
    }

    private LinkedInActivity linkedInActivity() {
        // get() returns the activity without running its lifecycle callbacks, so the use case
        // field below is set directly.
        LinkedInActivity activity = Robolectric.buildActivity(LinkedInActivity.class).get();
        RestLinkedInApi api = new Retrofit.Builder().baseUrl(System.getProperty("linkedin.base_url"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RestLinkedInApi.class);
        // The activity exchanges the callback's code through this use case, and this field points
        // it at the backend's LinkedIn routes.
        activity.getLinkedInAccessTokenUseCase = new GetLinkedInAccessTokenUseCase(new LinkedInManager(api), facade);
        return activity;
    }

    @Test
    public void theLinkedInRedirectGivesATokenThatSignsIn() throws Exception {
        LinkedInActivity activity = linkedInActivity();
        WebView webView = new WebView(activity);
        LinkedInWebViewClient client = new LinkedInWebViewClient(webView, activity);

        // The callback carries the state that the activity put into its own authorization URL.
        String callback = redirectOf(activity.authorizationUrl());
        // A matching callback makes the client return false. With trampoline schedulers, the code
        // exchange finishes before the next line, leaving RESULT_OK and the token extra on the
        // activity.
        assertFalse(client.shouldOverrideUrlLoading(webView, callback));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String token = shadowOf(activity).getResultIntent().getStringExtra(LinkedInActivity.EXTRA_ACCESS_TOKEN);

        // blockingGet rethrows any login error, which fails the test.
        new LoginUserWithLinkedInUseCase(auth, storage, facade).execute(new LoginLinkedInDomainBody(token, null)).blockingGet();
        assertFalse(storage.getAccessToken().isEmpty());
        RestApiManager restApi = new RestApiManager(AppClient.retrofit(backend.baseUrl(), storage).create(EventApi.class), storage);
        // A fresh RestApiManager over the same storage reads the profile. Its email shows which
        // seeded account the stored token belongs to.
        assertEquals("anna@example.com", restApi.getMyProfile().blockingGet().userDetailsDB.email);
    }

    @Test
    public void aCallbackWithAnotherStateIsNotTrusted() throws Exception {
        LinkedInActivity activity = linkedInActivity();
        WebView webView = new WebView(activity);
        // Only the value of the state parameter is replaced. The pattern stops at the next
        // ampersand, so the code and any later parameters stay as the backend sent them.
        String forged = redirectOf(activity.authorizationUrl()).replaceAll("state=[^&]*", "state=forged");

        // A state that differs from the activity's makes the client return true and finish the
        // activity without a result intent.
        assertTrue(new LinkedInWebViewClient(webView, activity).shouldOverrideUrlLoading(webView, forged));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void facebooksTokenSignsInItsAccountAndAnUnknownOneIsRefused() {
        LoginUserWithFacebookUseCase facebook = new LoginUserWithFacebookUseCase(auth, storage, facade);
        // tokenFor builds the provider token for that email. A successful login leaves a non-empty
        // access token in storage.
        facebook.execute(new LoginFacebookDomainBody(FacebookSignInStandIn.tokenFor("ewa@example.com"), null)).blockingGet();
        assertFalse(storage.getAccessToken().isEmpty());

        try {
            // An email with no account on the backend gives a token that the login refuses.
            facebook.execute(new LoginFacebookDomainBody(FacebookSignInStandIn.tokenFor("nobody@example.com"), null)).blockingGet();
            // AssertionError is an Error, not a RuntimeException, so the catch below does not
            // swallow it.
            throw new AssertionError("an unknown account signed in");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof RestApiException.NotAuthenticatedException);
        }
    }

    @Test
    public void theGdprScreenNeedsEveryRequiredConsent() {
        GdprViewModel viewModel = new GdprViewModel(RuntimeEnvironment.getApplication(), storage, new GetUserConsentsUseCase(auth, facade));
        // The owner is already RESUMED, so observers registered during init are active at once.
        viewModel.init(new ResumedOwner());
        // Idling the main looper runs work posted there during init, such as LiveData updates. The
        // seed then yields two consents.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewModel.getConsentsLiveData().getValue().size());

        // Answering only 302 leaves 301 unanswered, so the check fails.
        viewModel.setResponse("302", true);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> answers = viewModel.getAnswersLiveData().getValue();
        assertFalse(viewModel.isGdprAccepted(answers));

        // With 301 and 302 both answered true, the check passes.
        viewModel.setResponse("301", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.isGdprAccepted(viewModel.getAnswersLiveData().getValue()));
    }

    /** A screen that is shown: the GDPR answers are combined while it is. */
    private static final class ResumedOwner implements LifecycleOwner {
        /**
         * A new registry starts in INITIALIZED, and the constructor then moves it straight to
         * RESUMED.
         */
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
