package start;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.quaderel.instytutwolnosci.R;

import org.junit.Test;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import storage.StorageRepositoryImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event jobs from the launcher: the dashboard (J07), its search (J08), joining an event (J09), the tag picker (J10) and the event info (J12). */
public class EventsJobsTest extends LauncherTestSupport {

    /** J07: a list's "See all" on the dashboard opens the list's events on a screen of their own. */
    @Test
    public void aListsSeeAllOpensItsEvents() throws Exception {
        Activity main = launch(null);

        tap(withText(main.getWindow().getDecorView(), "See all"));

        TextView title = main.findViewById(R.id.see_all_events_title_text_view);
        assertNotNull(title);
        assertEquals("Highlighted", String.valueOf(title.getText()));
        assertTrue(withText(main.findViewById(R.id.see_all_events_recycler_view), "Open Conference") != null);
    }

    /** J08: the dashboard's search button opens the search, which lists the events whose title holds the typed text. */
    @Test
    public void theDashboardsSearchShowsTheEventsHoldingTheTypedText() throws Exception {
        Activity main = launch(null);

        assertTrue(main.findViewById(R.id.appbar_search_button).isShown());
        tap(main.findViewById(R.id.appbar_search_button));
        // Frames follow the clock, so the screen's reveal animation ends as time passes.
        ShadowChoreographer.setPaused(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ((EditText) search.findViewById(R.id.search_box)).setText("autumn");
        // The typing settles (500 ms), the answer comes, then the frames lay the rows out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(withText(search.findViewById(R.id.search_recycler_view), "Autumn Meetup") != null);
        assertTrue(withText(search.findViewById(R.id.search_recycler_view), "Open Conference") == null);

        // The picked event comes back to the dashboard, which opens its join screen.
        tap(withText(search.findViewById(R.id.search_recycler_view), "Autumn Meetup"));
        shadowOf(main).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinEventActivity.class.getName(), join.getComponent().getClassName());
    }

    /** J07: with the user's location known, the events near the user fill their row, nearest first. */
    @Test
    public void theEventsNearTheUserFillTheirRow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location gdansk = new Location(LocationManager.NETWORK_PROVIDER);
        gdansk.setLatitude(54.35);
        gdansk.setLongitude(18.65);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, gdansk);
        Activity main = launch(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View nearYou = main.findViewById(R.id.dashboard_events_near_you_list);
        assertEquals(1f, nearYou.findViewById(R.id.horizontal_event_list_recycler_view).getAlpha(), 0f);
        assertNotNull(withText(nearYou, "Autumn Meetup"));
        assertNull(withText(nearYou, "No events here yet"));
    }

    /**
     * J09: an event's link opens its join screen, and joining makes the user attend it; back on the main screen the
     * event's pop-up banner shows and the event's own consents are asked.
     */
    @Test
    public void joiningAnEventFromItsLinkMakesTheUserAttendIt() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch("https://deeplinks.example/app/3");

        Intent intent = shadowOf(main).getNextStartedActivity();
        launched.pause();
        Activity join = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        tap(join.findViewById(R.id.join_event_join_button));

        assertTrue(backend.attendedEvents("u-anna").contains(3));
        launched.resume();
        settle();
        assertEquals(BannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Fragment consents = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("user_consents_dialog_fragment");
        assertNotNull(withText(consents.getView(), "I agree to be photographed at the event."));
    }

    /** J09: joining a white-listed event the user is not listed for offers to ask the organiser, and sends the request. */
    @Test
    public void joiningAWhiteListedEventOffersToAskToJoin() throws Exception {
        signIn("anna@example.com", "secret123");
        AppCompatActivity join = openJoinScreen("https://deeplinks.example/app/4");
        tap(join.findViewById(R.id.join_event_join_button));

        Fragment whiteList = join.getSupportFragmentManager().findFragmentByTag("white_list_dialog_fragment");
        tap(whiteList.getView().findViewById(R.id.popup_white_list_send_request_button));
        assertFalse(backend.attendedEvents("u-anna").contains(4));
        assertTrue(backend.whiteListRequestsOf(4).contains("u-anna"));
    }

    /**
     * J09: an event whose required consents are not accepted asks them while joining, and joins once they are, also
     * when the system re-created the screen in between.
     */
    @Test
    public void joiningAnEventAsksItsRequiredConsents() throws Exception {
        signIn("ewa@example.com", "secret789");
        Intent intent = shadowOf(launch("https://deeplinks.example/app/4")).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        settle();
        tap(screen.get().findViewById(R.id.join_event_join_button));
        assertFalse(backend.attendedEvents("u-ewa").contains(4));
        screen.recreate();
        settle();
        AppCompatActivity join = (AppCompatActivity) screen.get();

        View consents = join.getSupportFragmentManager().findFragmentByTag("user_consents_dialog_fragment").getView();
        tap(withText(consents, "I accept the evening's house rules."));
        tap(consents.findViewById(R.id.user_consents_accept_button));
        assertTrue(backend.attendedEvents("u-ewa").contains(4));
    }

    /** J09 at the start: a current event's missing consents are asked in one dialog. */
    @Test
    public void aCurrentEventsMissingConsentsAreAskedOnceAtTheStart() throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(3, "Europe/Warsaw", null);
        AppCompatActivity main = (AppCompatActivity) launch(null);
        for (int i = 0; i < 10 && main.getSupportFragmentManager().findFragmentByTag("user_consents_dialog_fragment") == null; i++) {
            settle();
        }
        settle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> "user_consents_dialog_fragment".equals(f.getTag())).count());
    }

    /** J09: an event with an access code and no components yet is joined with its code, and the join screen closes. */
    @Test
    public void anEventJoinedWithItsAccessCodeClosesTheJoinScreen() throws Exception {
        signIn("anna@example.com", "secret123");
        AppCompatActivity join = openJoinScreen("https://deeplinks.example/app/2");
        tap(join.findViewById(R.id.join_event_join_button));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.access_code_edit_text)).setText("TREE42");
        tap(popup.findViewById(R.id.access_code_join_button));
        assertTrue(backend.attendedEvents("u-anna").contains(2));
        assertTrue(join.isFinishing());
    }

    private AppCompatActivity openJoinScreen(String link) throws Exception {
        Intent intent = shadowOf(launch(link)).getNextStartedActivity();
        AppCompatActivity join = (AppCompatActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return join;
    }

    /** J12: the side menu's event title opens the event info; leaving there makes the user no longer attend the event. */
    @Test
    public void leavingTheEventFromItsInfoEndsTheAttendance() throws Exception {
        signIn("anna@example.com", "secret123");
        new storage.StorageRepositoryImpl(org.robolectric.RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity main = launch(null);
        tap(main.findViewById(R.id.side_menu_event_title));
        assertTrue(shows(main, "A public conference anybody may join."));
        assertEquals("About the event", ((TextView) main.findViewById(R.id.appbar_title)).getText().toString());

        tap(main.findViewById(R.id.event_info_leave_button));

        assertFalse(backend.attendedEvents("u-anna").contains(1));
        settle();
        assertEquals(R.id.dashboardFragment, ((com.quaderel.app.ui.main.MainActivity) main).getNavigationManager().navController.getCurrentDestination().getId());
        assertEquals("", ((TextView) main.findViewById(R.id.appbar_title)).getText().toString());
    }

    /** J10: an event with tag groups opens the tag picker once its user starts in it; saving sends the user's tags and closes it. */
    @Test
    public void theTagPickerOpensForAnEventWithTagsAndSavesTheUsersTags() throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity main = launch(null);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EventTagPickerActivity.class.getName(), intent.getComponent().getClassName());
        EventTagPickerActivity picker = Robolectric.buildActivity(EventTagPickerActivity.class, intent).setup().get();
        settle();
        assertEquals(2, picker.filterViews.size());
        assertNotNull(withText(picker.filterViews.get(51), "Industry"));
        // The group's dropdown lists its choices by order; picking Finance adds it to the chosen IT.
        AutoCompleteTextView industry = picker.filterViews.get(51).getAutoCompleteTextView();
        assertEquals("Finance", industry.getAdapter().getItem(1));
        industry.getOnItemClickListener().onItemClick(null, null, 1, 1);
        tap(picker.findViewById(R.id.event_tag_picker_save_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        boolean saved = false;
        for (RecordedRequest request = server.takeRequest(0, TimeUnit.SECONDS); request != null; request = server.takeRequest(0, TimeUnit.SECONDS)) {
            saved |= request.getMethod().equals("POST") && request.getPath().endsWith("events/1/filters/responses");
        }
        assertTrue(saved);
        assertTrue(backend.filterChoicesOf("u-anna").contains(62));
        assertTrue(picker.isFinishing());
    }

    /** Clicks the view, or its nearest clickable parent, as a tap on it does. */
    private void tap(View view) {
        assertNotNull(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }
}
