/*
 * Builds and binds the SQL that Room's EntityDeletionOrUpdateAdapter runs for event_coupons rows.
 * createQuery returns a DELETE by id in mode 0, or a full-row UPDATE OR ABORT in any other mode.
 * bind fills the matching placeholders from one EventCouponDB, so the order and count in both
 * methods must change together. The optional picture attachment is spread over eight picture_*
 * columns, all bound NULL when the coupon has no picture.
 */
package db.eventcoupon;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.quaderel.data.database.model.eventcoupon.EventCouponDB;

import app.db.model.AttachmentDB;

public final class EventCouponDeleteUpdateAdapter extends
EntityDeletionOrUpdateAdapter<EventCouponDB> {

    // 0 = delete, otherwise update
    public final int mode;

    public EventCouponDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        String query = "";
        switch (this.mode) {
            case 0:
                query = "DELETE FROM `event_coupons` WHERE `id` = ?";
                break;
            default:
                // Seven coupon columns plus eight picture columns make 15 SET placeholders; the
                // WHERE id is the 16th, matching bind's indices 1 to 16.
                query =
                        "UPDATE OR ABORT `event_coupons` SET `id` = ?,`eventId` = ?,`name` = ?,`description` = ?,`expiresAt` = ?,`isUsed` = ?,`qrCode` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
                break;
        }
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EventCouponDB item) {
        switch (this.mode) {
            case 0:
                EventCouponDB eventCouponDB = item;
                long id = eventCouponDB.id;
                // The delete branch needs the framework statement implementation; any other
                // SupportSQLiteStatement throws ClassCastException here.
                FrameworkSQLiteStatement entity =
                        (FrameworkSQLiteStatement) statement;
                entity.bindLong(1, id);
                break;
            default:
                id = item.id;
                statement.bindLong(1, id);
                long l = item.eventId;
                statement.bindLong(2, l);
                // Each nullable string goes to bindNull when null, since the framework's
                // bindString throws IllegalArgumentException for null.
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
                // expiresAt is stored as text exactly as held in the entity; no date parsing or
                // formatting happens here.
                eventId = item.expiresAt;
                if (eventId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, eventId);
                }
                // The boolean is stored as an integer, 1 for true and 0 for false; for example a
                // used coupon binds 1 at index 6.
                l = item.isUsed ? 1 : 0;
                statement.bindLong(6, l);
                eventId = item.qrCode;
                if (eventId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, eventId);
                }
                AttachmentDB attachmentDB = item.picture;
                // Present picture: indices 8 to 15 take its id, four nullable strings, height,
                // width and a REAL size.
                if (attachmentDB != null) {
                    l = attachmentDB.id;
                    statement.bindLong(8, l);
                    String fileUrl = attachmentDB.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, fileUrl);
                    }
                    String contentType = attachmentDB.thumbnail200Url;
                    if (contentType == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, contentType);
                    }
                    contentType = attachmentDB.thumbnail750Url;
                    if (contentType == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, contentType);
                    }
                    contentType = attachmentDB.contentType;
                    if (contentType == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, contentType);
                    }
                    l = attachmentDB.height;
                    statement.bindLong(13, l);
                    l = attachmentDB.width;
                    statement.bindLong(14, l);
                    double size = attachmentDB.size;
                    statement.bindDouble(15, size);
                } else {
                    // Absent picture: all eight picture indices are bound NULL, so values bound
                    // for an earlier coupon on the reused statement do not remain.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                // The id is bound again for the WHERE clause, so SET id and WHERE id carry the
                // same value and the row keeps its id.
                l = item.id;
                statement.bindLong(16, l);
                break;
        }
    }
}
