/*
 * Drives whole screens from the launcher through Robolectric, covering sign-in, onboarding, the
 * account settings and profile editing. Most tests launch MainActivity through the inherited
 * launch helper and trigger a gated action. They then find the activity it started with started,
 * build that activity from the same intent, and hand its result back to the caller with
 * receiveResult. settle is called after each UI step so pending work finishes before the next
 * assertion. Some tests sign in first through signIn, and outcomes are checked mostly through the
 * current destination of MainActivity's NavController.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.LinkedInWebViewClient;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.instytutwolnosci.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03, J04 and J05 from the launcher: sign-in, onboarding and the settings. */
public class AccountJobsTest extends LauncherTestSupport {

    /** LinkedIn's page and token exchange at the backend stand-in, as the README's setting names it (read when the Application starts). */
    @BeforeClass
    public static void pointLinkedInAtThisMachine() {
        // This must run before any Application starts, because the setting is read then. It
        // appends the linkedin/ path to the existing base URL property.
        System.setProperty("linkedin.base_url", System.getProperty(com.quaderel.app.App.BASE_URL_PROPERTY) + "linkedin/");
    }

    /** The next activity the activity started that is of the type (null: none). */
    private static Intent started(Activity activity, Class<?> type) {
        // Drains the shadow's queue of started activities. An intent passed over here is consumed,
        // so a later call will not find it.
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult(); next != null; next = shadow.getNextStartedActivityForResult()) {
            // Intents with no component are skipped, and only an exact class name match is
            // returned.
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName())) {
                return next.intent;
            }
        }
        return null;
    }

    /** J04: the first start shows the onboarding pages; done ends them for good. */
    @Test
    public void theFirstStartsOnboardingEndsForGoodOnDone() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        // The first launch starts OnboardingActivity. Its intent is reused both to build the
        // activity and to deliver the result back.
        Intent intent = started(main, OnboardingActivity.class);
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        // Three next clicks end on page 3, where the done button is then clicked.
        for (int i = 0; i < 3; i++) {
            onboarding.findViewById(R.id.onboarding_next_button).performClick();
            settle();
        }
        assertEquals(3, onboarding.getCurrentPage());
        onboarding.findViewById(R.id.onboarding_done_button).performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        // Once RESULT_OK is delivered to the main activity, a fresh launch starts no onboarding,
        // which is what the last assertion checks.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        MainActivity again = (MainActivity) launch(null);
        assertNull(started(again, OnboardingActivity.class));
    }

    /** J03: a signed-out user's friends tab asks for sign-in; signing in by e-mail opens the friends screen. */
    @Test
    public void signingInByEmailFromAGatedTabOpensIt() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        // Position 1 of the bottom bar is gated for a signed-out user, and clicking it starts
        // AuthorizeActivity.
        tab(main, 1);
        Intent intent = started(main, AuthorizeActivity.class);
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        ((EditText) authorize.findViewById(R.id.login_email_edit_text)).setText("anna@example.com");
        ((EditText) authorize.findViewById(R.id.login_password_edit_text)).setText("wrong123");
        // Settling after typing lets the entered values be processed before the button is clicked.
        settle();
        authorize.findViewById(R.id.login_button).performClick();
        settle();
        // A wrong password keeps the activity open with an error text, so the same activity is
        // reused for the second attempt.
        assertTrue(shows(authorize, "Wrong e-mail or password."));
        ((EditText) authorize.findViewById(R.id.login_password_edit_text)).setText("secret123");
        settle();
        authorize.findViewById(R.id.login_button).performClick();
        settle();

        assertTrue(authorize.isFinishing());
        // Forwards the sign-in activity's own result code and intent, after which the main
        // activity shows the friends destination.
        shadowOf(main).receiveResult(intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
        settle();
        assertEquals(R.id.myFriendsFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
    }

    /** J03 and J07: signing in from the dashboard's own prompt (its magic-link mode, then e-mail and password) lists the user's events there at once. */
    @Test
    public void signingInFromTheDashboardsPromptListsMyEventsThere() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        assertFalse(shows(main, "My events"));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent intent = started(main, AuthorizeActivity.class);
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        // The path under test switches to magic-link mode first and then still submits an e-mail
        // and a password.
        authorize.findViewById(R.id.login_magic_link_button).performClick();
        ((EditText) authorize.findViewById(R.id.login_email_edit_text)).setText("ewa@example.com");
        ((EditText) authorize.findViewById(R.id.login_password_edit_text)).setText("secret789");
        settle();
        authorize.findViewById(R.id.login_button).performClick();
        settle();

        // After the result is forwarded, the main activity stays on the dashboard and the events
        // heading appears without a relaunch.
        shadowOf(main).receiveResult(intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
        settle();
        assertEquals(R.id.dashboardFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        assertTrue(shows(main, "My events"));
    }

    /** J03: an unconfirmed e-mail opens its confirmation screen; back to sign in stays there, done leaves the gated tab closed. */
    @Test
    public void anUnconfirmedEmailsConfirmationScreenLeadsBackToSignInAndNotIntoTheTab() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        tab(main, 1);
        Intent intent = started(main, AuthorizeActivity.class);
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        NavController auth = Navigation.findNavController(authorize, R.id.authorize_nav_host_fragment);
        // Two attempts: the first goes back from the confirmation destination to the login
        // destination, and the second stays on confirmation for the done button.
        for (int attempt = 0; attempt < 2; attempt++) {
            ((EditText) authorize.findViewById(R.id.login_email_edit_text)).setText("piotr@example.com");
            ((EditText) authorize.findViewById(R.id.login_password_edit_text)).setText("secret456");
            settle();
            authorize.findViewById(R.id.login_button).performClick();
            settle();
            assertEquals(R.id.emailConfirmationFragment, auth.getCurrentDestination().getId());
            if (attempt == 0) {
                authorize.findViewById(R.id.email_confirmation_login_button).performClick();
                settle();
                assertEquals(R.id.loginFragment, auth.getCurrentDestination().getId());
            }
        }
        // Done finishes the activity, but its forwarded result leaves the main activity on the
        // dashboard instead of the gated tab.
        authorize.findViewById(R.id.email_confirmation_done_button).performClick();
        assertTrue(authorize.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
        settle();
        assertEquals(R.id.dashboardFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
    }

    /** J03: Facebook's sign-in (its screen answered by the stand-in) signs the account in and opens the gated tab. */
    @Test
    public void signingInWithFacebookOpensTheGatedTab() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        tab(main, 1);
        Intent intent = started(main, AuthorizeActivity.class);
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        authorize.findViewById(R.id.login_facebook_button).performClick();
        // The Facebook SDK's activity is never built. Its result is produced by a helper for the
        // account and delivered straight to the sign-in activity.
        Intent facebook = started(authorize, com.facebook.FacebookActivity.class);
        shadowOf(authorize).receiveResult(facebook, Activity.RESULT_OK, stubs.facebook.FacebookSignInStandIn.answer(facebook, "ewa@example.com"));
        settle();

        assertTrue(authorize.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
        settle();
        assertEquals(R.id.myFriendsFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
    }

    /** J03: LinkedIn's page (the stand-in's, the setting linkedin.base_url) gives a code whose token signs in. */
    @Test
    public void signingInWithLinkedInEndsSignedIn() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        tab(main, 1);
        Intent intent = started(main, AuthorizeActivity.class);
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        authorize.findViewById(R.id.login_linkedin_button).performClick();
        Intent linkedInIntent = started(authorize, LinkedInActivity.class);
        LinkedInActivity linkedIn = Robolectric.buildActivity(LinkedInActivity.class, linkedInIntent).setup().get();
        String callback;
        // Redirects are turned off so that the Location header of the authorisation response, the
        // callback URL, can be read instead of followed.
        try (okhttp3.Response page = new okhttp3.OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new okhttp3.Request.Builder().url(linkedIn.authorizationUrl()).build()).execute()) {
            callback = page.header("Location");
        }
        WebView webView = linkedIn.findViewById(R.id.linkedin_web_view);
        // Calling the WebView client with the callback URL, as if the page had navigated there,
        // makes the activity finish with a result.
        new LinkedInWebViewClient(webView, linkedIn).shouldOverrideUrlLoading(webView, callback);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(linkedIn).getResultCode());
        // The LinkedIn activity's result intent is passed on to the sign-in activity, which must
        // then be finishing.
        shadowOf(authorize).receiveResult(linkedInIntent, Activity.RESULT_OK, shadowOf(linkedIn).getResultIntent());
        settle();
        assertTrue(authorize.isFinishing());
    }

    /** J05: the settings' about screen opens the licences. */
    @Test
    public void theAboutScreenOpensTheLicences() throws Exception {
        // Signs in before launching, and the test then opens the profile tab at position 4 to
        // reach the settings.
        signIn("anna@example.com", "secret123");
        MainActivity main = (MainActivity) launch(null);
        tab(main, 4);
        main.findViewById(R.id.appbar_settings_button).performClick();
        settle();
        main.findViewById(R.id.settings_about_application_button).performClick();
        settle();
        main.findViewById(R.id.about_application_licenses_button).performClick();
        settle();
        assertEquals(R.id.licensesFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        // The licences screen is checked by one of the library names it shows.
        assertTrue(shows(main, "Dagger 2:"));
    }

    /**
     * Clicks the bottom-bar view at the given index, then settles so the navigation completes.
     */
    private void tab(Activity activity, int position) {
        ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(position).performClick();
        settle();
    }

    /** J05: a signed-in user changes the password from the profile tab's settings. */
    @Test
    public void changingThePasswordInTheSettingsMakesTheNewOneSignIn() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity main = (MainActivity) launch(null);
        tab(main, 4);
        // The test asserts that the settings button is visible on the profile tab before using it.
        assertTrue(main.findViewById(R.id.appbar_settings_button).isShown());
        main.findViewById(R.id.appbar_settings_button).performClick();
        settle();
        main.findViewById(R.id.change_password_button).performClick();
        settle();
        ((EditText) main.findViewById(R.id.change_password_current_edit_text)).setText("secret123");
        ((EditText) main.findViewById(R.id.change_password_new_edit_text)).setText("newsecret1");
        ((EditText) main.findViewById(R.id.change_password_repeat_edit_text)).setText("newsecret1");
        settle();
        // Saving returns to the settings destination with a confirmation text. Signing in with the
        // new password afterwards shows that the change took effect.
        main.findViewById(R.id.change_password_save_button).performClick();
        settle();
        assertEquals(R.id.settingsFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        assertTrue(shows(main, "Your password was changed."));
        signIn("anna@example.com", "newsecret1");
    }

    /** J05: deleting the account (settings, Accept) signs out onto the dashboard, which no longer lists the user's events. */
    @Test
    public void deletingTheAccountSignsOutOntoTheDashboard() throws Exception {
        signIn("ewa@example.com", "secret789");
        MainActivity main = (MainActivity) launch(null);
        // The events heading must be shown before the deletion so that its absence afterwards
        // means something.
        assertTrue(shows(main, "My events"));
        tab(main, 4);
        main.findViewById(R.id.appbar_settings_button).performClick();
        settle();
        main.findViewById(R.id.settings_delete_account_button).performClick();
        settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(R.id.dashboardFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        assertFalse(shows(main, "My events"));
    }

    /** J06: the side menu's edit-profile button opens the form; a changed first name is saved, the form closes and the side menu shows the name. */
    @Test
    public void editingTheFirstNameSavesTheProfile() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.side_menu_edit_profile_button).performClick();
        settle();
        assertEquals(R.id.editProfileFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        ((EditText) main.findViewById(R.id.edit_first_name_edit_text)).setText("Annabel");
        // Settling after the edit lets the form show the save button, which is asserted visible
        // before it is clicked.
        settle();
        assertTrue(main.findViewById(R.id.appbar_save_button).isShown());
        main.findViewById(R.id.appbar_save_button).performClick();
        settle();
        assertEquals(R.id.dashboardFragment, main.getNavigationManager().navController.getCurrentDestination().getId());
        // withText searches under the side menu's person view, and a non-null match means the new
        // name is shown there.
        assertTrue(withText(main.findViewById(R.id.side_menu_person_view), "Annabel") != null);
    }

    /** J06's rule: an emptied first name shows its error and the save button stops working. */
    @Test
    public void anEmptyFirstNameBlocksSaving() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity main = (MainActivity) launch(null);
        main.findViewById(R.id.side_menu_edit_profile_button).performClick();
        settle();
        ((EditText) main.findViewById(R.id.edit_first_name_edit_text)).setText("");
        settle();
        assertEquals("Enter your first name.", String.valueOf(((EditText) main.findViewById(R.id.edit_first_name_edit_text)).getError()));
        assertFalse(main.findViewById(R.id.appbar_save_button).isEnabled());
    }
}
