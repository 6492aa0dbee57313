package app.database.mapper;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import product.PartnerQueryCallable;
import product.ProductCategoryDao;
import app.db.model.AttachmentDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponDB;
import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.PhotoTagDao_Impl;

/**
 * The Room query callables of several DAOs kept as one class: kind picks the query result to
 * read, owner is the DAO whose database runs it, argument is what the callable was built with
 * (the acquired query). The storages build it with kinds 4..21 and SessionAttendanceDataAccess
 * with 22 and 23 (callables.IndexedCallable there). Only the kinds whose callers are in the build
 * are written; the others are added with their callers.
 */
public final class RoomQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RoomQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 7:
                return readEventCouponCategories((EventCouponCategoryDaoImpl) this.owner, (RoomSQLiteQuery) this.argument);
            case 8:
                return readEventCoupons((PhotoTagDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 14:
                return readPartnerContactPersons((ProductCategoryDao) this.owner, (RoomSQLiteQuery) this.argument);
            case 23:
                return readSessionAttendances((SessionAttendanceDataAccess) this.owner, (RoomSQLiteQuery) this.argument);
            default:
                // Kind 22 (SessionAttendanceDataAccess.observeAttendances, built with a String and
                // no query) has no caller, and its body is not in the first commit.
                throw new IllegalStateException("No query for RoomQueryCallable kind " + this.kind);
        }
    }

    /** All rows of the query over sessions_attendances, in cursor order. */
    private static List<SessionAttendanceDB> readSessionAttendances(SessionAttendanceDataAccess dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final List<SessionAttendanceDB> result = new ArrayList<SessionAttendanceDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SessionAttendanceDB(
                        cursor.getInt(agendaSessionId),
                        cursor.getString(actionType),
                        cursor.getInt(eventId),
                        cursor.getString(updatedAt),
                        cursor.isNull(userId) ? null : cursor.getString(userId)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** All partner_contact_persons rows of the query (PartnersStorage.getContactPersonsForPartner, a single read). */
    private static List<PartnerContactPersonDB> readPartnerContactPersons(ProductCategoryDao dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int partnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int phone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final List<PartnerContactPersonDB> result = new ArrayList<PartnerContactPersonDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PartnerContactPersonDB(
                        cursor.getInt(id),
                        cursor.getInt(partnerId),
                        cursor.getInt(order),
                        cursor.getString(firstName),
                        cursor.isNull(lastName) ? null : cursor.getString(lastName),
                        cursor.isNull(description) ? null : cursor.getString(description),
                        cursor.isNull(phone) ? null : cursor.getString(phone),
                        cursor.isNull(email) ? null : cursor.getString(email),
                        PartnerQueryCallable.readAttachment(cursor, "attachment_")));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The event_coupon_categories columns of every row of the query (kind 7), in cursor order. */
    private static List<EventCouponCategoryDB> readEventCouponCategories(EventCouponCategoryDaoImpl dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<EventCouponCategoryDB> result = new ArrayList<EventCouponCategoryDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new EventCouponCategoryDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "redeemedByExhibitorCount")),
                        readPicture(cursor)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The event_coupons rows of the query (kind 8), in cursor order. */
    private static List<EventCouponDB> readEventCoupons(PhotoTagDao_Impl dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<EventCouponDB> result = new ArrayList<EventCouponDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new EventCouponDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isUsed")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "qrCode")),
                        readPicture(cursor)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The embedded picture_* attachment of a coupon or coupon category row; null when its id is. */
    private static AttachmentDB readPicture(Cursor cursor) {
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id");
        if (cursor.isNull(id)) {
            return null;
        }
        return new AttachmentDB(cursor.getInt(id),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "picture_fileUrl")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail200Url")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail750Url")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "picture_contentType")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "picture_height")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "picture_width")),
                cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "picture_size")));
    }
}
