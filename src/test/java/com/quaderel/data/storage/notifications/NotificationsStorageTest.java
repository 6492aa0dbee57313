/*
 * Checks how NotificationsStorage keeps Room in step with the seeded backend's two notifications,
 * of which id 1 is the newer. Loading the newest page replaces the stored rows, and an older page
 * is added to them. A refresh fetches the notifications newer than the newest stored one. Deleting
 * and marking read change the server as well as Room.
 */
package com.quaderel.data.storage.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.exceptions.RestApiException;
import java.util.Collections;
import mapper.NotificationMapper;
import notificationpage.NotificationsPage;
import notifications.NotificationsPageDomainBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the user's notifications, loaded page by page into Room, deleted and marked read through the storage. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsStorageTest extends StorageTestSupport {

    private NotificationsStorage storage;

    @Before
    public void createStorage() {
        storage = new NotificationsStorage(db, db.getNotificationDao(), new NotificationMapper(), restApi);
    }

    /**
     * A null olderThan asks for the newest page; a createdAt value asks for the page older than
     * that time.
     */
    private NotificationsPage loadPage(Long olderThan) {
        return (NotificationsPage) storage.loadNotificationsPage(new NotificationsPageDomainBody(olderThan)).blockingGet();
    }

    @Test
    public void theNewestPageReplacesTheStoredNotificationsAndDeletingRemovesOne() {
        // Notification 99 exists only locally. After the newest page loads it is gone and two rows
        // remain.
        db.getNotificationDao().insertAll(Collections.singletonList(
                new NotificationDB(99, null, "event", "updated", null, null, "", "", "Gone", "Deleted meanwhile", 1L, null)));

        NotificationsPage page = loadPage(null);

        assertEquals(2, page.notifications.size());
        assertEquals(1, page.notifications.get(0).id);
        assertEquals("The agenda of Open Conference has changed.", page.notifications.get(0).subtitle);
        assertEquals("Open Conference", page.notifications.get(0).eventDisplayData.title);
        assertTrue(page.isLastPage);
        assertEquals(2, count("SELECT COUNT(*) FROM notifications"));
        assertEquals(0, count("SELECT COUNT(*) FROM notifications WHERE notification_id = 99"));

        storage.deleteNotification(1).blockingGet();

        assertEquals(0, count("SELECT COUNT(*) FROM notifications WHERE notification_id = 1"));
        // The reloaded newest page has one notification, so the delete reached the server and was
        // not only removed locally.
        assertEquals(1, loadPage(null).notifications.size());
    }

    @Test
    public void anOlderPageIsAddedToTheStoredOnes() {
        // Notification 1's createdAt bounds the older page. Row 2 is removed locally, so the older
        // page's load has to put it back.
        long newest = loadPage(null).notifications.get(0).createdAt;
        db.getNotificationDao().deleteById(2);

        NotificationsPage older = loadPage(newest);

        assertEquals(1, older.notifications.size());
        assertEquals(2, older.notifications.get(0).id);
        // Two rows remain: the older page adds row 2 without dropping row 1.
        assertEquals(2, count("SELECT COUNT(*) FROM notifications"));
    }

    @Test
    public void refreshingAddsTheNotificationsNewerThanTheNewestStored() {
        loadPage(null);
        // With row 1 gone, row 2 is the newest stored row. The refresh brings back row 1 as the
        // only newer notification and leaves row 2 alone.
        db.getNotificationDao().deleteById(1);

        assertEquals(Boolean.TRUE, storage.updateNotifications().blockingGet());

        assertEquals(1, count("SELECT COUNT(*) FROM notifications WHERE notification_id = 1"));
        assertEquals(2, count("SELECT COUNT(*) FROM notifications"));
    }

    @Test
    public void deletingAnUnknownNotificationFailsAndKeepsTheRows() {
        loadPage(null);

        // An id the server does not know fails with not-found, and the local rows stay as loaded.
        RestApiException error = errorOf(storage.deleteNotification(42));

        assertTrue(error instanceof RestApiException.NotFoundException);
        assertEquals(2, count("SELECT COUNT(*) FROM notifications"));
    }

    @Test
    public void markingReadSendsTheUnreadIdsAndStoresTheReadTime() {
        loadPage(null);
        assertEquals(1, count("SELECT COUNT(*) FROM notifications WHERE readAt IS NULL"));
        assertEquals(1L, storage.observeUnreadCount().blockingFirst());

        storage.updateIsReadStatus().blockingGet();

        assertEquals(0, count("SELECT COUNT(*) FROM notifications WHERE readAt IS NULL"));
        assertEquals(0L, storage.observeUnreadCount().blockingFirst());
        // The newest page replaces the stored rows with the server's, so a readAt after the reload
        // shows the server recorded the read, not only Room.
        NotificationsPage reloaded = loadPage(null);
        assertNotNull(reloaded.notifications.get(0).readAt);
    }
}
