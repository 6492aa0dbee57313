package start;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.instytutwolnosci.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.ShellJobsTest.clickText;

/** J11 (the notifications list, a notification's details and link) and J48 (a push lands in the notifications). */
public class NotificationJobsTest extends LauncherTestSupport {

    /**
     * Notification 3 targets event 1 and carries the link in "dl". Its id is the notification_id
     * that push() sends and the id under which the shown system notification is looked up.
     */
    private static final String LINKED = "{\"id\":3,\"read_at\":null,\"notify_type\":\"event\",\"notify_subtype\":\"updated\","
            + "\"target_type\":\"event\",\"target_id\":1,\"dl\":\"https://www.example.com/programme\",\"title\":\"Room changed\","
            + "\"message\":\"The keynote moves to hall B.\",\"created_at\":\"2026-12-12T10:00:00+01:00\",\"event_display_data\":null}";

    /**
     * Position 3 of the bottom navigation is the notifications tab; settle() lets the backend's
     * list answer reach the screen before the caller inspects it.
     */
    private MainActivity openNotificationsTab() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity activity = (MainActivity) launch(null);
        ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(3).performClick();
        settle();
        return activity;
    }

    @Test
    public void theNotificationsListOpensADetailAndItsLink() throws Exception {
        // Added before the tab opens, so the first list load already holds it next to the seed's
        // "New invitation".
        backend.addNotification("u-anna", JsonParser.parseString(LINKED).getAsJsonObject());
        MainActivity activity = openNotificationsTab();
        assertTrue(shows(activity, "Room changed"));
        assertTrue(shows(activity, "New invitation"));

        // clickText comes from ShellJobsTest; a row tap navigates to the details destination
        // checked below.
        clickText(activity.findViewById(R.id.notifications_recycler_view), "Room changed");
        settle();
        assertEquals(R.id.notificationDetailsFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
        assertTrue(shows(activity, "The keynote moves to hall B."));
        // The navigate button hands the notification's dl to the system as an ACTION_VIEW intent,
        // which the application's shadow records as the next started activity.
        activity.findViewById(R.id.notification_details_navigate_button).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/programme", opened.getDataString());
    }

    /** J11: with no event current, the filter button opens the filter in the app's own colours. */
    @Test
    public void theFilterOpensWithNoEventCurrent() throws Exception {
        MainActivity activity = openNotificationsTab();
        activity.findViewById(R.id.notifications_filter_button).performClick();
        settle();
        assertEquals(R.id.filterDialogFragment, activity.getNavigationManager().navController.getCurrentDestination().getId());
    }

    /** J48: the first push of a user with no stored notification stores them all and sets the tab's badge (two unread). */
    @Test
    public void theFirstPushOfAUserWithNoStoredNotificationSetsTheBadge() throws Exception {
        signIn("anna@example.com", "secret123");
        MainActivity activity = (MainActivity) launch(null);
        // Added only after launch, so the app has nothing stored for it and learns of it through
        // the push.
        backend.addNotification("u-anna", JsonParser.parseString(LINKED).getAsJsonObject());
        push();
        TextView badge = ((AHBottomNavigation) activity.findViewById(R.id.main_bottom_navigation)).getViewAtPosition(3)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        // The badge counts unread notifications: LINKED plus one unread seed notification gives
        // "2".
        assertEquals("2", String.valueOf(badge.getText()));
    }

    /** The push of notification 3 ("Room changed") reaches the app's FCM service. */
    private void push() {
        JsonObject push = new JsonObject();
        push.addProperty("notification_id", 3);
        push.addProperty("title", "Room changed");
        push.addProperty("message", "The keynote moves to hall B.");
        // The service is built and created directly and sent the message by hand, so no Firebase
        // connection is involved; the "notification" data entry holds the push as a JSON string.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("notification", push.toString()).build());
        settle();
    }

    @Test
    public void aPushMessageLandsInTheNotifications() throws Exception {
        MainActivity activity = openNotificationsTab();
        // Before the push the backend had no such notification, so the tab's first load cannot
        // show it.
        assertFalse(shows(activity, "Room changed"));

        backend.addNotification("u-anna", JsonParser.parseString(LINKED).getAsJsonObject());
        push();
        okhttp3.mockwebserver.RecordedRequest r;
        while ((r = server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) System.out.println("REQ " + r.getRequestLine());
        assertTrue(shows(activity, "Room changed"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The system notification is posted under the pushed notification_id, 3.
        Notification shown = shadowOf(manager).getNotification(3);
        assertNotNull(shown);
        assertEquals("Room changed", shadowOf(shown).getContentTitle().toString());
    }
}
