/*
 * Opens thread 1601 in BralaVoThreadViewModel. Before the view model exists, setup fetches the
 * signed-in profile and loads feed wall 16 of event 1 into BralaVoStorage with blocking calls. The
 * main-thread scheduler is swapped for trampoline only during that seeding, so the view model's
 * results arrive through Robolectric's main looper. Each test first calls awaitThread, which
 * sleeps and idles until comments appear, then acts and idles once before reading state.
 */
package com.quaderel.app.ui.event.bralavo.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import arguments.FeedWallArgument;
import attachments.UploadAttachmentUseCase;
import bralavo.BralaVoCommentPostedState;
import bralavo.BralaVoEmptyMessageState;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import facadeimpl.SchedulersFacadeImpl;
import feedwalldomain.BralaVoLastCommentModel;
import feedwallparams.BralaVoThreadParams;
import feedwallusecase.AccountUseCase;
import feedwallusecase.AnalyticsUseCase;
import feedwallusecase.AttachmentUseCase;
import feedwallusecase.DeleteUseCase;
import feedwallusecase.EventUseCase;
import feedwallusecase.LikeUseCase;
import feedwallusecase.LoginUseCase;
import feedwallusecase.MediaUseCase;
import feedwallusecase.ModerationUseCase;
import feedwallusecase.NetworkUseCase;
import feedwallusecase.PollUseCase;
import feedwallusecase.PostUseCase;
import feedwallusecase.ReportUseCase;
import feedwallusecase.SessionUseCase;
import feedwallusecase.ThreadUseCase;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import user.GetMyProfileUseCase;

/**
 * J38 from the thread screen's view model, built with the arguments the DI graph gives it, over
 * the feed-wall use cases, BralaVoStorage, Room and the backend stand-in: Anna opens Ewa's thread
 * 1601, comments on it and likes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BralaVoThreadViewModelTest extends StorageTestSupport {

    /**
     * Passed to setThreadParameters in setup, so both tests work on the same thread 1601 of feed
     * wall 16 in event 1.
     */
    private static final BralaVoThreadParams WELCOME = new BralaVoThreadParams(1, 16, 161, 1601);

    private BralaVoThreadViewModel viewModel;

    @Before
    public void createViewModel() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        storeComponent(16, 1, "feed_wall");
        SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();
        BralaVoStorage storage = new BralaVoStorage(db, db.getBralaVoDao(), db.getMapSettingsDao(), restApi);
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // Fetched with blockingGet, so a stored profile exists before the view model reads it.
        users.getMyProfile().blockingGet();
        // Loads feed wall 16 into storage and blocks until done, so thread 1601 is stored before
        // the view model opens it.
        new LoadBralaVoUseCase(schedulers, storage).loadBralaVo(new FeedWallArgument(1, 16)).blockingGet();
        RxAndroidPlugins.reset(); // the view model's answers come on the main looper, as in the app
        viewModel = new BralaVoThreadViewModel(RuntimeEnvironment.getApplication(), new AccountUseCase(schedulers, storage), storage,
                new SessionUseCase(schedulers, storage), new GetMyProfileUseCase(users, schedulers), new UploadAttachmentUseCase(restApi, schedulers),
                new ThreadUseCase(schedulers, storage), new EventUseCase(schedulers, storage), new LoginUseCase(schedulers, storage),
                new NetworkUseCase(schedulers, storage), new AnalyticsUseCase(schedulers, storage), new LikeUseCase(schedulers, storage),
                new PostUseCase(schedulers, storage), new DeleteUseCase(schedulers, storage), new ReportUseCase(schedulers, storage),
                new NotEmptyTextValidationUseCase(), new ModerationUseCase(schedulers, storage), new AttachmentUseCase(schedulers, storage),
                new MediaUseCase(schedulers, storage), new PollUseCase(schedulers, storage), storage);
        // Nothing else starts the thread load; the tests only wait for it.
        viewModel.setThreadParameters(WELCOME);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aThreadIsOpenedCommentedAndLiked() throws InterruptedException {
        awaitThread();
        assertEquals("Welcome to the conference!", viewModel.getThreadLiveData().getValue().getContent());
        assertFalse(viewModel.getThreadLiveData().getValue().isMine());

        // Surrounding spaces are trimmed before posting: the comment appears as "Great talk" at
        // index 1, after the one already there, and is marked as mine.
        viewModel.postComment("  Great talk ");
        idle();
        assertSame(BralaVoCommentPostedState.INSTANCE, viewModel.getStateLiveData().getValue());
        List<BralaVoLastCommentModel> comments = viewModel.getCommentsLiveData().getValue();
        assertEquals(2, comments.size());
        assertEquals("Great talk", comments.get(1).getContent());
        assertTrue(comments.get(1).isMine());

        // Toggling the like leaves the thread with two likes and marks it as liked by the
        // signed-in user.
        viewModel.toggleThreadLike();
        idle();
        assertEquals(2, viewModel.getThreadLiveData().getValue().getLikesCount());
        assertTrue(viewModel.getThreadLiveData().getValue().isLiked());
    }

    @Test
    public void aBlankCommentIsNotSent() throws InterruptedException {
        awaitThread();

        // Whitespace-only text is rejected before sending: the state becomes the empty-message
        // state and the thread keeps its single comment.
        viewModel.postComment("   ");
        idle();

        assertSame(BralaVoEmptyMessageState.INSTANCE, viewModel.getStateLiveData().getValue());
        assertEquals(1, viewModel.getCommentsLiveData().getValue().size());
    }

    /**
     * The thread loads once the signed-in user's stored profile is read (off the main thread); its
     * stored and loaded comments then arrive on the main looper, which idle() runs through.
     */
    private void awaitThread() throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; it never fails by itself, so if comments
        // never arrive, the caller's next check fails instead.
        for (int i = 0; i < 100 && viewModel.getCommentsLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            // Idling after each sleep delivers values posted from other threads; sleeping alone
            // would leave them queued on the looper.
            idle();
        }
    }

    /**
     * Drains the main looper so posted LiveData values are set before they are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
