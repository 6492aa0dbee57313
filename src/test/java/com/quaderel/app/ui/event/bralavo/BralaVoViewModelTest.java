/*
 * Runs a feed wall round trip through two view models that share one BralaVoStorage.
 * BralaVoViewModel loads and shows the wall's threads, BralaVoThreadViewModel posts a new one, and
 * the wall shows it after refreshData. The io and main-thread schedulers are trampolined, so work
 * scheduled on them runs on the test thread. Values the view models post still wait on
 * Robolectric's main looper, which idle() drains after each step. The signed-in profile is fetched
 * in setup before either view model is built.
 */
package com.quaderel.app.ui.event.bralavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.paging.PagedList;
import arguments.FeedWallArgument;
import attachments.UploadAttachmentUseCase;
import bralavo.BralaVoThreadDeletedState;
import bralavo.BralaVoThreadSavedState;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import facadeimpl.SchedulersFacadeImpl;
import feedwalldomain.BralaVoThreadModel;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import user.GetMyProfileUseCase;

/**
 * J38 from the feed wall's and the post screen's view models, built with the arguments the DI
 * graph gives them, over the feed-wall use cases, BralaVoStorage, Room and the backend stand-in:
 * Anna posts a thread on feed wall 16, sees it on the wall and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BralaVoViewModelTest extends StorageTestSupport {

    /**
     * Component 16 of event 1, matching the row setup stores and the FeedWallArgument(1, 16) used
     * when posting.
     */
    private static final ComponentDomainModel WALL = new ComponentDomainModel(16, 1, "Feed wall", "BralaVoComponent", 5.0, false, true,
            null, "comp-16", new ComponentIconDomainModel(16, ""));

    private BralaVoViewModel wall;
    private BralaVoThreadViewModel post;

    @Before
    public void createViewModels() {
        // Both hooks are swapped before the storage and use cases are built, and both are reset
        // after each test.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        storeComponent(16, 1, "feed_wall");
        SchedulersFacadeImpl s = new SchedulersFacadeImpl();
        BralaVoStorage storage = new BralaVoStorage(db, db.getBralaVoDao(), db.getMapSettingsDao(), restApi);
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // blockingGet finishes the profile fetch before any view model asks for it; the thread
        // posted later is expected to be marked as mine.
        users.getMyProfile().blockingGet();
        // Only the facade and this storage are passed; every other argument is null.
        CheckIfComponentDataIsLoadedUseCase loaded = new CheckIfComponentDataIsLoadedUseCase(s, null, null, null, null, null, null,
                null, null, storage, null, null, null, null, null, null, null);
        // Both view models receive the same storage, so a thread written through one is read
        // through the other.
        wall = new BralaVoViewModel(RuntimeEnvironment.getApplication(), new GetMyProfileUseCase(users, s), new PollUseCase(s, storage),
                new LoadBralaVoUseCase(s, storage), new AccountUseCase(s, storage), new SessionUseCase(s, storage), new LikeUseCase(s, storage),
                new AttachmentUseCase(s, storage), new MediaUseCase(s, storage), new ThreadUseCase(s, storage), new EventUseCase(s, storage),
                new LoginUseCase(s, storage), new NetworkUseCase(s, storage), loaded, storage);
        post = new BralaVoThreadViewModel(RuntimeEnvironment.getApplication(), new AccountUseCase(s, storage), storage,
                new SessionUseCase(s, storage), new GetMyProfileUseCase(users, s), new UploadAttachmentUseCase(restApi, s),
                new ThreadUseCase(s, storage), new EventUseCase(s, storage), new LoginUseCase(s, storage),
                new NetworkUseCase(s, storage), new AnalyticsUseCase(s, storage), new LikeUseCase(s, storage),
                new PostUseCase(s, storage), new DeleteUseCase(s, storage), new ReportUseCase(s, storage),
                new NotEmptyTextValidationUseCase(), new ModerationUseCase(s, storage), new AttachmentUseCase(s, storage),
                new MediaUseCase(s, storage), new PollUseCase(s, storage), storage);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aThreadIsPostedShownOnTheWallAndDeleted() {
        wall.setBralaVoParameters(WALL);
        // The parameters are set before loading; once loaded and idled, the wall shows one thread.
        wall.loadBralaVo();
        idle();
        assertEquals(1, wall.getThreadsLiveData().getValue().size());

        // The channel id is read from the wall after it loaded; the spaces around the text are
        // trimmed, as the content check after the refresh shows.
        post.postThread(new FeedWallArgument(1, 16), wall.getChannelId(), " Who goes to lunch? ", null);
        idle();
        assertSame(BralaVoThreadSavedState.INSTANCE, post.getStateLiveData().getValue());

        wall.refreshData();
        idle();
        // After the refresh the new thread comes first of two and is marked as the signed-in
        // user's.
        PagedList<BralaVoThreadModel> threads = wall.getThreadsLiveData().getValue();
        assertEquals(2, threads.size());
        BralaVoThreadModel mine = threads.get(0);
        assertEquals("Who goes to lunch?", mine.getContent());
        assertTrue(mine.isMine());

        // Deleting the signed-in user's own thread reports the deleted state and leaves one thread
        // on the wall.
        wall.deleteThread(mine);
        idle();
        assertSame(BralaVoThreadDeletedState.INSTANCE, wall.getStateLiveData().getValue());
        assertEquals(1, wall.getThreadsLiveData().getValue().size());
    }

    /**
     * Runs every task queued on the main looper, which is how posted LiveData values reach
     * getValue.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
