/*
 * Tests BralaVoStorage on the feed wall of event 1: loading channels and threads, posting and
 * loading comments, creating, editing, liking and deleting a thread, and a refused comment
 * deletion. Setup swaps the Rx main and io schedulers for trampoline so each chain runs on the
 * test thread, and teardown resets them. Most tests first call getBralaVo and loadThreads, so the
 * channel and its threads exist locally before a write. Results are read back through getThreads
 * and getComments, and the first test goes through LoadBralaVoUseCase instead of calling the
 * storage directly.
 */
package com.quaderel.data.storage.bralavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arguments.FeedWallArgument;
import bralavo.BralaVoCommentWrapper;
import bralavo.BralaVoThreadWrapper;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import facadeimpl.SchedulersFacadeImpl;
import feedwallparams.BralaVoThreadParams;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: the feed wall of event 1 (component 16, channel 161) loaded into Room, commented, posted, liked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BralaVoStorageTest extends StorageTestSupport {

    /**
     * Event 1, feed wall component 16.
     */
    private static final FeedWallArgument WALL = new FeedWallArgument(1, 16);
    /**
     * Names the welcome thread 1601 in channel 161 of that wall.
     */
    private static final BralaVoThreadParams WELCOME = new BralaVoThreadParams(1, 16, 161, 1601);

    private BralaVoStorage storage;

    @Before
    public void createStorage() {
        // Trampoline runs scheduled work at once on the calling thread, so the storage's scheduler
        // switches do not rely on an Android looper or background threads.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        storeComponent(16, 1, "feed_wall");
        storage = new BralaVoStorage(db, db.getBralaVoDao(), db.getMapSettingsDao(), restApi);
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers, so this class's handlers do not carry into other tests.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private List<BralaVoThreadWrapper> storedThreads() {
        return (List<BralaVoThreadWrapper>) storage.getThreads(161).blockingGet();
    }

    @SuppressWarnings("unchecked")
    private List<BralaVoCommentWrapper> storedComments(int threadId) {
        return (List<BralaVoCommentWrapper>) storage.getComments(threadId).blockingGet();
    }

    @Test
    public void theFeedWallLoadsItsChannelsAndThreadsInPlaceOfTheStaleOnes() {
        // Seeds a stale user, a closed channel 169, and a thread 1699 in channel 161 that the
        // server no longer has.
        execSQL("INSERT INTO users (id, firstName, lastName, qrCode, tags, pelraVanFilterTags) VALUES ('u-old', 'Old', 'User', '', '[]', '[]')");
        execSQL("INSERT INTO bralavo_channels VALUES (169, 'Closed', 0, 16), (161, 'General', 1, 16)");
        execSQL("INSERT INTO bralavo_threads (thread_id, channelId, thread_user_id, thread_message, isHighlighted, isSticky, likesCounter,"
                + " isLiked, commentsCounter, createdAt, updatedAt, thread_uuid) VALUES (1699, 161, 'u-old', 'Gone', 0, 0, 0, 0, 0, 1, 1, 't')");

        @SuppressWarnings("unchecked")
        List<BralaVoThreadWrapper> threads = (List<BralaVoThreadWrapper>)
                new LoadBralaVoUseCase(new SchedulersFacadeImpl(), storage).loadBralaVo(WALL).blockingGet();

        assertEquals(1, threads.size());
        BralaVoThreadWrapper welcome = threads.get(0);
        assertEquals("Welcome to the conference!", welcome.threadDB.text);
        assertEquals("Ewa", welcome.userDB.firstName);
        // The one like is not the signed-in user's: likes is 1 while likedByMe is false.
        assertEquals(1, welcome.threadDB.likes);
        assertFalse(welcome.threadDB.likedByMe);
        assertEquals("See you at the keynote.", welcome.lastComment.commentDB.text);
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_channels WHERE id = 169"));
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_threads WHERE thread_id = 1699"));
    }

    @Test
    public void aPostedCommentShowsUnderItsThreadWithItsAuthor() {
        storage.getBralaVo(WALL).blockingGet();
        storage.loadThreads(WALL, 161).blockingGet();

        // TRUE means the server accepted the comment.
        assertEquals(Boolean.TRUE, storage.postComment(WELCOME, "Great talk").blockingGet());

        List<BralaVoCommentWrapper> comments = storedComments(1601);
        assertEquals(2, comments.size());
        // The new comment sorts after the server's existing one, with the signed-in user as author
        // and marked confirmed.
        BralaVoCommentWrapper posted = comments.get(1);
        assertEquals("Great talk", posted.commentDB.text);
        assertEquals("Anna", posted.userDB.firstName);
        assertTrue(posted.commentDB.isConfirmed);
        // Reloading from the server gives the same two comments in the same order, so the posted
        // one is not duplicated.
        storage.loadComments(WELCOME).blockingGet();
        assertEquals(Arrays.asList("See you at the keynote.", "Great talk"),
                Arrays.asList(storedComments(1601).get(0).commentDB.text, storedComments(1601).get(1).commentDB.text));
    }

    @Test
    public void theAuthorsOwnThreadIsPostedEditedLikedAndDeleted() {
        storage.getBralaVo(WALL).blockingGet();
        storage.createThread(WALL, 161, null, "Lunch at noon?").blockingGet();
        // The server assigns the id; the new thread is the first thread stored in channel 161.
        int threadId = storedThreads().get(0).threadDB.id;
        BralaVoThreadParams own = new BralaVoThreadParams(1, 16, 161, threadId);

        // 42 is passed as the image; afterwards the stored image's file URL names attachment 42.
        storage.updateThread(own, 42, "Lunch at one?").blockingGet();
        storage.updateThreadIsLikedStatus(own, true).blockingGet();

        BralaVoThreadWrapper stored = storedThreads().get(0);
        assertEquals("Lunch at one?", stored.threadDB.text);
        assertEquals("https://example.com/attachments/42.jpg", stored.threadDB.imageDB.fileUrl);
        assertEquals(1, stored.threadDB.likes);
        assertTrue(stored.threadDB.likedByMe);

        storage.deleteThread(own).blockingGet();

        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_threads WHERE thread_id = ?", threadId));
        // After the delete, only thread 1601 is left in channel 161 on the server.
        assertEquals(Collections.singleton(1601), backend.feedWallThreadIds(161));
    }

    @Test
    public void anotherUsersCommentCannotBeDeletedAndStaysStored() {
        storage.getBralaVo(WALL).blockingGet();
        storage.loadThreads(WALL, 161).blockingGet();

        // errorOf comes from StorageTestSupport and gives the error the call ends with; comment
        // 16011 under thread 1601 is another user's.
        RestApiException error = errorOf(storage.deleteComment(WELCOME, 16011));

        assertTrue(error instanceof RestApiException.NotAuthorizedException);
        // The refused delete leaves the stored comment in place.
        assertEquals(1, storedComments(1601).size());
    }
}
