package notificationprovider;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.domain.notifications.NotificationDomainModel;

import java.util.ArrayList;
import java.util.List;

import event.EventDB2;

import mapper.NotificationMapper;

import product.PartnerQueryCallable;

import remote.RemoteDataSource;

/**
 * The stored notifications as the notifications screen pages them (NotificationsViewModel), newest
 * first, all of them or those of some types; the lists follow the table as pages are loaded into it.
 * AppComponent's notificationSettingsRepository: the notifications storage's inputs.
 */
public final class NotificationLiveDataProvider {

    /** Rows read from the table per page of the list. */
    public static final int PAGE_SIZE = 20;

    /**
     * The query runs against this database, and the data source watches this database's
     * notifications table for changes.
     */
    public final RoomDB database;
    public final NotificationDao notificationDao;
    public final NotificationMapper notificationMapper;
    public final RemoteDataSource restApi;

    public NotificationLiveDataProvider(RoomDB database, NotificationDao notificationDao,
                                        NotificationMapper notificationMapper, RemoteDataSource restApi) {
        this.database = database;
        this.notificationDao = notificationDao;
        this.notificationMapper = notificationMapper;
        this.restApi = restApi;
    }

    /**
     * An empty filter list means no WHERE clause is added, so every stored notification is paged.
     */
    public final LiveData<PagedList<NotificationDomainModel>> getAllNotificationsLiveData() {
        return getFilteredNotificationsLiveData(new ArrayList<>());
    }

    /** The notifications of these types (notify_type values); an empty list filters nothing. */
    public final LiveData<PagedList<NotificationDomainModel>> getFilteredNotificationsLiveData(List<String> types) {
        // Each call builds a new LiveData with its own factory. By Paging's default, the first
        // load asks for three pages (60 rows) and later loads ask for PAGE_SIZE rows each.
        return new LivePagedListBuilder<>(dataSourceFactory(types), PAGE_SIZE).build();
    }

    /** The paged rows behind the lists (newest first). */
    public final DataSource.Factory<Integer, NotificationDomainModel> dataSourceFactory(List<String> types) {
        // Copied once so that later changes to the caller's list cannot change the queries that
        // create builds again after each invalidation.
        final List<String> filter = new ArrayList<>(types);
        return new DataSource.Factory<Integer, NotificationDomainModel>() {
            @Override
            public DataSource<Integer, NotificationDomainModel> create() {
                // For example, types ["a","b"] give "SELECT * FROM notifications WHERE type IN
                // (?,?) ORDER BY createdAtTimestamp DESC", with one placeholder per type.
                StringBuilder sql = new StringBuilder("SELECT * FROM notifications");
                if (!filter.isEmpty()) {
                    sql.append(" WHERE type IN (");
                    for (int i = 0; i < filter.size(); i++) {
                        sql.append(i == 0 ? "?" : ",?");
                    }
                    sql.append(")");
                }
                sql.append(" ORDER BY createdAtTimestamp DESC");
                // The argument count must match the placeholders appended above. Bind indexes
                // start at 1, hence i + 1 below.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), filter.size());
                for (int i = 0; i < filter.size(); i++) {
                    query.bindString(i + 1, filter.get(i));
                }
                // LimitOffsetDataSource adds LIMIT/OFFSET to the query for each page and
                // invalidates itself when the "notifications" table changes.
                return new LimitOffsetDataSource<NotificationDomainModel>(database, query, false, "notifications") {
                    @Override
                    protected List<NotificationDomainModel> convertRows(Cursor cursor) {
                        // The cursor holds only the current page's rows. It starts before the
                        // first row, so moveToNext visits each row once.
                        List<NotificationDomainModel> rows = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            rows.add(NotificationMapper.toDomain(readNotification(cursor)));
                        }
                        return rows;
                    }
                };
            }
        };
    }

    /** One notifications row. */
    static NotificationDB readNotification(Cursor cursor) {
        // These three indexes are looked up once because each is used both for the null check and
        // for the value.
        int readAt = cursor.getColumnIndexOrThrow("readAt");
        int targetId = cursor.getColumnIndexOrThrow("targetId");
        int eventId = cursor.getColumnIndexOrThrow("event_id");
        // The event_-prefixed columns belong to an embedded event. A null event_id means the row
        // has no event, so none of the other event columns are read.
        EventDB2 event = cursor.isNull(eventId) ? null : new EventDB2(
                cursor.getInt(eventId),
                cursor.getInt(cursor.getColumnIndexOrThrow("event_appId")),
                cursor.getString(cursor.getColumnIndexOrThrow("event_title")),
                cursor.getString(cursor.getColumnIndexOrThrow("event_placeAddress")),
                cursor.getString(cursor.getColumnIndexOrThrow("event_startDate")),
                cursor.getString(cursor.getColumnIndexOrThrow("event_endDate")),
                cursor.getString(cursor.getColumnIndexOrThrow("event_timezone")),
                cursor.getInt(cursor.getColumnIndexOrThrow("event_entranceWithTicket")) != 0,
                PartnerQueryCallable.readAttachment(cursor, "event_logo_"));
        // Nullable columns are checked with isNull so that a missing readAt or targetId stays null
        // rather than taking whatever getLong or getInt returns for a null. getColumnIndexOrThrow
        // throws if the query lacks a column.
        return new NotificationDB(
                cursor.getInt(cursor.getColumnIndexOrThrow("notification_id")),
                cursor.isNull(readAt) ? null : cursor.getLong(readAt),
                cursor.getString(cursor.getColumnIndexOrThrow("type")),
                cursor.getString(cursor.getColumnIndexOrThrow("subtype")),
                cursor.getString(cursor.getColumnIndexOrThrow("targetType")),
                cursor.isNull(targetId) ? null : cursor.getInt(targetId),
                cursor.getString(cursor.getColumnIndexOrThrow("deepLink")),
                cursor.getString(cursor.getColumnIndexOrThrow("iconUrl")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("message")),
                cursor.getLong(cursor.getColumnIndexOrThrow("createdAtTimestamp")),
                event);
    }
}
