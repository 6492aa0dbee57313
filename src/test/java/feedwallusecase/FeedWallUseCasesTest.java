/*
 * Exercises the feed-wall use cases against BralaVoStorage, which is built on the test database
 * and REST client inherited from StorageTestSupport, for the wall of event 1 and component 16.
 * Tests that read the wall first load it through LoadBralaVoUseCase, so the later use cases find
 * its channel and threads in storage. A wall never loaded has no channel, and reading it fails
 * with NoSuchElementException. Schedulers are made inline before each test so every blockingGet
 * completes on the test thread, and they are reset afterwards.
 */
package feedwallusecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import arguments.FeedWallArgument;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import facadeimpl.SchedulersFacadeImpl;
import feedwalldomain.BralaVoChannelThreads;
import feedwalldomain.BralaVoLastCommentModel;
import feedwalldomain.BralaVoThreadModel;
import feedwallparams.BralaVoThreadParams;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J38 through the feed-wall use cases the view models call, over BralaVoStorage, Room and the
 * backend stand-in: the wall of event 1 (component 16, channel 161, Ewa's thread 1601), as Anna.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedWallUseCasesTest extends StorageTestSupport {

    /**
     * Event 1 and component 16. WELCOME adds channel 161 and thread 1601, which the loaded wall is
     * expected to contain.
     */
    private static final FeedWallArgument WALL = new FeedWallArgument(1, 16);
    private static final BralaVoThreadParams WELCOME = new BralaVoThreadParams(1, 16, 161, 1601);

    private final SchedulersFacadeImpl schedulers = new SchedulersFacadeImpl();
    private BralaVoStorage storage;

    @Before
    public void createStorage() {
        // Main and IO work both run inline, so each use case finishes before blockingGet returns
        // and the assertions see the stored result.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The event and a component of type feed_wall are stored before the storage is built over
        // the same database.
        storeEvent(1);
        storeComponent(16, 1, "feed_wall");
        storage = new BralaVoStorage(db, db.getBralaVoDao(), db.getMapSettingsDao(), restApi);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theWallShowsItsThreadsAndTheUsersOwnPostAndCommentAreMarkedAsHers() {
        new LoadBralaVoUseCase(schedulers, storage).loadBralaVo(WALL).blockingGet();
        // Creates a new thread in channel 161, passing null as the third argument, so the wall
        // afterwards holds two threads.
        new PollUseCase(schedulers, storage).execute(WALL, 161, null, "Lunch at noon?").blockingGet();
        // Adds a comment on thread 1601. As the newest comment, it becomes the thread's last
        // comment, which is expected to be marked as the user's own.
        new PostUseCase(schedulers, storage).execute(WELCOME, "Great talk").blockingGet();

        // The user id given here decides the isMine flag on both threads and comments.
        BralaVoChannelThreads wall = new SessionUseCase(schedulers, storage).execute(16, "u-anna").blockingGet();
        assertEquals(161, wall.getChannelId());
        assertEquals(2, wall.getThreads().size());
        BralaVoThreadModel welcome = threadById(wall.getThreads(), 1601);
        assertFalse(welcome.isMine());
        assertEquals("Ewa", welcome.getUser().getFirstName());
        // the wall's last comment is the newest, her own
        assertTrue(welcome.getLastComment().isMine());
        // Comments are asserted in list order: the first is not the user's, and the second, just
        // posted, is.
        List<BralaVoLastCommentModel> comments = new EventUseCase(schedulers, storage).execute(1601, "u-anna").blockingGet();
        assertEquals(2, comments.size());
        assertFalse(comments.get(0).isMine());
        assertTrue(comments.get(1).isMine());
    }

    @Test
    public void aLikedThreadCountsTheLikeAndADeletedThreadIsGoneFromItsScreen() {
        new LoadBralaVoUseCase(schedulers, storage).loadBralaVo(WALL).blockingGet();

        // Liking with true makes the count 2, so the loaded thread already had one like.
        new LikeUseCase(schedulers, storage).execute(WELCOME, true).blockingGet();
        BralaVoThreadModel liked = new ThreadUseCase(schedulers, storage).execute(WELCOME, "u-anna").blockingGet();
        assertEquals(2, liked.getLikesCount());
        assertTrue(liked.isLiked());

        new PollUseCase(schedulers, storage).execute(WALL, 161, null, "Mine").blockingGet();
        // The new thread's id is assigned when it is created, so it is found by its text on the
        // reloaded wall.
        int mine = threadByText(new SessionUseCase(schedulers, storage).execute(16, "u-anna").blockingGet().getThreads(), "Mine").getId();
        BralaVoThreadParams own = new BralaVoThreadParams(1, 16, 161, mine);
        // Deletes the thread named by these params. Reading it afterwards throws
        // NoSuchElementException instead of returning a model.
        new AttachmentUseCase(schedulers, storage).execute(own).blockingGet();
        try {
            new ThreadUseCase(schedulers, storage).execute(own, "u-anna").blockingGet();
            fail("a deleted thread was still read");
        } catch (NoSuchElementException expected) {
            // the thread screen closes (BralaVoThreadGoneState)
        }
    }

    /**
     * Without LoadBralaVoUseCase nothing is stored for component 16, so the Single fails.
     */
    @Test(expected = NoSuchElementException.class)
    public void aWallNeverLoadedHasNoChannelToShow() {
        new SessionUseCase(schedulers, storage).execute(16, "u-anna").blockingGet();
    }

    /**
     * Throws an AssertionError rather than returning null, so a missing thread fails the test with
     * its id in the message.
     */
    private static BralaVoThreadModel threadById(List<BralaVoThreadModel> threads, int id) {
        for (BralaVoThreadModel thread : threads) {
            if (thread.getId() == id) {
                return thread;
            }
        }
        throw new AssertionError("no thread " + id);
    }

    private static BralaVoThreadModel threadByText(List<BralaVoThreadModel> threads, String text) {
        for (BralaVoThreadModel thread : threads) {
            // The first thread whose content equals the text wins if several share it.
            if (thread.getContent().equals(text)) {
                return thread;
            }
        }
        throw new AssertionError("no thread " + text);
    }
}
