package start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import storage.StorageRepositoryImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The agenda jobs from the launcher: Anna, signed in, opens event 1's links (the event she opened
 * before stays the current one); its agenda component 11 holds 501 "Opening keynote" (Monday, Jan
 * Wisniewski speaks) and 502 "Workshop" (Tuesday, discussion and rating on); 22 is its speakers.
 */
public class AgendaJobsTest extends LauncherTestSupport {

    private static final String AGENDA = "https://deeplinks.example/app/1/component/11";

    /** Anna signed in, with event 1 as the event she opened last. */
    private Activity openAsAnna(String deepLink) throws ClassNotFoundException {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        return launch(deepLink);
    }

    /** Clicks the shown view holding the text (or the one with the id name) once it shows, as a finger does: the nearest clickable view around it. */
    private void click(Activity activity, String textOrId) {
        View view = find(activity.getWindow().getDecorView(), textOrId);
        for (int i = 0; i < 10 && view == null; i++) {
            settle();
            view = find(activity.getWindow().getDecorView(), textOrId);
        }
        assertNotNull(textOrId + " is not shown", view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String textOrId) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean byId = textOrId.startsWith("#");
        if (byId ? view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).equals(textOrId.substring(1))
                : view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(textOrId)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J13: the general schedule shows the component's days; another day shows that day's sessions; its search opens a session of any day. */
    @Test
    public void theGeneralScheduleShowsEachDaysSessions() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        assertTrue(shows(activity, "Mon 01.03"));
        assertTrue(shows(activity, "Opening keynote"));

        click(activity, "Tue 02.03");

        assertTrue(shows(activity, "Workshop"));
        assertFalse(shows(activity, "Opening keynote"));

        searchAndPick(activity, "keynote", "Opening keynote");
        assertTrue(shows(activity, "The opening talk."));
    }

    /** J13 signed out: with event 1 current, the general schedule shows its sessions. */
    @Test
    public void theGeneralScheduleShowsItsSessionsSignedOut() throws Exception {
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        Activity activity = launch(AGENDA);
        assertTrue(shows(activity, "Opening keynote"));
    }

    /** J15: a session opened from the schedule shows its description, place and speaker. */
    @Test
    public void aSessionShowsItsDescriptionAndSpeaker() throws Exception {
        Activity activity = openAsAnna(AGENDA);

        click(activity, "Opening keynote");

        assertTrue(shows(activity, "The opening talk."));
        assertTrue(shows(activity, "HALL A"));
        assertTrue(shows(activity, "Jan Wisniewski"));
        assertNotNull(find(activity.getWindow().getDecorView(), "#session_desc_live_stream_button"));
    }

    /** J18: a session's attendees open from its description as a list of people. */
    @Test
    public void aSessionsAttendeesOpenFromItsDescription() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "Opening keynote");

        click(activity, "#session_desc_attendees_view");

        View list = find(activity.getWindow().getDecorView(), "#attendees_recycler_view");
        assertNotNull(list);
        assertNotNull(find(list, "Anna Nowak"));
    }

    /** J19: the speakers component lists the event's speakers; one opens to their profile. */
    @Test
    public void theSpeakersListOpensASpeakersProfile() throws Exception {
        Activity activity = openAsAnna("https://deeplinks.example/app/1/component/22");
        assertTrue(shows(activity, "Jan Wisniewski"));

        click(activity, "Jan Wisniewski");

        assertNotNull(find(activity.getWindow().getDecorView(), "#speaker_profile_name_text_view"));
        assertTrue(shows(activity, "Keynote speaker"));
        assertTrue(shows(activity, "Opening keynote"));

        // the speakers' search opens the profile too
        activity.onBackPressed();
        settle();
        searchAndPick(activity, "Wis", "Jan Wisniewski");
        assertNotNull(find(activity.getWindow().getDecorView(), "#speaker_profile_name_text_view"));
    }

    /** The shown row of the discussion question with the text. */
    private static View questionRow(Activity activity, String question) {
        View row = find(activity.getWindow().getDecorView(), question);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The like count shown in that row. */
    private static String likesOf(Activity activity, String question) {
        return String.valueOf(((TextView) find(questionRow(activity, question), "#item_session_discussion_likes_count_text_view")).getText());
    }

    /** J17: a question's like counts at once and its options open the options popup; a question posted in the discussion reaches the backend, under Anna's name. */
    @Test
    public void aQuestionPostedInTheDiscussionReachesTheBackend() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "Tue 02.03");
        click(activity, "Workshop");
        click(activity, "Questions");
        assertEquals("1", likesOf(activity, "Will the slides be shared?"));
        find(questionRow(activity, "Will the slides be shared?"), "#item_session_discussion_like_button").performClick();
        settle();
        assertEquals("2", likesOf(activity, "Will the slides be shared?"));
        find(questionRow(activity, "Will the slides be shared?"), "#item_session_discussion_options_button").performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                instanceof com.quaderel.app.ui.event.agenda.session.discussion.popup.SessionDiscussionOptionsPopup);
        assertNotNull(find(latestPopup(), "Open the profile of Ewa Zielinska"));
        assertNotNull(find(latestPopup(), "Report the question"));
        assertNull(find(latestPopup(), "#session_discussion_options_delete_button"));
        find(latestPopup(), "#session_discussion_options_cancel_button").performClick();
        settle();

        click(activity, "Ask a question");
        ((TextView) find(activity.getWindow().getDecorView(), "#add_question_edit_text")).setText("Is the code online?");
        click(activity, "#add_question_send_button");

        assertEquals(List.of("u-ewa: Will the slides be shared?", "u-piotr: Is there a part three?", "u-anna: Is the code online?"),
                backend.discussionQuestionsOf(502));
    }

    /** J14: the agenda's my-schedule button shows the sessions in Anna's schedule, of every day; its search opens one. */
    @Test
    public void myScheduleOpensFromTheAgendaWithTheSessionsIAttend() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        assertFalse(shows(activity, "Workshop"));

        click(activity, "#general_schedule_my_schedule_button");

        assertNotNull(find(activity.getWindow().getDecorView(), "#my_schedule_recycler_view"));
        assertEquals("My schedule", toolbarTitle(activity));
        assertTrue(shows(activity, "Opening keynote"));
        assertTrue(shows(activity, "Workshop"));
        assertTrue(shows(activity, "Room 1, Building A"));

        searchAndPick(activity, "shop", "Workshop");
        assertTrue(shows(activity, "Workshop."));
    }

    /** J16: once the session has begun, its rating opens the form; the answers sent reach the backend. */
    @Test
    public void aSessionsRatingFormSendsTheAnswers() throws Exception {
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(org.joda.time.DateTime.parse("2027-03-02T13:00:00+01:00").getMillis());
        try {
            Activity activity = openAsAnna(AGENDA);
            click(activity, "Tue 02.03");
            click(activity, "Workshop");

            click(activity, "RATE");
            assertTrue(shows(activity, "What did you like?"));
            click(activity, "The topic");
            click(activity, "#brile_tia_send_button");
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }

        String answers = backend.ratingAnswersOf("u-anna", 502);
        assertNotNull(answers);
        assertTrue(answers, answers.contains("\"agenda_session_rating_id\":71,\"answer_ids\":[712]"));
    }

    /** J14: a meeting Ewa and Anna agreed on shows in Anna's schedule, opened from the agenda; its Message opens a thread to Ewa, its Reschedule the meeting's rescheduling. */
    @Test
    public void anAcceptedMeetingShowsInMySchedule() throws Exception {
        backend.addMeeting("u-ewa", "u-anna", 15, "2027-03-01T13:00:00+01:00", "2027-03-01T13:30:00+01:00", "accepted");
        Activity activity = openAsAnna(AGENDA);

        click(activity, "#general_schedule_my_schedule_button");

        assertNotNull(find(find(activity.getWindow().getDecorView(), "#my_schedule_recycler_view"), "Ewa Zielinska"));
        androidx.navigation.NavController nav = ((com.quaderel.app.ui.main.MainActivity) activity).getNavigationManager().navController;
        click(activity, "#item_bm_accepted_lets_talk_button");
        assertEquals(com.quaderel.instytutwolnosci.R.id.inboxThreadFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        settle();
        click(activity, "#item_bm_accepted_reschedule_button");
        assertTrue(shows(activity, "Reschedule the meeting"));
    }

    /** J13, J48: the event's live updates keep the agenda's sessions; a component's update reloads its sessions. */
    @Test
    public void liveUpdatesKeepTheAgendaAndReloadItsComponent() throws Exception {
        stubs.pusher.PusherStandIn pusher = new stubs.pusher.PusherStandIn().start();
        System.setProperty("pusher.url", pusher.url());
        try {
            Activity activity = openAsAnna(AGENDA);
            assertTrue(pusher.awaitSubscription("event-1", 10_000));
            assertTrue(shows(activity, "Opening keynote"));

            pusher.trigger("event-1", "event-updated", new com.google.gson.JsonObject());
            settle();
            assertTrue(shows(activity, "Opening keynote"));

            while (server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
                // the requests so far
            }
            com.google.gson.JsonObject update = new com.google.gson.JsonObject();
            update.addProperty("component_id", 11);
            pusher.trigger("event-1", "component-updated", update);
            settle();
            boolean reloaded = false;
            okhttp3.mockwebserver.RecordedRequest request;
            while ((request = server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
                reloaded |= request.getPath().startsWith("/events/1/components/11/agenda_sessions");
            }
            assertTrue(reloaded);
            assertTrue(shows(activity, "Opening keynote"));
        } finally {
            System.clearProperty("pusher.url");
            pusher.stop();
        }
    }

    /** J13: a returning user's agenda shows the event's top banner. */
    @Test
    public void aReturningUsersAgendaShowsTheTopBanner() throws Exception {
        openAsAnna(null);

        Activity activity = launch(AGENDA);

        assertTrue(shows(activity, "Opening keynote"));
        assertNotNull(find(activity.getWindow().getDecorView(), "#general_schedule_top_banner_image_view"));
    }

    /** J15: a nested session opens from its parent's description. */
    @Test
    public void aNestedSessionOpensFromItsParent() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "Tue 02.03");
        click(activity, "Workshop");

        click(activity, "Workshop part two");

        assertTrue(shows(activity, "Workshop part two."));
        assertFalse(shows(activity, "No such agenda session."));
    }

    /** The content of the popup window shown last. */
    private static View latestPopup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** J13, J20: a row shows the session's time in the event's zone (not the device's); its mark buys the session's ticket, then gives it back. */
    @Test
    public void aSessionRowsMarkBuysAndReturnsItsTicket() throws Exception {
        org.joda.time.DateTimeZone device = org.joda.time.DateTimeZone.getDefault();
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.UTC);
        try {
            Activity activity = openAsAnna(AGENDA);
            String start = String.valueOf(((TextView) find(activity.getWindow().getDecorView(), "#session_start_time_text_view")).getText());
            assertTrue(start, start.contains("9:30"));

            click(activity, "#unselected_button");
            assertEquals(List.of("Front row"), backend.sessionTicketsOf("u-anna"));
            click(activity, "#selected_button");
            assertEquals(List.of(), backend.sessionTicketsOf("u-anna"));
        } finally {
            org.joda.time.DateTimeZone.setDefault(device);
        }
    }

    /** J13: in the grid an hour mark is as tall as an hour of sessions, and a session's mark attends it. */
    @Test
    public void theGridsHourMarksMatchItsSessionsAndItsMarkAttends() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "#appbar_view_type_button");

        View marks = find(activity.getWindow().getDecorView(), "#general_schedule_grid_indicators_recycler_view");
        assertEquals(activity.getResources().getDimensionPixelOffset(com.quaderel.instytutwolnosci.R.dimen.agenda_grid_hour_section_height),
                ((ViewGroup) marks).getChildAt(0).getHeight());
        click(activity, "#session_grid_attend_unselected_button");
        assertEquals(List.of("Front row"), backend.sessionTicketsOf("u-anna"));
    }

    /** J15: the reminder button opens the reminder options; a choice sets the reminder, which shows at its time. */
    @Test
    public void aSessionsReminderIsChosenFromItsOptions() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "Opening keynote");

        click(activity, "#session_desc_reminder_button");
        find(latestPopup(), "#popup_session_reminder_15_min_button").performClick();
        settle();

        assertTrue(shows(activity, "The reminder is set."));
        assertEquals(List.of("Opening keynote 01.03.2027, 09:30 AM"), remindedAt("2027-03-01T09:15:00+01:00"));
    }

    /** J17: a session of Anna's server schedule (not yet stored on the device) shows its questions tab. */
    @Test
    public void aSessionOfMyServerScheduleShowsItsQuestionsTab() throws Exception {
        Activity activity = openAsAnna(AGENDA);
        click(activity, "Tue 02.03");
        click(activity, "Workshop");

        assertTrue(shows(activity, "Questions"));
    }
}
