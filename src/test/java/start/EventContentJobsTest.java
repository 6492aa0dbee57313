/*
 * Robolectric tests in which Anna signs in, is registered as attending the link's event through
 * the app's REST client, has that event stored as current, and then launches the app on a
 * component deep link. Each test drives the opened screen with clicks, search picks, map taps or
 * returned activity results. It then checks the text that shows, the state of views, or what the
 * backend and mock server recorded. The order in open matters: sign-in comes first so the attend
 * call carries a session, and attendance and the current event are stored before launch.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import storage.StorageRepositoryImpl;
import app.domain.event.AttendEventDomainBody;
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapWidget;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.instytutwolnosci.R;
import com.google.android.gms.maps.model.LatLng;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.maps.MapsRuntimeStandIn;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J42: a signed-in attendee opens the event's content components through their deep links. */
public class EventContentJobsTest extends LauncherTestSupport {

    /**
     * The trailing slash lets a component id be appended directly, so EVENT + 12 gives
     * ".../app/1/component/12".
     */
    private static final String EVENT = "https://deeplinks.example/app/1/component/";

    /**
     * Anna, signed in, follows the link with the link's event current (she joined and opened it before:
     * the app keeps only the user's events, with their components, stored).
     */
    private Activity open(String link) throws Exception {
        signIn("anna@example.com", "secret123");
        // The regex keeps only the digits after "/app/", so ".../app/3/component/31" gives 3; a
        // link without that segment stays unchanged and parseInt throws NumberFormatException.
        int event = Integer.parseInt(link.replaceAll(".*/app/(\\d+)/.*", "$1"));
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        // Attendance goes through the app's own Retrofit client against backend.baseUrl(), and
        // storage supplies the session that signIn saved; blockingGet waits, so the server holds
        // the attendance before launch starts.
        new RestApiManager(AppClient.retrofit(backend.baseUrl(), storage).create(app.rest.EventApi.class), storage)
                .attendEvent(new AttendEventDomainBody(event, Collections.emptyList())).blockingGet();
        // Stores the parsed id as the current event, with the Europe/Warsaw zone, so launch opens
        // the link inside that event.
        storage.saveCurrentEvent(event, "Europe/Warsaw", null);
        Activity activity = launch(link);
        // Lets the frames pass that lay out the lists filled after the first layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle above advances the main looper's clock, so tasks posted with a delay
        // have run before any assertion.
        return activity;
    }

    @Test
    public void j32ExhibitorsListTheComponentsExhibitors() throws Exception {
        Activity activity = open(EVENT + 12);
        assertTrue(shows(activity, "Example Ltd"));

        // its details show its stand on the event's interactive map
        ShellJobsTest.clickText(activity.getWindow().getDecorView(), "Example Ltd");
        settle();
        assertTrue(shows(activity, "A3"));

        // the stand shown on the map is selected there with its exhibitor
        ShellJobsTest.clickText(activity.getWindow().getDecorView(), "Show the stand on the map");
        // Polls up to ten settle rounds for the map's location name to read A3, because the map
        // selects the stand only after navigating; if it never does, the assertEquals below
        // reports the name actually shown.
        for (int i = 0; i < 10 && withText(activity.findViewById(R.id.interactive_map_location_name_text_view), "A3") == null; i++) {
            settle();
        }
        assertEquals("A3", String.valueOf(((android.widget.TextView) activity.findViewById(R.id.interactive_map_location_name_text_view)).getText()));
        assertTrue(shows(activity, "Example Ltd"));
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
        Activity activity = open(EVENT + 19);
        assertTrue(shows(activity, "Hall A"));

        // a tap on stand A3 lists its exhibitor, with Exhibitors never opened
        InteractiveMapWidget map = activity.findViewById(R.id.interactive_map_widget);
        // Scales map coordinates to the widget by the smaller of width/500 and height/400; for a
        // 1000 by 600 widget that is min(2.0, 1.5) = 1.5, so the point (100, 100) is tapped at
        // (150, 150).
        float fit = Math.min(map.getWidth() / 500f, map.getHeight() / 400f);
        // Calls the tap listener directly instead of dispatching touch events, so the test depends
        // on the widget's layout size but not on gesture detection.
        map.getOnMapTapListener().invoke(100 * fit, 100 * fit);
        settle();
        assertTrue(shows(activity, "Example Ltd"));

        // a location found by the search is shown selected
        searchAndPick(activity, "Sta", "Stage");
        assertEquals("Stage", String.valueOf(((android.widget.TextView) activity.findViewById(R.id.interactive_map_location_name_text_view)).getText()));
    }

    @Test
    public void j35ResourcesListTheCategories() throws Exception {
        assertTrue(shows(open(EVENT + 18), "Guides"));
    }

    @Test
    public void j36GalleryListsTheCategories() throws Exception {
        Activity activity = open(EVENT + 20);
        assertTrue(shows(activity, "Conference photos"));

        // an item found by the search opens its link
        Activity search = searchAndPick(activity, "Record", "Recording");
        // searchAndPick returns the activity that handled the pick; getNextStartedActivity takes
        // the intent it started and checks that it carries the item's link.
        assertEquals("https://example.com/videos/2014", shadowOf(search).getNextStartedActivity().getDataString());
    }

    @Test
    public void j38FeedWallShowsTheThreads() throws Exception {
        Activity activity = open(EVENT + 16);
        assertTrue(shows(activity, "Welcome to the conference!"));

        // a post written shows on the wall once back
        activity.findViewById(R.id.bralavo_add_post_button).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.post_bralavo_message_edit_text)).setText("See you at the stand");
        activity.findViewById(R.id.post_bralavo_send_button).performClick();
        settle();
        // Two consecutive settles would not run tasks the wall posts with a delay, so the clock is
        // moved forward one second before checking for the new post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(activity, "See you at the stand"));

        // the newest comment in its thread shows on the wall once back
        ShellJobsTest.clickText(activity.getWindow().getDecorView(), "See you at the stand");
        settle();
        // Posts two comments in turn, each settled before the next, so "Or at eleven" is the
        // newest when the wall is checked.
        for (String message : new String[] {"Booth B2 at ten", "Or at eleven"}) {
            ((EditText) activity.findViewById(R.id.bralavo_thread_comment_edit_text)).setText(message);
            activity.findViewById(R.id.bralavo_thread_send_button).performClick();
            settle();
        }
        activity.onBackPressed();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(activity, "Or at eleven"));

        // opened again, the thread and the comments are still the user's own: a comment's options offer its deletion
        ShellJobsTest.clickText(activity.getWindow().getDecorView(), "See you at the stand");
        settle();
        assertTrue(activity.findViewById(R.id.bralavo_thread_options_button).isShown());
        android.view.View comment = withText(activity.findViewById(R.id.bralavo_thread_comments_recycler_view), "Booth B2 at ten");
        // Climbs from the text view to the nearest long-clickable ancestor, the view a finger's
        // long press reaches; a tree with none would end in a NullPointerException at the root.
        while (!comment.isLongClickable()) {
            comment = (android.view.View) comment.getParent();
        }
        comment.performLongClick();
        settle();
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete") != null);
        // deleted, though not the newest, it leaves the wall's count
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        activity.onBackPressed();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View row = withText(activity.findViewById(R.id.bralavo_recycler_view), "See you at the stand");
        // Climbs from the matched text to the row that contains the comment counter.
        while (row.findViewById(R.id.item_thread_comments_counter_text_view) == null) {
            row = (android.view.View) row.getParent();
        }
        // Two comments were posted and the older one was deleted, so the counter must drop from 2
        // to 1.
        assertEquals("1", String.valueOf(((android.widget.TextView) row.findViewById(R.id.item_thread_comments_counter_text_view)).getText()));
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
        // Permissions are granted before the reader activity is built, so its setup already has
        // camera and Bluetooth access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        // peek leaves the started intent queued; the same object is passed to receiveResult below,
        // so the result is matched to that request.
        android.content.Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity reader = org.robolectric.Robolectric.buildActivity(com.quaderel.app.ui.qrreader.QrReaderActivity.class, request).setup().get();
        settle();
        // Feeds the treasure link to the reader as if scanned; the reader should then finish with
        // a result.
        github.nisrulz.qreader.QREader.scan("https://events.example/app/1/event/1/treasure_hunt_component/46/TREASURE-462");
        settle();
        assertTrue(reader.isFinishing());
        // Hands the reader's result code and intent back to the leaderboard activity, as the
        // system would after the reader closes.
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
        // Counts only the laid-out children, so this expects both photos to fit on screen.
        assertEquals(2, photos.getChildCount());

        photos.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();

        boolean liked = false;
        // Drains every recorded request without waiting; liked becomes true if any request line is
        // the like POST for photo 702.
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

        // Comparing with Boolean.TRUE also fails when the backend holds no value at all for
        // exhibitor 701.
        assertEquals(Boolean.TRUE, backend.exhibitorSoldOut(701));
    }

    @Test
    public void j44HelpDeskListsItsContactPeople() throws Exception {
        assertTrue(shows(open(EVENT + 28), "Ewa Zielinska"));
    }

    /** J42: the start point is where the user leaves the map; a marker picks the destination; the order is placed. */
    @Test
    public void j42TaxiOrderPassesItsMap() throws Exception {
        Activity activity = open(EVENT + 23);
        activity.findViewById(R.id.taxi_order_button).performClick();
        settle();
        // Takes the first map the maps runtime created in this run, which is the taxi order's map.
        MapsRuntimeStandIn.StandInMap map = MapsRuntimeStandIn.maps().get(0);
        map.tapMarker("Airport");
        settle();
        assertEquals("Airport", ((Spinner) activity.findViewById(R.id.taxi_order_destination_spinner)).getSelectedItem());
        // Drags the map so the order's start point is where the map is left.
        map.drag(new LatLng(52.2297, 21.0122));
        ((EditText) activity.findViewById(R.id.taxi_order_address_edit_text)).setText("1 Example Street");
        settle();
        activity.findViewById(R.id.taxi_order_next_button).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.taxi_summary_phone_edit_text)).setText("600100200");
        activity.findViewById(R.id.taxi_summary_submit_button).performClick();
        settle();

        // placed, the order shows in the user's list
        assertTrue(shows(activity, "1 Example Street"));
    }

    /** J34: a venue picked in the venues search opens on the map with its details. */
    @Test
    public void j34AVenueFoundBySearchShowsItsDetails() throws Exception {
        Activity activity = open(EVENT + 17);
        assertTrue(activity.findViewById(R.id.appbar_search_button).isShown());
        activity.findViewById(R.id.appbar_search_button).performClick();
        // Takes the intent that the search button started for a result; answering it with
        // RESULT_OK and a venue id replays the search screen's pick without running that screen.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("SEARCH_RESULT_VENUES", 1712));
        settle();

        // The venue's details dialog must show its street address.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3 Example Street") != null);
    }
}
