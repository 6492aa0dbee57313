package start;

import android.app.Activity;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import storage.StorageRepositoryImpl;
import app.domain.event.AttendEventDomainBody;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.instytutwolnosci.R;
import okhttp3.mockwebserver.RecordedRequest;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J42: a signed-in attendee opens the event's content components through their deep links. */
public class EventContentJobsTest extends LauncherTestSupport {

    private static final String EVENT = "https://deeplinks.example/app/1/component/";

    /**
     * Anna, signed in, follows the link with the link's event current (she joined and opened it before:
     * the app keeps only the user's events, with their components, stored).
     */
    private Activity open(String link) throws Exception {
        signIn("anna@example.com", "secret123");
        int event = Integer.parseInt(link.replaceAll(".*/app/(\\d+)/.*", "$1"));
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        new RestApiManager(AppClient.retrofit(backend.baseUrl(), storage).create(app.rest.EventApi.class), storage)
                .attendEvent(new AttendEventDomainBody(event, Collections.emptyList())).blockingGet();
        storage.saveCurrentEvent(event, "Europe/Warsaw", null);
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
        Activity activity = open(EVENT + 46);
        assertTrue(shows(activity, "Ewa"));

        // A found treasure closes the reader and the leaderboard loads again
        activity.findViewById(R.id.treasure_hunt_scan_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        android.content.Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity reader = org.robolectric.Robolectric.buildActivity(com.quaderel.app.ui.qrreader.QrReaderActivity.class, request).setup().get();
        settle();
        github.nisrulz.qreader.QREader.scan("https://events.example/app/1/event/1/treasure_hunt_component/46/TREASURE-462");
        settle();
        assertTrue(reader.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        settle();
        assertTrue(shows(activity, "Your points: 5"));
    }

    @Test
    public void j42TaxiShowsTheUsersOrders() throws Exception {
        assertTrue(shows(open(EVENT + 23), "You have no taxi orders yet"));
    }

    @Test
    public void j37PhotoBoothLikesAPhoto() throws Exception {
        Activity activity = open("https://deeplinks.example/app/3/component/31");
        RecyclerView photos = activity.findViewById(R.id.priva_rio_recycler_view);
        assertEquals(2, photos.getChildCount());

        photos.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();

        boolean liked = false;
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            liked |= request.getRequestLine().equals("POST /events/3/components/31/photo_booth/702/like HTTP/1.1");
        }
        assertTrue(liked);
    }

    @Test
    public void j43NewsListTheSocialMediaNews() throws Exception {
        assertTrue(shows(open("https://deeplinks.example/app/3/component/33"), "Doors open"));
    }

    @Test
    public void j44ModeratorMarksAnExhibitorSoldOut() throws Exception {
        Activity activity = open(EVENT + 49);
        ShellJobsTest.clickText(activity.getWindow().getDecorView(), "Example Ltd");
        settle();

        activity.findViewById(R.id.exhibitor_moderator_sold_out_switch).performClick();
        settle();

        assertEquals(Boolean.TRUE, backend.exhibitorSoldOut(701));
    }

    @Test
    public void j44HelpDeskListsItsContactPeople() throws Exception {
        assertTrue(shows(open(EVENT + 28), "Ewa Zielinska"));
    }
}
