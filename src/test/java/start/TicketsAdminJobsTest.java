package start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.instytutwolnosci.R;

import github.nisrulz.qreader.QREader;

import storage.StorageRepositoryImpl;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J24 from the launcher: tickets, admin check-in, the QR reader, badge printing and lead scan. */
public class TicketsAdminJobsTest extends LauncherTestSupport {

    /**
     * Base link for event 1; tests append "/component/<id>" to open a component, or "/user/..." to
     * open a person.
     */
    private static final String EVENT = "https://deeplinks.example/app/1";

    /** The intent the QR reader was started with. */
    private Intent readerRequest;

    @Test
    public void j20MyTicketsFromTheSideMenuShowTheUsersEventTicket() throws Exception {
        Activity activity = open(EVENT);
        activity.findViewById(R.id.side_menu_event_tickets_button).performClick();
        // The tickets screen loads after the tap, so its list only shows once the looper has run.
        frames();
        assertTrue(shows(activity, "Standard"));
    }

    @Test
    public void j21AdminChecksInATicketFromTheCheckInList() throws Exception {
        Activity activity = open(EVENT + "/component/29");
        activity.findViewById(R.id.admin_panel_event_check_in_button).performClick();
        frames();
        // The search is by part of the text, and the climb stops at the row whose parent is the
        // RecyclerView, so the icon found is the one in Guest 02's row and not the first on the
        // screen.
        rowShowing(activity.getWindow().getDecorView(), "Guest 02")
                .findViewById(R.id.item_user_check_in_state_icon_image_view).performClick();
        frames();
        assertTrue(backend.isCheckedIn("ETR-G-02"));
    }

    @Test
    public void j22ScanningAFriendsCodeFromACouponsQrPopUpMakesThemFriends() throws Exception {
        Activity activity = open(EVENT);
        activity.findViewById(R.id.side_menu_event_tickets_button).performClick();
        frames();
        // The pager does not swipe: the toolbar's tab bar shows and switches the pages
        click(withText(activity.findViewById(R.id.main_toolbar), "My coupons"), "My coupons");
        frames();
        click(activity.getWindow().getDecorView(), "Free coffee");
        frames();
        // The latest dialog is the coupon's QR pop-up; its scan button asks the activity to start
        // the reader for a result, which startReader then picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_code_scan_button).performClick();
        frames();
        QrReaderActivity reader = startReader(activity);
        QREader.scan("https://events.example/app/1/user/u-piotr/h-piotr");
        frames();
        // Passes the reader's result back to the tickets activity, as the system does when the
        // reader finishes. readerRequest is the intent startReader recorded; the friend request is
        // only sent once this result is handled.
        shadowOf(activity).receiveResult(readerRequest, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        frames();
        assertTrue(backend.friendsOf("u-anna").contains("u-piotr"));
    }

    @Test
    public void j23ScanningATicketAtCheckInPrintsItsBadge() throws Exception {
        Activity activity = open(EVENT + "/component/29");
        activity.findViewById(R.id.admin_panel_event_check_in_button).performClick();
        frames();
        activity.findViewById(R.id.check_in_scanner_button).performClick();
        frames();
        // The printer was set up on an earlier visit: no setting is edited before the scan
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString(StorageRepositoryImpl.KEY_PRINTER_IP_ADDRESS, "127.0.0.1").commit();
        // The printer address is stored after the scanner button is tapped but before the reader
        // is built, so the reader sees a printer that is already configured.
        startReader(activity);
        // Clears the prints recorded earlier, so the count of 1 below counts only the badge
        // printed for this scan.
        PrinterDriver.clearPrintedBitmaps();
        // Ewa's own ticket QR, as her ticket dialog builds it
        QREader.scan("https://tickets.example/app/1/event/1/reservations/1002/ETR-EWA-1");
        settle();
        assertTrue(backend.isCheckedIn("ETR-EWA-1"));
        assertEquals(1, PrinterDriver.getPrintedBitmaps().size());
    }

    @Test
    public void j24SavingAScannedPersonAsALeadListsThem() throws Exception {
        Activity activity = open(EVENT);
        // Delivers the user link to the running activity as a new intent, the way a second deep
        // link arrives while the app is open; this opens the user-actions dialog used below.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(EVENT + "/user/u-ewa/h-ewa")));
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_actions_send_lead_button).performClick();
        frames();
        ViewGroup fields = activity.findViewById(R.id.new_lead_fields_container);
        // Only direct EditText children of the container are filled, each with the same text;
        // fields nested deeper inside a child ViewGroup stay empty.
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText("Badge printers");
            }
        }
        activity.findViewById(R.id.new_lead_save_button).performClick();
        frames();

        assertTrue(shows(activity, "Ewa"));
    }

    @Test
    public void j21SessionCheckInListsTheSessionsTickets() throws Exception {
        Activity activity = open(EVENT + "/component/29");
        activity.findViewById(R.id.admin_panel_session_check_in_button).performClick();
        frames();
        // the first component's tab is shown chosen, as its sessions are listed
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.agenda_check_in_components_tabs)).getSelectedTabPosition());
        ListView sessions = activity.findViewById(R.id.agenda_check_in_sessions_list);
        // Clicks the first visible row at position 0, as a tap on the first session would; its
        // tickets load asynchronously.
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        // Runs at most five rounds of about one second of looper time each, and stops as soon as
        // Guest 02 shows.
        for (int i = 0; i < 5 && !shows(activity, "Guest 02"); i++) {
            frames();
        }
        assertTrue(shows(activity, "Guest 02"));
    }

    @Test
    public void j22AnExhibitorRedeemsAScannedCoupon() throws Exception {
        Activity activity = open(EVENT + "/component/49");
        click(activity.getWindow().getDecorView(), "Example Ltd");
        frames();
        activity.findViewById(R.id.exhibitor_moderator_scan_coupon_button).performClick();
        // The reader is taken from the intent queued by the scan button's tap; no frames run in
        // between, so the pending start is still there to peek.
        QrReaderActivity reader = startReader(activity);
        QREader.scan("https://events.example/app/1/event/1/event_coupon/COUPON-1");
        settle();
        reader.findViewById(R.id.event_coupon_frame_redeem_button).performClick();
        settle();
        boolean redeemed = false;
        // Drains every recorded request without waiting: takeRequest with a zero timeout returns
        // null once the queue is empty. Any single matching request line makes redeemed true.
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            redeemed |= request.getRequestLine().equals("POST /events/1/event_coupon/exhibitor/701/COUPON-1/redeem HTTP/1.1");
        }
        assertTrue(redeemed);

        // the same coupon again: the server refuses it as used, and the frame tells so
        reader.findViewById(R.id.event_coupon_frame_dismiss_button).performClick();
        // The second scan of the same code reaches the same reader after dismiss. The server now
        // refuses it, which the frame reports in the text asserted below.
        QREader.scan("https://events.example/app/1/event/1/event_coupon/COUPON-1");
        settle();
        reader.findViewById(R.id.event_coupon_frame_redeem_button).performClick();
        settle();
        assertTrue(shows(reader, "This coupon was already used."));
    }

    @Test
    public void j24ASavedLeadFormIsListed() throws Exception {
        Activity activity = open(EVENT + "/component/24");
        activity.findViewById(R.id.lead_scan_forms_button).performClick();
        frames();
        activity.findViewById(R.id.lead_scan_forms_add_button).performClick();
        frames();
        ((EditText) activity.findViewById(R.id.lead_form_edit_title_input)).setText("Stand visitors");
        ((EditText) activity.findViewById(R.id.lead_form_edit_field_title_input)).setText("Interest");
        // The field title only counts once add field is tapped; saving without this step would
        // submit the form without the Interest field.
        activity.findViewById(R.id.lead_form_edit_add_field_button).performClick();
        activity.findViewById(R.id.lead_form_edit_save_button).performClick();
        frames();
        assertTrue(shows(activity, "Stand visitors"));
    }

    @Test
    public void j21CheckInSearchRowsShowTheGuestsBadgeName() throws Exception {
        Activity activity = open(EVENT + "/component/29");
        activity.findViewById(R.id.admin_panel_event_check_in_button).performClick();
        frames();
        activity.findViewById(R.id.appbar_search_button).performClick();
        // Frames are held (with them the search screen's reveal never settles here); the rows are laid out as a frame would
        ShadowChoreographer.setPaused(true);
        // The search button started a separate activity, which Robolectric does not launch on its
        // own; it is built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ((EditText) search.findViewById(R.id.search_box)).setText("Guest 05");
        View rows = search.findViewById(R.id.search_recycler_view);
        for (int i = 0; i < 5 && withText(rows, "Guest 05") == null; i++) {
            frames();
            // Because frames are paused, nothing lays the list out, so each round measures it at
            // exactly 320 by 400 pixels and lays it out by hand. This is what attaches the rows
            // that withText then searches.
            rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 320, 400);
        }
        assertTrue(withText(rows, "Guest 05") != null);
    }

    /** Anna (check-in staff of the event), signed in, follows the link with event 1 current. */
    private Activity open(String link) throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity activity = launch(link);
        frames();
        return activity;
    }

    /** Lets the frames pass that lay out what was filled after the first layout. */
    private void frames() {
        // Runs the main-looper tasks due within one second of simulated time, such as posted
        // layouts and delayed loads, before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Starts the QR reader the activity asked for, with the camera allowed, as the system would. */
    private QrReaderActivity startReader(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // peek leaves the started-for-result intent in the queue; the intent is kept for
        // receiveResult, which must be given the same request.
        readerRequest = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // setup takes the reader through create, start and resume with the recorded intent, as the
        // system would start it.
        QrReaderActivity reader = Robolectric.buildActivity(QrReaderActivity.class, readerRequest).setup().get();
        settle();
        return reader;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        // Climbs from the matched text view to the first clickable ancestor; if none is clickable,
        // the root is reached and clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row (a child of a RecyclerView) with a text view holding the text. */
    private static View rowShowing(View root, String text) {
        View view = findContaining(root, text);
        // Returns the ancestor whose parent is a RecyclerView. If the climb passes the root, view
        // becomes null and the error below is thrown.
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("No row shows " + text);
        }
        return view;
    }

    private static View findContaining(View view, String text) {
        // String.valueOf turns null text into "null", so a TextView with no text does not throw
        // here.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first match found, the one nearest the top of the
            // tree, is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findContaining(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Matches only a view whose whole text equals the given text, unlike findContaining, which
        // matches part of it.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
