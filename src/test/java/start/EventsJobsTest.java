package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.quaderel.instytutwolnosci.R;

import org.junit.Test;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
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
    }

    /** J09: an event's link opens its join screen, and joining makes the user attend it. */
    @Test
    public void joiningAnEventFromItsLinkMakesTheUserAttendIt() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch("https://deeplinks.example/app/3");

        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity join = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        tap(join.findViewById(R.id.join_event_join_button));

        assertTrue(backend.attendedEvents("u-anna").contains(3));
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
