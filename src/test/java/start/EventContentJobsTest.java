package start;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import storage.StorageRepositoryImpl;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J42: a signed-in attendee opens the event's content components through their deep links. */
public class EventContentJobsTest extends LauncherTestSupport {

    private static final String EVENT = "https://deeplinks.example/app/1/component/";

    /** Anna, signed in, follows the link with the link's event current (she opened it before). */
    private Activity open(String link) throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(
                Integer.parseInt(link.replaceAll(".*/app/(\\d+)/.*", "$1")), "Europe/Warsaw", null);
        Activity activity = launch(link);
        // Lets the frames pass that lay out the lists filled after the first layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void j32ExhibitorsListTheComponentsExhibitors() throws Exception {
        assertTrue(shows(open(EVENT + 12), "Example Ltd"));
    }

    @Test
    public void j33PartnersListTheCategoriesPartners() throws Exception {
        assertTrue(shows(open(EVENT + 13), "Acme"));
    }

    @Test
    public void j34VenuesListTheCategoriesVenues() throws Exception {
        assertTrue(shows(open(EVENT + 17), "Conference venues"));
    }

    @Test
    public void j34InteractiveMapShowsTheMap() throws Exception {
        assertTrue(shows(open(EVENT + 19), "Hall A"));
    }

    @Test
    public void j35ResourcesListTheCategories() throws Exception {
        assertTrue(shows(open(EVENT + 18), "Guides"));
    }

    @Test
    public void j36GalleryListsTheCategories() throws Exception {
        assertTrue(shows(open(EVENT + 20), "Conference photos"));
    }

    @Test
    public void j38FeedWallShowsTheThreads() throws Exception {
        assertTrue(shows(open(EVENT + 16), "Welcome to the conference!"));
    }

    @Test
    public void j39QuizListsTheQuizzes() throws Exception {
        assertTrue(shows(open(EVENT + 21), "Conference quiz"));
    }

    @Test
    public void j40FormsListTheForms() throws Exception {
        assertTrue(shows(open(EVENT + 45), "Day feedback"));
    }

    @Test
    public void j41TreasureHuntShowsTheLeaderboard() throws Exception {
        assertTrue(shows(open(EVENT + 46), "Ewa"));
    }

    @Test
    public void j42TaxiShowsTheUsersOrders() throws Exception {
        assertTrue(shows(open(EVENT + 23), "You have no taxi orders yet"));
    }
}
