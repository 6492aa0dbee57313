/*
 * Drives the notifications screen's data path directly. Use cases load, mark read and delete
 * through NotificationsStorage, and a paged list is built from the data source factory of
 * NotificationLiveDataProvider; both work over the same Room database. The main-thread and IO
 * schedulers are swapped for the trampoline, and the paged list gets direct executors, so loads
 * finish on the test thread. The tests check ordering, type filtering, read marking and deletion
 * as the list presents them.
 */
package com.quaderel.data.storage.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.notifications.NotificationDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import mapper.NotificationMapper;
import notificationpage.NotificationsPage;
import notificationprovider.NotificationLiveDataProvider;
import notifications.NotificationAdapter;
import notifications.NotificationsPageDomainBody;
import notificationusecases.DeleteNotificationUseCase;
import notificationusecases.GetNotificationsUseCase;
import notificationusecases.UpdateNotificationsIsReadStatusUseCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11 (notifications: the list, its type filters, read and delete), through the use cases and the paged list that
 * NotificationsViewModel holds, over SQLite and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private NotificationsStorage storage;
    private NotificationLiveDataProvider provider;

    @Before
    public void createStorage() {
        // Both handlers return the trampoline scheduler, so work scheduled on the main thread or
        // on IO runs immediately on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        NotificationMapper mapper = new NotificationMapper();
        storage = new NotificationsStorage(db, db.getNotificationDao(), mapper, restApi);
        provider = new NotificationLiveDataProvider(db, db.getNotificationDao(), mapper, restApi);
    }

    @After
    public void resetSchedulers() {
        // Resetting keeps the swapped schedulers from carrying over into other tests run in the
        // same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * What the screen shows of the paged list: its notifications' ids, in order. A data source that a table change
     * invalidated while it loaded is replaced by a new one, as the live list does.
     */
    private PagedList<NotificationDomainModel> pagedList(List<String> types) {
        // Makes Room's invalidation tracker handle pending table changes now. Writes made before
        // this call then invalidate older sources instead of the one built next.
        db.getInvalidationTracker().refreshVersionsSync();
        // There are up to eleven attempts, from 0 to 10. After the last one the list is returned
        // even if its source was invalidated.
        for (int attempt = 0; ; attempt++) {
            DataSource<Integer, NotificationDomainModel> source = provider.dataSourceFactory(types).create();
            // With both executors running tasks inline, build loads the initial page before it
            // returns, so the list can be read at once.
            PagedList<NotificationDomainModel> list = new PagedList.Builder<>(source, NotificationLiveDataProvider.PAGE_SIZE)
                    .setFetchExecutor(Runnable::run)
                    .setNotifyExecutor(Runnable::run)
                    .build();
            // isInvalid is checked after the build because a table change seen during the load
            // invalidates the source. The retry then builds from a fresh source, as the live list
            // would.
            if (!source.isInvalid() || attempt >= 10) {
                return list;
            }
        }
    }

    /**
     * Iterates the paged list in position order, so the ids come out in the order the screen shows
     * them.
     */
    private List<Integer> listed(List<String> types) {
        List<Integer> ids = new ArrayList<>();
        for (NotificationDomainModel notification : pagedList(types)) {
            ids.add(notification.id);
        }
        return ids;
    }

    @Test
    public void theFirstPageIsListedNewestFirstAndFiltersKeepOnlyTheirTypes() {
        NotificationsPage page = new GetNotificationsUseCase(storage, facade).execute(new NotificationsPageDomainBody(null)).blockingGet();
        assertEquals(2, page.notifications.size());
        assertTrue(page.isLastPage);

        // An empty type list lists every notification. With friends only, id 2 remains. Two types
        // together list both, and a type that no notification has lists none. So the filter keeps
        // notifications whose type is among those given.
        assertEquals(Arrays.asList(1, 2), listed(Collections.emptyList()));
        assertEquals(Collections.singletonList(2), listed(Collections.singletonList("friends")));
        assertEquals(Arrays.asList(1, 2), listed(Arrays.asList("event", "friends")));
        assertEquals(Collections.emptyList(), listed(Collections.singletonList("booking")));
    }

    @Test
    public void readingMarksTheListedNotificationsAndDeletingTakesOneOffTheList() {
        new GetNotificationsUseCase(storage, facade).execute(new NotificationsPageDomainBody(null)).blockingGet();
        // The first row is captured before the read status changes, so it can be compared with its
        // redrawn version below.
        NotificationDomainModel unread = pagedList(Collections.emptyList()).get(0);

        // Only the use case marks the rows read; the list built afterwards shows readAt set on
        // every row.
        new UpdateNotificationsIsReadStatusUseCase(storage, facade).execute().blockingGet();
        PagedList<NotificationDomainModel> list = pagedList(Collections.emptyList());
        assertEquals(2, list.size());
        for (NotificationDomainModel notification : list) {
            assertNotNull(notification.readAt);
        }
        assertEquals("Open Conference", list.get(0).eventDisplayData.title);
        // the list's row of the notification just read (only its readAt changed) is redrawn
        assertFalse(NotificationAdapter.DIFF_CALLBACK.areContentsTheSame(unread, list.get(0)));

        // Deleting id 1 removes it from the unfiltered list and from the event-filtered list as
        // well.
        new DeleteNotificationUseCase(storage, facade).execute(1).blockingGet();
        assertEquals(Collections.singletonList(2), listed(Collections.emptyList()));
        assertFalse(listed(Collections.singletonList("event")).contains(1));
    }
}
