/*
 * Builds and binds the SQL that Room's EntityDeletionOrUpdateAdapter runs for
 * event_coupon_categories rows. createQuery chooses a DELETE or an UPDATE OR ABORT statement from
 * mode, and bind fills that statement's placeholders from one EventCouponCategoryDB. The two
 * methods must agree on placeholder order and count, because the compiled statement is bound once
 * for each entity handled. The embedded picture attachment is flattened into the picture_*
 * columns.
 */
package db.eventcoupon;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;

import app.db.model.AttachmentDB;

public final class EventCouponCategoryDeleteUpdateAdapter extends
EntityDeletionOrUpdateAdapter<EventCouponCategoryDB> {

    // 0 = delete, otherwise update
    public final int mode;

    /**
     * Mode is fixed at construction, so an instance always produces the same kind of statement.
     */
    public EventCouponCategoryDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        String query = "";
        // Any mode other than 0, such as the 1 passed by the DAO, reaches the default branch and
        // yields the UPDATE.
        switch (this.mode) {
            case 0:
                query = "DELETE FROM `event_coupon_categories` WHERE `id` = ?";
                break;
            default:
                // UPDATE OR ABORT aborts this statement with an error on a constraint violation.
                // There are 13 SET placeholders plus the WHERE id, 14 in total, matching bind's
                // indices 1 to 14.
                query =
                        "UPDATE OR ABORT `event_coupon_categories` SET `id` = ?,`eventId` = ?,`name` = ?,`description` = ?,`redeemedByExhibitorCount` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
                break;
        }
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EventCouponCategoryDB item) {
        switch (this.mode) {
            case 0:
                EventCouponCategoryDB eventCouponCategoryDB = item;
                long id = eventCouponCategoryDB.id;
                // The delete branch casts to FrameworkSQLiteStatement, so it requires the
                // framework SQLite implementation; any other SupportSQLiteStatement throws
                // ClassCastException here.
                FrameworkSQLiteStatement entity =
                        (FrameworkSQLiteStatement) statement;
                entity.bindLong(1, id);
                break;
            default:
                id = item.id;
                statement.bindLong(1, id);
                long l = item.eventId;
                statement.bindLong(2, l);
                // Nullable strings are routed to bindNull because the framework's bindString
                // throws IllegalArgumentException for a null value.
                String eventId = item.name;
                if (eventId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventId);
                }
                eventId = item.description;
                if (eventId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, eventId);
                }
                l = item.redeemedByExhibitorCount;
                statement.bindLong(5, l);
                AttachmentDB attachmentDB = item.picture;
                // With no picture, all eight picture columns, indices 6 to 13, are bound NULL, so
                // values bound for an earlier entity on the reused statement do not carry over.
                if (attachmentDB != null) {
                    l = attachmentDB.id;
                    statement.bindLong(6, l);
                    String fileUrl = attachmentDB.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, fileUrl);
                    }
                    String contentType = attachmentDB.thumbnail200Url;
                    if (contentType == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, contentType);
                    }
                    contentType = attachmentDB.thumbnail750Url;
                    if (contentType == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, contentType);
                    }
                    contentType = attachmentDB.contentType;
                    if (contentType == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, contentType);
                    }
                    l = attachmentDB.height;
                    statement.bindLong(11, l);
                    l = attachmentDB.width;
                    statement.bindLong(12, l);
                    // size is bound as a double (REAL), while height and width are bound as longs.
                    double size = attachmentDB.size;
                    statement.bindDouble(13, size);
                } else {
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // The same id fills the SET id and the WHERE id, so the row is found by its id and
                // keeps it; for example id 42 binds 42 at index 1 and at index 14.
                l = item.id;
                statement.bindLong(14, l);
                break;
        }
    }
}
