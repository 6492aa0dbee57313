/*
 * Drives SessionDiscussionViewModel through the questions of session 502. It checks listing newest
 * first, liking, posting, deleting, and the refusals for blank text, someone else's question and a
 * session without discussion. Setup loads the user's profile, so the view model can tell its own
 * questions apart, then builds the real use cases over one agenda storage. The discussion LiveData
 * is observed forever, and each PagedList it emits is kept in shown. Tests wait for the ids in the
 * latest snapshot, because Room and paging load on their own threads.
 */
package com.quaderel.app.ui.event.agenda.session.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagedList;

import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.agenda.discussion.DeleteSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.LoadSessionDiscussionPostsUseCase;
import com.quaderel.domain.agenda.discussion.SendSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.UpdateSessionDiscussionPostLikeUseCase;

import discussion.DiscussionSource;

import discussionmodel.SessionDiscussionItem;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.GetMyProfileUseCase;

import validation.MessageValidator;

/**
 * J17 (a session's discussion: the questions, like, post, delete) through SessionDiscussionViewModel,
 * built with what the DI graph gives it, over AgendaStorage, an in-memory RoomDB and the backend
 * stand-in, signed in as Anna. Session 502 has its discussion on, with Ewa's question 5201 (liked by
 * Ewa) and Piotr's anonymous 5202.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDiscussionViewModelTest extends StorageTestSupport {

    private SessionDiscussionViewModel viewModel;
    private PagedList<SessionDiscussionItem> shown;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        storeSession(501, "Opening keynote");
        storeSession(502, "Workshop");
        SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // Fetching the profile first lets isOwnQuestion compare a question's author with the
        // signed-in user.
        users.getMyProfile().blockingGet();
        AgendaStorage agenda = agendaStorage();
        TicketStorage tickets = new TicketStorage(db, preferences, db.getAgendaItemDao(), db.getNewsDao(),
                db.getAgendaRoomDao(), db.getSpeakerDetailDao(), restApi);
        viewModel = new SessionDiscussionViewModel(RuntimeEnvironment.getApplication(), agenda, new GetMyProfileUseCase(users, facade),
                new LoadSessionDiscussionPostsUseCase(facade, agenda), new SendSessionDiscussionPostUseCase(facade, agenda),
                new UpdateSessionDiscussionPostLikeUseCase(facade, agenda), new DeleteSessionDiscussionPostUseCase(facade, agenda),
                MessageValidator.INSTANCE, new ObserveSessionUseCase(facade, agenda, tickets));
        // Without an active observer the discussion LiveData would not emit. Each new PagedList
        // replaces the previous one in shown.
        viewModel.discussionLiveData.observeForever(list -> shown = list);
    }

    @After
    public void stop() throws Exception {
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds (Room and paging load on their own threads). */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Unlike the schedule test, this idles before each check and returns as soon as the
        // condition holds. It still gives up silently after about three seconds.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        if (shown != null) {
            // Before the first emission shown is null and the ids are empty. snapshot() reads the
            // items loaded so far.
            for (SessionDiscussionItem item : shown.snapshot()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    private void awaitShown(List<Integer> ids) throws InterruptedException {
        await(() -> shownIds().equals(ids));
        assertEquals(ids, shownIds());
    }

    @Test
    public void theSessionsQuestionsAreListedNewestFirst() throws Exception {
        viewModel.setDiscussionSource(new DiscussionSource(1, 11, 502));

        // The anonymous question, 5202, is newer and listed first; it has no user attached.
        awaitShown(List.of(5202, 5201));
        assertNull(shown.get(0).getUser());
        assertEquals("Ewa", shown.get(1).getUser().getFirstName());
        assertEquals(1, shown.get(1).getLikesCount());
        assertEquals(SessionDiscussionUIModel.DiscussionLoaded.INSTANCE, viewModel.stateLiveData.getValue());
        assertEquals("Workshop", viewModel.sessionLiveData.getValue().title);
    }

    @Test
    public void aLikeIsKeptOnTheServerAndInTheList() throws Exception {
        viewModel.setDiscussionSource(new DiscussionSource(1, 11, 502));
        awaitShown(List.of(5202, 5201));

        // The like shows in the list before any reload.
        viewModel.onLikeClicked(shown.get(0));
        await(() -> shown.get(0).isLiked());
        assertTrue(shown.get(0).isLiked());

        // A fresh load from the server still counts one like and keeps it marked as liked, so the
        // like reached the server.
        viewModel.loadDiscussion();
        await(() -> shown.get(0).getLikesCount() == 1);
        assertEquals(1, shown.get(0).getLikesCount());
        assertTrue(shown.get(0).isLiked());
    }

    @Test
    public void anOwnQuestionIsPostedAndDeletedButABlankOneIsNotSent() throws Exception {
        viewModel.setDiscussionSource(new DiscussionSource(1, 11, 502));
        awaitShown(List.of(5202, 5201));

        // Whitespace-only text gets InvalidQuestion. A single idle is enough because nothing waits
        // on another thread.
        viewModel.sendQuestion("   ", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SessionDiscussionUIModel.InvalidQuestion.INSTANCE, viewModel.stateLiveData.getValue());

        viewModel.sendQuestion("Where is room B?", false);
        // The server gives the new question id 5203, and it heads the list as the newest.
        awaitShown(List.of(5203, 5202, 5201));
        assertEquals(SessionDiscussionUIModel.QuestionSent.INSTANCE, viewModel.stateLiveData.getValue());
        assertTrue(viewModel.isOwnQuestion(shown.get(0)));
        // Index 2 is 5201, which someone else asked.
        assertFalse(viewModel.isOwnQuestion(shown.get(2)));

        viewModel.deleteQuestion(5203);
        awaitShown(List.of(5202, 5201));
        assertEquals(SessionDiscussionUIModel.QuestionDeleted.INSTANCE, viewModel.stateLiveData.getValue());
    }

    @Test
    public void anotherUsersQuestionIsNotDeleted() throws Exception {
        viewModel.setDiscussionSource(new DiscussionSource(1, 11, 502));
        awaitShown(List.of(5202, 5201));

        // The deletion is refused. The view model reports it as an InfoNetworkState, and the list
        // keeps both questions.
        viewModel.deleteQuestion(5201);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.networkLiveData.getValue() instanceof InfoNetworkState);
        awaitShown(List.of(5202, 5201));
    }

    @Test
    public void aSessionWithoutDiscussionTakesNoQuestion() throws Exception {
        // Session 501 has no discussion, so nothing is listed and posting to it is reported as an
        // InfoNetworkState.
        viewModel.setDiscussionSource(new DiscussionSource(1, 11, 501));
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.sendQuestion("Anyone?", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.networkLiveData.getValue() instanceof InfoNetworkState);
        assertTrue(shownIds().isEmpty());
    }
}
