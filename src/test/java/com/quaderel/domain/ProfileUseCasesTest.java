/*
 * Tests the edit-profile use cases against the user storage, using the restApi, preferences and db
 * that StorageTestSupport provides. Before each test the signed-in user's profile is loaded into
 * storage, so every test starts from the seeded stored user. Tests then call a use case and check
 * both the stored row, through observeUser, and the server copy, through restApi.getMyProfile. The
 * avatar tests delete through DeleteAvatarUseCase, which wraps a DeleteAttachmentUseCase.
 */
package com.quaderel.domain;

import attachments.AttachmentDeletionRequest;
import attachments.DeleteAttachmentUseCase;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.user.DeleteAvatarUseCase;
import com.quaderel.domain.user.UserDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import profile.LoadMyProfileUseCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The edit-profile jobs through the user storage: the signed-in user's profile is stored and
 * observed, and the avatar is deleted on the server and then in the stored rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private UserStorage users;

    /**
     * Credentials handed to StorageTestSupport through this override; the assertions below expect
     * the seeded user with id u-ewa.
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
        // Both schedulers become trampoline so every subscribeOn/observeOn in the use cases runs
        // on the test thread, and blockingGet sees all side effects in order.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each test gets a fresh UserStorage over the support class's REST client, preferences and
        // map-settings DAO.
        users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // What the sign-in does right after the tokens: the profile.
        LoadMyProfileUseCase profile = new LoadMyProfileUseCase(users, facade);
        // Awaited so the profile row exists before any test subscribes to observeUser; without it
        // blockingFirst would wait on an empty stream.
        profile.prepare(profile.repository.getMyProfile()).blockingGet();
    }

    @After
    public void resetSchedulers() {
        // Undoes the scheduler overrides so later test classes get the real schedulers.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private DeleteAvatarUseCase deleteAvatarUseCase() {
        return new DeleteAvatarUseCase(users, new DeleteAttachmentUseCase(restApi, facade), facade);
    }

    @Test
    public void deletingTheAvatarRemovesItOnTheServerAndFromTheStoredUser() {
        // Precondition: the seeded avatar is attachment 31, the id the delete request below names.
        assertEquals(31, users.observeUser().blockingFirst().getAvatarAttachment().id);

        assertEquals(true, deleteAvatarUseCase().execute(new AttachmentDeletionRequest(31)).blockingGet());

        UserDomainModel after = users.observeUser().blockingFirst();
        assertNull(after.getAvatarAttachment());
        // Only the avatar is cleared; the rest of the stored user is kept.
        assertEquals("Ewa", after.getFirstName());
        assertNull(restApi.getMyProfile().blockingGet().userDB.attachment);
    }

    @Test
    public void theStoredUserCarriesItsDetailsAndIsOnlyTheSignedInOne() {
        UserDomainModel me = users.observeUser().blockingFirst();
        assertEquals("u-ewa", me.getId());
        assertEquals("ewa@example.com", me.getEmail());

        preferences.saveCurrentUserId("u-nobody");
        // The current id now points at a user with no stored row, so observeUser must emit
        // nothing; waiting up to one second gives it time to do so.
        TestObserver<UserDomainModel> nobody = users.observeUser().test();
        nobody.awaitTerminalEvent(1, TimeUnit.SECONDS);
        nobody.assertNoValues();
    }

    @Test
    public void anAttachmentThatIsNotTheAvatarIsRefusedAndTheStoredAvatarStays() {
        try {
            deleteAvatarUseCase().execute(new AttachmentDeletionRequest(7)).blockingGet();
            fail("the delete succeeded");
        } catch (RuntimeException e) {
            // blockingGet may wrap the error in a RuntimeException or rethrow it as is, so the
            // cause is used when present and the exception itself otherwise.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(cause instanceof RestApiException.NotFoundException);
        }
        // The refused request for id 7 leaves the stored avatar 31 untouched.
        assertEquals(31, users.observeUser().blockingFirst().getAvatarAttachment().id);
    }
}
