package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import api.RestAuthApi;
import app.rest.EventApi;
import app.users.paging.PagedUsersDomainModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.friends.Invitation;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.user.UserDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.quaderel.domain.exceptions.RestApiException;
import invitation.PendingFriendInvitation;
import invitation.RequestedFriendInvitation;
import java.util.List;
import auth.LoginData;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J27: friends, invitations and the my-friends update, through FriendsStorage, Room and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsStorageTest {

    /**
     * Kept as a field so tests can query the backend's own friend lists directly, not only what
     * the app stored.
     */
    private BackendStandIn backend;
    private MockWebServer server;
    private RoomDB db;
    private FriendsStorage friends;
    private StorageRepositoryImpl storage;
    private RestApiManager api;

    @Before
    public void start() throws Exception {
        // Each test starts from the same seed, so changes made by one test never reach another.
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        // Signs in as the seeded user Anna and keeps her tokens in the same storage the Retrofit
        // client was built with, so the later event API calls go out as Anna.
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        // The inline query and transaction executors run Room's background work on the calling
        // thread, so a write has finished before the next assertion reads it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        api = new RestApiManager(retrofit.create(EventApi.class), storage);
        // The storage and the tests share one database and one API client, so tests can also query
        // the database directly and call the API themselves.
        friends = new FriendsStorage(db, db.getFriendDao(), db.getMapSettingsDao(), db.getFriendRequestDao(), api);
    }

    @After
    public void stop() throws Exception {
        // Closing the in-memory database drops all of its rows, so nothing carries over to the
        // next test.
        db.close();
        server.shutdown();
    }

    @Test
    public void acceptingPiotrsInvitationStoresHimAsAFriendWhomTheListShowsAndRemovingDropsHim() {
        // The seed holds exactly one invitation for Anna, a pending one from Piotr, so the list
        // below has one entry.
        assertTrue(friends.loadFriendInvitations().blockingGet());
        List<Invitation> invitations = friends.observeFriendInvitations().blockingFirst();
        assertEquals(1, invitations.size());
        UserDomainModel piotr = invitations.get(0).user;
        assertEquals("u-piotr", piotr.getId());
        assertEquals(PendingFriendInvitation.INSTANCE, invitations.get(0).type);
        LiveData<Boolean> isFriend = friends.getFriendStatusLiveData("u-piotr");
        // A LiveData computes nothing until it is observed, so an empty observer is attached to
        // make it run the query.
        isFriend.observeForever(value -> { });

        assertTrue(friends.acceptInvitationFromUser(piotr).blockingGet());
        // Room posts LiveData values to the main looper, so the looper is idled before getValue
        // can see the change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, isFriend.getValue());
        assertTrue(friends.observeFriendInvitations().blockingFirst().isEmpty());
        PagedUsersDomainModel page = friends.getPage(20, null).blockingGet();
        assertEquals("u-piotr", ((UserDomainModel) page.users.get(0)).getId());
        // Accepting must reach the server as well as Room: the backend now lists Piotr among
        // Anna's friends.
        assertTrue(backend.friendsOf("u-anna").contains("u-piotr"));

        assertTrue(friends.deleteUserFromFriends("u-piotr").blockingGet());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, isFriend.getValue());
        assertFalse(backend.friendsOf("u-anna").contains("u-piotr"));
    }

    @Test
    public void aSentInvitationIsStoredAsRequestedAndDecliningOrCancellingDropsTheStoredInvitations() {
        // Sends Anna's own invitation to Ewa; it is stored next to Piotr's seeded one, so the list
        // holds two entries.
        assertTrue(friends.addUserToFriends("u-ewa").blockingGet());
        List<Invitation> invitations = friends.observeFriendInvitations().blockingFirst();
        assertEquals(2, invitations.size());
        assertEquals(RequestedFriendInvitation.INSTANCE, invitationOf(invitations, "u-ewa").type);

        // rejectInvitationFromUser serves both cases here: it declines Piotr's incoming invitation
        // and cancels the one Anna sent to Ewa, and each call removes one stored row.
        assertTrue(friends.rejectInvitationFromUser("u-piotr").blockingGet());
        assertEquals(1, friends.observeFriendInvitations().blockingFirst().size());
        assertTrue(friends.rejectInvitationFromUser("u-ewa").blockingGet());
        assertTrue(friends.observeFriendInvitations().blockingFirst().isEmpty());
        // Neither declining nor cancelling creates a friendship on the server.
        assertTrue(backend.friendsOf("u-anna").isEmpty());
    }

    @Test
    public void acceptingAnInvitationTheServerDoesNotHoldFailsAndStoresNoFriend() {
        friends.addUserToFriends("u-ewa").blockingGet();
        UserDomainModel ewa = invitationOf(friends.observeFriendInvitations().blockingFirst(), "u-ewa").user;
        try {
            // Ewa's invitation was sent by Anna, so the server has no incoming invitation to
            // accept and answers with not found.
            friends.acceptInvitationFromUser(ewa).blockingGet();
            fail("accepted an invitation Anna sent herself");
        } catch (RuntimeException e) {
            // blockingGet rethrows the error wrapped in a RuntimeException, so the REST error is
            // checked on the cause.
            assertTrue(e.getCause() instanceof RestApiException.NotFoundException);
        }
        LiveData<Boolean> isFriend = friends.getFriendStatusLiveData("u-ewa");
        isFriend.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The failed accept wrote no friend row, so Ewa's status reads false.
        assertEquals(Boolean.FALSE, isFriend.getValue());
    }

    @Test
    public void updatingMyFriendsStoresTheFriendsMadeSinceTheLastUpdate() {
        // Makes the use case's io and main-thread schedulers run inline on the test thread, so
        // blockingGet returns with the rows already written.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Accepts directly through the REST API, bypassing Room, so the friendship exists only
            // on the server until the update fetches it.
            api.acceptInvitationFromUser("u-piotr").blockingGet();   // on another of Anna's devices
            UpdateMyFriendsUseCase update = new UpdateMyFriendsUseCase(friends, storage, new SchedulersFacadeImpl());

            PagedUsersDomainModel page = (PagedUsersDomainModel) update.updateMyFriends().blockingGet();
            assertEquals("u-piotr", ((UserDomainModel) page.users.get(0)).getId());
            assertEquals(1, count("SELECT COUNT(*) FROM friends WHERE userId = 'u-piotr'"));
            // The stored timestamp is what limits the next update to friends made after this one.
            assertTrue(storage.getMyFriendsLastUpdateTimestamp() > 0);

            // The next update asks only for the friends made since this one: none.
            assertTrue(((PagedUsersDomainModel) update.updateMyFriends().blockingGet()).users.isEmpty());
        } finally {
            // Resetting in finally restores the default schedulers even when an assertion fails,
            // so later tests are unaffected.
            RxAndroidPlugins.reset();
            RxJavaPlugins.reset();
        }
    }

    /**
     * Returns the integer in the first column of the first row, so the query must return at least
     * one row, as a COUNT does.
     */
    private int count(String sql) {
        android.database.Cursor cursor = db.getOpenHelper().getReadableDatabase().query(sql);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds an invitation by user id whatever its position in the list; a missing one raises
     * AssertionError, which fails the test.
     */
    private static Invitation invitationOf(List<Invitation> invitations, String userId) {
        for (Invitation invitation : invitations) {
            if (invitation.user.getId().equals(userId)) {
                return invitation;
            }
        }
        throw new AssertionError("no invitation with " + userId);
    }
}
