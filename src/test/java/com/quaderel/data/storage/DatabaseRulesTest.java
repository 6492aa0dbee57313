/*
 * Checks what the schema and DAO queries themselves do: rows go in through DAOs, generated
 * adapters or raw SQL on the writable SQLite database, and results are read back with COUNT
 * queries. db, restApi and count come from StorageTestSupport, and each test stores event 1 before
 * writing anything else.
 */
package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.dao.bralavo.BralaVoDao_Impl;
import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.dao.socialmedia.SocialMediaCommentDao;
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import map.UserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The database's own rules under the DAOs: feed-wall upserts and cascades, the social-media news
 * conflict strategies, and the exhibitors' full-text index. Event 1 and its components are stored
 * first, as the events storage stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest extends StorageTestSupport {

    private static BralaVoThreadDB thread(String text) {
        // Thread 301 of channel 201 by the stored user; only the message text varies, so two calls
        // target the same row.
        return new BralaVoThreadDB(301, 201, "u-anna", null, text, false, false, 0, false, 0, 1L, 1L, "t-301", null);
    }

    @Test
    public void feedWallUpsertsUpdateInPlaceAndDeletingTheEventTakesTheWholeWall() {
        StoredEvent.store(db, restApi, 1);
        // The user is stored before the thread and comments that name it as author.
        UserAdapter.insertAdapter(db).insert(new UserDB("u-anna", "Anna", "Nowak", "QR-ANNA", null, null,
                new ArrayList<>(), new ArrayList<>(), null));
        BralaVoDao_Impl dao = (BralaVoDao_Impl) db.getBralaVoDao();
        BralaVoDao_Impl.upsertChannels(dao, Collections.singletonList(new BralaVoChannelDB(201, "General", true, 12)));
        BralaVoDao_Impl.upsertThreads(dao, new ArrayList<>(Collections.singletonList(thread("First"))));
        // Second upsert of thread 301; the counts below show it updated the row instead of adding
        // one.
        BralaVoDao_Impl.upsertThread(dao, thread("Edited"));
        dao.upsertCommentInTransaction(new BralaVoCommentDB(401, "Hi", "c-401", 301, "u-anna", 2L, 2L, true));

        assertEquals(1, count("SELECT COUNT(*) FROM bralavo_threads WHERE thread_message = 'Edited'"));
        assertEquals(1, count("SELECT COUNT(*) FROM bralavo_threads"));
        // Removing comments by thread id clears comment 401.
        dao.deleteCommentsByThreadIds(Collections.singletonList(301));
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_comments"));

        // A new comment so the delete below has rows at every level of the wall.
        dao.upsertCommentInTransaction(new BralaVoCommentDB(402, "Again", "c-402", 301, "u-anna", 3L, 3L, true));
        db.getAgendaItemDao().deleteChannels(Collections.singletonList(1));
        // The sum is zero only if channels, threads and comments are all gone after the delete for
        // id 1.
        assertEquals(0, count("SELECT COUNT(*) FROM bralavo_channels") + count("SELECT COUNT(*) FROM bralavo_threads")
                + count("SELECT COUNT(*) FROM bralavo_comments"));
    }

    @Test
    public void newsInsertsKeepTheStoredRowAndReplaceAllWritesOverIt() {
        StoredEvent.store(db, restApi, 1);
        // Channel 601, which the news rows below belong to.
        new SessionInsertionAdapter(null, db, 1).insert(new SocialMediaChannelDB(601, 12, "twitter", "News"));
        SocialMediaCommentDao dao = db.getSocialMediaLinkDao();
        SocialMediaNewsDB old = new SocialMediaNewsDB(611, "Old", "m", "n-611", "post", 1L, null, 601, null);
        SocialMediaNewsDB fresh = new SocialMediaNewsDB(611, "New", "m", "n-611", "post", 2L, null, 601, null);
        SocialMediaNewsDB other = new SocialMediaNewsDB(612, "Other", "m", "n-612", "post", 3L, null, 601, null);

        dao.insert(old);
        // 611 clashes with the stored row, so its insert is skipped and returns -1; 612 is new and
        // returns its row id.
        assertEquals(Arrays.asList(-1L, 612L), dao.insertAll(Arrays.asList(fresh, other)));
        // The skipped insert left the old title in place.
        assertEquals(1, count("SELECT COUNT(*) FROM social_media_news WHERE title = 'Old'"));

        dao.replaceAll(Collections.singletonList(fresh));
        assertEquals(1, count("SELECT COUNT(*) FROM social_media_news WHERE title = 'New'"));
        // replaceAll overwrote 611 and left 612, so two rows remain.
        assertEquals(2, count("SELECT COUNT(*) FROM social_media_news"));
        dao.delete(other);
        assertEquals(1, count("SELECT COUNT(*) FROM social_media_news"));
    }

    @Test
    public void theExhibitorsIndexFollowsInsertsUpdatesAndDeletes() {
        StoredEvent.store(db, restApi, 1);
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // Written with raw SQL, bypassing the DAOs, so only the database keeps the full-text table
        // in step.
        sqlite.execSQL("INSERT INTO exhibitors (id, uuid, eventComponentId, vip, `order`, name, subname, description,"
                + " forLoggedContact, phone, email, www, forLoggedSocialMedia, tags) VALUES (?, ?, ?, 0, 1, ?, ?, '', 0, '', '', '', 0, ?)",
                new Object[] {701, "x-701", 12, "Example Ltd", "Printing", "robots"});
        String match = "SELECT COUNT(*) FROM exhibitors_fts WHERE exhibitors_fts MATCH ?";
        // The prefix query robot* matches the stored tag robots.
        assertEquals(1, count(match, "robot*"));

        sqlite.execSQL("UPDATE exhibitors SET tags = ? WHERE id = ?", new Object[] {"coffee", 701});
        // After the update the old tag no longer matches and the new one does.
        assertEquals(0, count(match, "robot*"));
        assertEquals(1, count(match, "coffee"));

        sqlite.execSQL("DELETE FROM exhibitors WHERE id = ?", new Object[] {701});
        // Deleting the exhibitor removes it from the index as well.
        assertEquals(0, count(match, "coffee"));
    }
}
