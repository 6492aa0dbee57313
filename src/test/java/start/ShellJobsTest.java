package start;

import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.instytutwolnosci.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import storage.StorageRepositoryImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J01 and J02 from the launcher: a bottom tab or a side-menu entry opens its screen, an ended session signs the user out. */
public class ShellJobsTest extends LauncherTestSupport {

    @Test
    public void theFriendsTabOpensTheFriendsScreen() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity activity = (MainActivity) launch(null);

        ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(1).performClick();
        settle();

        assertEquals(R.id.myFriendsFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
        assertTrue(shows(activity, "Invitations"));

        ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(0).performClick();
        settle();
        assertEquals(R.id.dashboardFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
        assertFalse(shows(activity, "Invitations"));
    }

    /** J02: the current event's side menu lists its components, and a component opens its screen. */
    @Test
    public void aSideMenuComponentOpensItsScreen() throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        MainActivity activity = (MainActivity) launch(null);

        View menu = activity.findViewById(R.id.side_menu_recycler_view);
        assertNotNull(withText(menu, "Agenda"));
        clickText(menu, "Exhibitors");
        settle();

        assertEquals(R.id.exhibitorsFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
        assertTrue(shows(activity, "Example Ltd"));

        // the friends, notifications and profile tabs then show their own (empty) titles, not the component's
        for (int tab : new int[] {1, 3, 4}) {
            ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(tab).performClick();
            settle();
            assertEquals("", toolbarTitle(activity));
        }
    }

    @Test
    public void anEndedSessionSignsTheUserOutAtStart() throws Exception {
        signIn("anna@example.com", "secret123");
        backend.endSessions();

        MainActivity activity = (MainActivity) launch(null);

        assertFalse(new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).isAuthorized());
        assertFalse(shows(activity, "My events"));
        assertEquals(R.id.dashboardFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
    }

    /** J01: with an expired access token, the start's own refresh, refused when the REST client's refresh (on a 401) has spent that refresh token, leaves the user signed in. */
    @Test
    public void aRefreshRefusedAfterTheClientsOwnKeepsTheUserSignedIn() throws Exception {
        signIn("ewa@example.com", "secret789");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        backend.expireAccessTokens();
        // The start's refresh (it carries the expired token) is answered after the client's (which carries none).
        CountDownLatch clientRefreshed = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                boolean refresh = request.getPath().endsWith("auth/refresh_token");
                if (refresh && request.getHeader("Authorization") != null) {
                    clientRefreshed.await(10, TimeUnit.SECONDS);
                }
                MockResponse response = backend.dispatch(request);
                if (refresh && request.getHeader("Authorization") == null) {
                    clientRefreshed.countDown();
                }
                return response;
            }
        });

        MainActivity activity = (MainActivity) launch(null);

        assertEquals(0, clientRefreshed.getCount());
        assertTrue(new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).isAuthorized());
    }

    /** Taps the view that shows the text (its nearest clickable parent, as a finger would). */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
