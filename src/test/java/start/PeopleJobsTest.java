package start;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.instytutwolnosci.R;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** People from the launcher: my profile (J25), another user's profile (J26), friends (J27), inbox (J28),
 * business matching (J29), availability (J30), booking (J31). */
public class PeopleJobsTest extends LauncherTestSupport {

    /** J25: the profile tab shows my profile, and its QR button opens my QR code. */
    @Test
    public void theProfileTabShowsMeAndMyQrCode() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch(null);
        tab(main, 4);
        assertTrue(shows(main, "Anna Nowak"));
        assertTrue(shows(main, "Engineer, Example Ltd"));
        assertTrue(shows(main, "anna@example.com"));
        assertFalse(main.findViewById(R.id.person_profile_message_icon).isShown());

        tap(main, R.id.person_profile_qr_code_button);

        assertTrue(screens(main).stream().anyMatch(screen -> screen instanceof QrCodeDialogFragment));
    }

    /** J26: a user's link opens that user's profile; its message button opens our thread. */
    @Test
    public void aUsersLinkOpensTheProfileAndItsMessageButtonOurThread() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch("https://deeplinks.example/app/user/u-piotr/h-piotr");
        assertTrue(shows(main, "Piotr Kowalski"));
        assertTrue(main.findViewById(R.id.appbar_video_call_button).isShown());
        assertFalse(main.findViewById(R.id.person_profile_meeting_icon).isShown());
        assertFalse(main.findViewById(R.id.person_profile_qr_code_section).isShown());

        tap(main, R.id.person_profile_message_icon);

        assertTrue(shows(main, "Gladly, on Monday."));
        main.onBackPressed();
        settle();
        assertTrue(screens(main).stream().anyMatch(screen -> screen instanceof com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment && screen.isVisible()));
        assertEquals("", toolbarTitle(main));
        main.onBackPressed();
        settle();
        assertTrue(screens(main).stream().anyMatch(screen -> screen instanceof com.quaderel.app.ui.global.dashboard.DashboardFragment));
    }

    /** J27: the friends tab's invitations: accepting Piotr's makes us friends on the backend; the tab's search then opens his profile. */
    @Test
    public void acceptingAnInvitationMakesFriends() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch(null);
        tab(main, 1);
        tap(main, R.id.my_friends_invitations_button);
        assertTrue(shows(main, "Piotr Kowalski"));

        RecyclerView invitations = main.findViewById(R.id.invitations_recycler_view);
        for (int i = 0; i < invitations.getChildCount(); i++) {
            if (invitations.getChildAt(i).findViewById(R.id.accept_button) != null) {
                assertFalse(invitations.getChildAt(i).findViewById(R.id.cancel_button).isShown());
                assertEquals(1, ((TextView) invitations.getChildAt(i).findViewById(R.id.friend_invitation_name_text_view)).getLineCount());
                invitations.getChildAt(i).findViewById(R.id.accept_button).performClick();
                break;
            }
        }
        settle();

        assertTrue(backend.friendsOf("u-anna").contains("u-piotr"));
        assertTrue(shows(main, "You have no invitations."));

        main.onBackPressed();
        settle();
        searchAndPick(main, "Piotr", "Piotr Kowalski");
        assertTrue(screens(main).stream().anyMatch(screen -> screen instanceof com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment && screen.isVisible()));
    }

    /** J28: the inbox tab opens a thread, and a message sent there reaches the backend. */
    @Test
    public void aMessageSentInAThreadReachesTheBackend() throws Exception {
        signIn("anna@example.com", "secret123");
        Activity main = launch(null);
        tab(main, 2);
        ((RecyclerView) main.findViewById(R.id.inbox_recycler_view)).getChildAt(0).performClick();
        settle();
        assertTrue(shows(main, "Hello Anna, shall we meet at the fair?"));
        assertTrue(main.findViewById(R.id.appbar_video_call_button).isShown());

        ((TextView) main.findViewById(R.id.inbox_message_comment_edit_text)).setText("See you at ten.");
        tap(main, R.id.inbox_message_send_button);

        assertTrue(shows(main, "See you at ten."));
        assertTrue(received().stream().anyMatch(request ->
                request.startsWith("POST /inbox/threads/71/response?message=See%20you%20at%20ten.")));
        // another screen and back: the thread shows its messages again
        androidx.navigation.Navigation.findNavController(main, R.id.main_nav_host_fragment).navigate(R.id.action_global_editProfileFragment);
        settle();
        main.onBackPressed();
        settle();
        assertTrue(shows(main, "See you at ten."));
        main.onBackPressed();
        settle();
        assertEquals("", ((TextView) main.findViewById(R.id.appbar_title)).getText().toString());
    }

    /** J30: with a business-matching event current, my profile's availability button opens the event days' editor; saving sends it. */
    @Test
    public void myProfileOpensTheAvailabilityEditorWhoseSaveReachesTheBackend() throws Exception {
        signIn("anna@example.com", "secret123");
        new storage.StorageRepositoryImpl(org.robolectric.RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity main = launch(null);
        tab(main, 4);

        tap(main, R.id.appbar_availability_button);
        assertTrue(shows(main, "2027-03-02"));
        tap(main, R.id.availability_save_button);

        assertTrue(received().stream().anyMatch(request -> request.startsWith("POST /events/1/users/unavailability")));
    }

    /** J29: a new meeting with Ewa at a suggested time and place reaches the backend, waiting for her. */
    @Test
    public void aMeetingProposedToAPersonReachesTheBackend() throws Exception {
        Activity main = openComponent(15);
        tap(main, R.id.business_matching_new_meeting_button);
        frames();
        assertNull(withText(main.findViewById(R.id.bm_attendees_recycler_view), "Anna Nowak"));
        ShellJobsTest.clickText(main.findViewById(R.id.bm_attendees_recycler_view), "Ewa Zielinska");
        frames();
        ShellJobsTest.clickText(main.findViewById(R.id.bm_meeting_suggested_time_slots_recycler_view), "01:00 PM");
        frames();
        ((android.widget.Spinner) main.findViewById(R.id.meeting_spinner)).setSelection(1);
        frames();

        tap(main, R.id.bm_meeting_send_button);

        assertTrue(received().contains("POST /events/1/components/15/business_matching/meeting"));
        assertEquals("pending", backend.meetingStatus(8001));
        assertFalse(screens(main).stream().anyMatch(screen -> screen instanceof com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment));

        // Rescheduling it, with a message for Ewa.
        ((RecyclerView) main.findViewById(R.id.business_matching_meetings_recycler_view)).getChildAt(0).performClick();
        frames();
        ((RecyclerView) main.findViewById(R.id.bm_meeting_suggested_time_slots_recycler_view)).getChildAt(0).performClick();
        frames();
        ((android.widget.Spinner) main.findViewById(R.id.meeting_spinner)).setSelection(1);
        ((TextView) main.findViewById(R.id.bm_meeting_message_edit_text)).setText("Could we meet earlier?");
        frames();
        tap(main, R.id.bm_meeting_send_button);
        frames();

        assertEquals("rescheduled", backend.meetingStatus(8001));
        assertTrue(shows(main, "Could we meet earlier?"));
    }

    /** J31: booking the first free slot from the booking form makes an accepted order, reminded of before it starts. */
    @Test
    public void bookingAFreeSlotMakesAnOrder() throws Exception {
        Activity main = openComponent(14);
        tap(main, R.id.booking_list_book_button);
        frames();
        android.widget.AutoCompleteTextView time = main.findViewById(R.id.booking_reservation_time_autocomplete);
        assertFalse(String.valueOf(time.getAdapter().getItem(0)).contains("2027"));
        // A tap on the dropdown's first entry (Robolectric lays out no list in the dropdown's popup).
        time.getOnItemClickListener().onItemClick(null, time, 0, 0);
        frames();

        tap(main, R.id.booking_reservation_reserve_button);

        assertEquals("accepted", backend.bookingOrderStatus(901));
        assertEquals(List.of("Meeting room 01.03.2027, 11:00 AM"), remindedAt("2027-03-01T10:45:00+01:00"));
        assertFalse(screens(main).stream().anyMatch(screen -> screen instanceof com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment));
    }

    /** J26: a tag Piotr and I chose, tapped on his profile, lists the event's attendees holding it, the filter shown applied. */
    @Test
    public void aSharedTagOnAProfileListsTheAttendeesHoldingIt() throws Exception {
        openComponent(11).finish();
        // No filter groups are stored yet; the unfiltered pages' answers are held until the filtered page shows.
        java.util.concurrent.CountDownLatch shown = new java.util.concurrent.CountDownLatch(1);
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/events/1/users?") && !request.getPath().contains("filter_tag_ids")) {
                    shown.await(1, TimeUnit.MINUTES);
                }
                return backend.dispatch(request);
            }
        });
        Activity main = launch("https://deeplinks.example/app/user/u-piotr/h-piotr");
        ShellJobsTest.clickText(main.findViewById(R.id.user_profile_layout), "Partners");
        for (int i = 0; i < 10 && (!shows(main, "Anna Nowak") || shows(main, "Ewa Zielinska")); i++) {
            frames();
        }
        shown.countDown();
        for (int i = 0; i < 3 && !shows(main, "Ewa Zielinska"); i++) {
            frames();
        }

        assertTrue(shows(main, "Anna Nowak"));
        assertFalse(shows(main, "Ewa Zielinska"));
        assertTrue(main.findViewById(R.id.appbar_filter_indicator).isShown());
    }

    /** Anna follows a component's link of event 1, the event current. */
    private Activity openComponent(int componentId) throws Exception {
        signIn("anna@example.com", "secret123");
        new storage.StorageRepositoryImpl(org.robolectric.RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity main = launch("https://deeplinks.example/app/1/component/" + componentId);
        frames();
        return main;
    }

    /** Lets the frames pass that lay out the lists filled after the first layout. */
    private void frames() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
    }

    /** Selects a bottom tab as a tap on it does. */
    private void tab(Activity main, int position) {
        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(position);
        settle();
    }

    private void tap(Activity main, int viewId) {
        main.findViewById(viewId).performClick();
        settle();
    }

    /** The screens of the main navigation host, dialogs included. */
    private static List<Fragment> screens(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments();
    }

    /** The requests the backend stand-in received, as "METHOD path". */
    private List<String> received() throws InterruptedException {
        List<String> requests = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            requests.add(request.getMethod() + " " + request.getPath());
        }
        return requests;
    }
}
