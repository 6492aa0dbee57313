package com.quaderel.data.storage.bralavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import arguments.FeedWallArgument;
import bralavo.BralaVoThreadWrapper;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: the feed wall of event 1 (component 16, channel 161) loaded into Room, commented, posted, liked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BralaVoStorageTest extends StorageTestSupport {

    private static final FeedWallArgument WALL = new FeedWallArgument(1, 16);

    private BralaVoStorage storage;

    @Before
    public void createStorage() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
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
    public void theFeedWallLoadsItsChannelsAndThreadsInPlaceOfTheStaleOnes() {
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
        assertEquals(1, welcome.threadDB.likes);
        assertFalse(welcome.threadDB.likedByMe);
        assertEquals("See you at the keynote.", welcome.lastComment.commentDB.text);
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_channels WHERE id = 169"));
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_threads WHERE thread_id = 1699"));
    }
}
