package com.quaderel.domain.account;

import account.ChangePasswordUseCase;
import app.domain.auth.RemindPasswordDomainBody;
import app.domain.auth.RemindPasswordUseCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.RestAuthApi;
import attachments.UploadAttachmentUseCase;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import login.LoginEmailDomainBody;
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;
import com.quaderel.domain.settings.email.ChangeEmailUseCase;
import com.quaderel.domain.user.UserDomainModel;
import countries.CountriesIdle;
import countries.CountriesState;
import countries.CountryAutoCompleted;
import countries.CountryError;
import emailupdate.EmailUpdated;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.ChangeEmailParams;
import profile.LoadMyProfileUseCase;
import profile.UpdateMyProfileUseCase;
import profileparams.UpdateMyProfileParams;

/**
 * J05 (change e-mail, delete account) and J06 (edit profile: country check, saving, a new avatar)
 * through the use cases the settings view models call, the user storage over SQLite and the
 * backend stand-in, signed in as Ewa.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private UserStorage users;
    private RestAuthApiManager auth;

    /**
     * Credentials passed to StorageTestSupport; the password is reused in the e-mail and password
     * changes below.
     */
    @Override
    protected String userEmail() {
        return "ewa@example.com";
    }

    @Override
    protected String userPassword() {
        return "secret789";
    }

    @Before
    public void signedInWithStoredProfile() {
        // Trampoline schedulers make the use cases run synchronously on the test thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // The auth manager shares the preferences, so tokens it obtains are the ones the
        // storage-side client sends.
        auth = new RestAuthApiManager(AppClient.retrofit(backend.baseUrl(), preferences).create(RestAuthApi.class));
        LoadMyProfileUseCase profile = new LoadMyProfileUseCase(users, facade);
        // Awaited so every test starts with Ewa's profile row stored.
        profile.prepare(profile.repository.getMyProfile()).blockingGet();
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private ChangeEmailUseCase changeEmailUseCase() {
        // Built fresh per test; it combines the stored user, a profile update and a sign-in with
        // the given password.
        return new ChangeEmailUseCase(users, new UpdateMyProfileUseCase(users, facade), new LoginUserWithEmailUseCase(auth, preferences, facade), facade);
    }

    @Test
    public void theEmailChangesWithTheRightPasswordOnTheServerAndInTheStoredUser() {
        // The new address is saved both in the stored row and on the server.
        assertEquals(EmailUpdated.INSTANCE, changeEmailUseCase().changeEmail(new ChangeEmailParams("ewa.new@example.com", "secret789")).blockingGet());

        assertEquals("ewa.new@example.com", users.observeUser().blockingFirst().getEmail());
        assertEquals("ewa.new@example.com", restApi.getMyProfile().blockingGet().userDetailsDB.email);
    }

    @Test
    public void aWrongPasswordLeavesTheEmailAsItWas() {
        try {
            changeEmailUseCase().changeEmail(new ChangeEmailParams("ewa.new@example.com", "wrong")).blockingGet();
            fail("the change succeeded");
        } catch (RuntimeException e) {
            // The wrong password surfaces as not authenticated, and neither copy of the e-mail
            // changes.
            assertTrue(e.getCause() instanceof RestApiException.NotAuthenticatedException);
        }
        assertEquals("ewa@example.com", users.observeUser().blockingFirst().getEmail());
        assertEquals("ewa@example.com", restApi.getMyProfile().blockingGet().userDetailsDB.email);
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() {
        // What the sign-in leaves once it is complete (AuthorizationViewModel).
        preferences.preferences.edit().putBoolean("_preferences_user_authorization", true).commit();
        // The preferences are passed twice, once for each storage role the use case takes.
        new DeleteAccountUseCase(facade, auth, preferences, preferences).execute().blockingGet();

        assertFalse(backend.hasUser("u-ewa"));
        assertFalse(preferences.isAuthorized());
    }

    @Test
    public void theTypedCountryIsCompletedOrCorrected() {
        List<CountriesState> shown = new ArrayList<>();
        kotlin.jvm.functions.Function1<CountriesState, Unit> onResult = state -> {
            shown.add(state);
            return Unit.INSTANCE;
        };
        // Observable.just emits synchronously on subscribe, so the callback has recorded all four
        // states by the time the assertion runs.
        new CountryValidationUseCase().validateCountry(Observable.just("germany", "Germ", "Atlantis", " "), onResult).subscribe();

        // In order: a full name in any case is completed ("germany" to "Germany"), a prefix gives
        // an error with a suggestion, an unknown name gives an error with an empty suggestion, and
        // blank input returns to idle.
        assertEquals(Arrays.asList(new CountryAutoCompleted("Germany"), new CountryError("Germany"), new CountryError(""),
                CountriesIdle.instance), shown);
    }

    @Test
    public void theEditedProfileWithANewAvatarIsSavedAndStored() {
        // The upload returns the attachment model that becomes the new avatar.
        AttachmentDomainModel avatar = new UploadAttachmentUseCase(restApi, facade).execute(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}).blockingGet();
        UserDomainModel me = users.observeUser().blockingFirst();
        // copy takes every field by position; only the avatar (sixth), position (seventh) and
        // country (tenth) differ from the stored user.
        UserDomainModel edited = me.copy(me.getId(), me.getFirstName(), me.getLastName(), me.getEmail(), me.getVip(), avatar,
                "Designer", me.getCompany(), me.getTags(), "Poland", me.getBiography(), me.getPhoneNumber(),
                me.getFacebookProfile(), me.getTwitterProfile(), me.getLinkedInProfile(), me.getYoutubeProfile(),
                me.getInstagramProfile(), me.getPelraVanFilterTags(), me.getQrCode(), me.getShowContactDetails(),
                me.getWhatIOffer(), me.getWhatINeed(), me.getExternalUuid(), me.getUserGroupTags());

        assertEquals(true, new UpdateMyProfileUseCase(users, facade).execute(new UpdateMyProfileParams(edited)).blockingGet());

        UserDomainModel stored = users.observeUser().blockingFirst();
        assertEquals("Designer", stored.getPosition());
        assertEquals("Poland", stored.getCountry());
        assertEquals(avatar.id, stored.getAvatarAttachment().id);
        // The server copy points at the uploaded attachment too.
        assertEquals(avatar.id, restApi.getMyProfile().blockingGet().userDB.attachment.id);
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightCurrentOne() {
        ChangePasswordUseCase change = new ChangePasswordUseCase(auth, facade);
        try {
            // The new password and its confirmation match, so only the wrong current password
            // causes the RequestException.
            change.execute("wrong", "newSecret789", "newSecret789").blockingGet();
            fail("the change succeeded");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof RestApiException.RequestException);
        }
        change.execute("secret789", "newSecret789", "newSecret789").blockingGet();

        LoginUserWithEmailUseCase login = new LoginUserWithEmailUseCase(auth, preferences, facade);
        // A sign-in with the new password proves the change reached the server.
        login.execute(new LoginEmailDomainBody("ewa@example.com", "newSecret789", null)).blockingGet();
        assertFalse(preferences.getAccessToken().isEmpty());
    }

    @Test
    public void theResetLinkGoesOnlyToAnAccountsEmail() {
        RemindPasswordUseCase remind = new RemindPasswordUseCase(facade, auth);
        assertEquals(Boolean.TRUE, remind.execute(new RemindPasswordDomainBody("ewa@example.com")).blockingGet());
        assertEquals(1, backend.passwordRemindersSent("ewa@example.com"));
        try {
            remind.execute(new RemindPasswordDomainBody("nobody@example.com")).blockingGet();
            fail("a reset link went to an unknown e-mail");
        } catch (RuntimeException e) {
            // An unknown address fails with some RestApiException; the subtype is not checked.
            assertTrue(e.getCause() instanceof RestApiException);
        }
    }
}
