/*
 * Drives the app's REST managers through the AppClient chain against a freshly seeded
 * BackendStandIn server, checking both the answers and the HTTP requests the server recorded.
 * signIn logs in the seeded user and saves the returned tokens into the shared store, which calls
 * needing a session depend on. errorOf turns a failed blocking call into the RestApiException the
 * chain produced, so tests can assert on error types and codes.
 */
package com.quaderel.data.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.RestAuthApi;
import app.rest.EventApi;
import auth.LoginData;
import app.checkin4.EventCheckInInsertModel;
import app.domain.event.AttendEventDomainBody;
import app.domain.ticket.BadgeSortDomainBody;
import app.domain.ticket.CheckOutEventTicketDomainBody;
import app.domain.ticket.TicketReservationDomainBody;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import friend.FriendInvitationsWrapper;
import com.quaderel.domain.exceptions.RestApiException;
import io.reactivex.Single;
import java.util.Collections;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J46: REST calls through the app's interceptors and session piece against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    /**
     * Rebuilt from its seed before every test, so no test sees another's joins, check-ins or
     * friendships.
     */
    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl storage;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Retrofit retrofit() {
        // A new Retrofit on every call, but each is built over the same storage, so a manager
        // created before signIn still sends the tokens saved afterwards.
        return AppClient.retrofit(backend.baseUrl(), storage);
    }

    /** Signs in as the sign-in use case does: the answer's tokens go to the store. */
    private LoginData signIn() {
        RestAuthApiManager auth = new RestAuthApiManager(retrofit().create(RestAuthApi.class));
        LoginData session = (LoginData) auth.loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        // The join test later expects the Authorization header to carry the access token stored
        // here.
        storage.saveTokens(session.token, session.refreshToken);
        return session;
    }

    private RestApiManager restApi() {
        return new RestApiManager(retrofit().create(EventApi.class), storage);
    }

    private static RestApiException errorOf(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            // blockingGet rethrows unchecked errors as they are and wraps checked ones, so the
            // cause is taken when present and the exception itself otherwise.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RestApiException) return (RestApiException) cause;
            // Any other failure propagates and fails the test with its own error.
            throw e;
        }
        // Reached only when the call succeeded; fail throws, so the null return is never used.
        fail("the call succeeded");
        return null;
    }

    @Test
    public void joinCarriesTheAppHeadersAndTheStoredAccessCode() throws Exception {
        signIn();
        storage.saveAccessCode(2, "TREE42");
        // Removes the recorded login request so the next takeRequest returns the join request.
        server.takeRequest();

        // The join body carries only the event id and an empty list; the AccessCode header
        // asserted below comes from the code stored for event 2.
        assertTrue(restApi().attendEvent(new AttendEventDomainBody(2, Collections.emptyList())).blockingGet());
        RecordedRequest join = server.takeRequest();
        assertEquals("device-1", join.getHeader("DeviceId"));
        assertEquals("app-1", join.getHeader("AppId"));
        assertEquals("TREE42", join.getHeader("AccessCode"));
        assertEquals("Bearer " + storage.getAccessToken(), join.getHeader("Authorization"));
        assertEquals("application/json", join.getHeader("Accept"));
        // The backend's own state confirms the join, not only the true result.
        assertTrue(backend.attendedEvents("u-anna").contains(2));
    }

    @Test
    public void aMissingTokenAndAWrongAccessCodeAreReportedAsTheirErrors() {
        RestApiManager events = restApi();
        // No sign-in yet, so there is no stored token and the error arrives as
        // NotAuthenticatedException.
        assertTrue(errorOf(events.getMyEvents()) instanceof RestApiException.NotAuthenticatedException);

        signIn();
        storage.saveAccessCode(2, "WRONG");
        // Same manager after sign-in: authentication now passes, and the wrong stored code yields
        // AccessCodeInvalid for event 2, compared by equality.
        assertEquals(new RestApiException.AccessCodeInvalid(2), errorOf(events.attendEvent(new AttendEventDomainBody(2, Collections.emptyList()))));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndARefusedRefreshIsReported() {
        LoginData first = signIn();
        // Invalidates issued access tokens; the call below only returns the user's one event if
        // the session refreshes, and the stored access token then differs from the first.
        backend.expireAccessTokens();
        assertEquals(1, restApi().getMyEvents().blockingGet().size());
        assertNotEquals(first.token, storage.getAccessToken());

        backend.expireAccessTokens();
        // Keeps the access token but stores a refresh token the server refuses, so after the next
        // expiry the refresh fails and the call reports NotAuthenticatedException.
        storage.saveTokens(storage.getAccessToken(), "not-a-refresh-token");
        assertTrue(errorOf(restApi().getMyEvents()) instanceof RestApiException.NotAuthenticatedException);
    }

    @Test
    public void theCheckInPagesPageAndATicketChecksInOnceThenOut() {
        signIn();
        RestApiManager api = restApi();
        // Pages 1 and 2 of event 1's check-in list: the first says more follow, the second is the
        // last and reports its page number.
        EventCheckInInsertModel first = (EventCheckInInsertModel) api.loadCheckInEventTicketsPage(new BadgeSortDomainBody(1, 1)).blockingGet();
        EventCheckInInsertModel second = (EventCheckInInsertModel) api.loadCheckInEventTicketsPage(new BadgeSortDomainBody(1, 2)).blockingGet();
        assertTrue(first.isMore);
        assertEquals(false, second.isMore);
        assertEquals(2, second.currentPage);

        EventCheckInInsertModel in = (EventCheckInInsertModel) api.checkInEventTicketWithReservationToken(new TicketReservationDomainBody(1, 1002, "ETR-EWA-1")).blockingGet();
        assertTrue(((CheckInEventTicketDB) in.eventTickets.get(0)).checkedIn);
        // A second check-in with the same reservation token is refused with the error code
        // asserted below.
        RestApiException again = errorOf(api.checkInEventTicketWithReservationToken(new TicketReservationDomainBody(1, 1002, "ETR-EWA-1")));
        assertEquals("check_in.user_has_already_checked_in", ((RestApiException.RequestException) again).getRestErrors().get(0).code);

        api.checkOutEventTicket(new CheckOutEventTicketDomainBody(1, "ETR-EWA-1")).blockingGet();
        // Checking out undoes the check-in on the backend.
        assertEquals(false, backend.isCheckedIn("ETR-EWA-1"));
    }

    @Test
    public void anInvitationIsSentAndAPendingOneAccepted() {
        signIn();
        RestApiManager api = restApi();
        FriendInvitationsWrapper sent = (FriendInvitationsWrapper) api.addUserToFriends("u-ewa").blockingGet();
        assertEquals(2, sent.invitationsDB.size());

        api.acceptInvitationFromUser("u-piotr").blockingGet();
        // Accepting the pending invitation makes the inviting user a friend on the backend.
        assertTrue(backend.friendsOf("u-anna").contains("u-piotr"));
    }

    @Test
    public void anAccessCodeTheCallerSendsWinsAndAttachmentCallsKeepTheirOwnAccept() throws Exception {
        signIn();
        storage.saveAccessCode(2, "WRONG");
        server.takeRequest();

        // The stored code is wrong, yet the request carries the code passed in the call, so an
        // explicit code is not overwritten by the stored one.
        assertTrue(retrofit().create(EventApi.class).checkEventAccessCode(2, "TREE42").blockingGet().isSuccessful());
        assertEquals("TREE42", server.takeRequest().getHeader("AccessCode"));

        // errorOf requires this call to fail with a RestApiException; what is checked is its
        // recorded request, which goes out without the Accept header the join request had.
        errorOf(restApi().deleteAttachment(5));
        assertNull(server.takeRequest().getHeader("Accept"));
    }
}
