/*
 * Runs a Room query on the DAO's database and maps the first row of its cursor to an
 * EventBadgeConfigDB, reading each of its 25 columns by name. The kind decides what an empty
 * result gives: null, or an EmptyResultSetException that names the SQL. The cursor is closed after
 * every call, but the query is released only when the callable is finalized, so call() can run the
 * same bound query more than once.
 */
package dao;

import static product.PartnerQueryCallable.flag;
import static product.PartnerQueryCallable.integer;
import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.checkin.database.ExhibitorFavoriteDao;
import app.checkin.database.ExhibitorFavoriteDao_Impl;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

import java.util.concurrent.Callable;

/**
 * The Room query callable of EventBadgeStorage over event_badge_configs: the first row of the
 * query as an EventBadgeConfigDB, as Room generates it. Kind 0 (an Observable) gives null when
 * there is no row, so nothing is emitted; kind 1 (a Single) fails with EmptyResultSetException.
 */
public final class EventBadgeConfigCallable implements Callable<EventBadgeConfigDB> {
    public final ExhibitorFavoriteDao dao;
    public final RoomSQLiteQuery query;
    /**
     * A value of 1 makes an empty result an error; any other value, 0 included, returns null for
     * it.
     */
    public final int kind;

    public EventBadgeConfigCallable(ExhibitorFavoriteDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public EventBadgeConfigDB call() {
        // The DAO must be an ExhibitorFavoriteDao_Impl, because this reads its database field; any
        // other DAO fails with a ClassCastException.
        final Cursor cursor = DBUtil.query(((ExhibitorFavoriteDao_Impl) this.dao).database, this.query, false, null);
        try {
            EventBadgeConfigDB config = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                // The arguments are positional, so their order must match EventBadgeConfigDB's
                // constructor; getColumnIndexOrThrow throws IllegalArgumentException when a named
                // column is missing from the result.
                config = new EventBadgeConfigDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "event_badge_config_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                        string(cursor, "printerDeviceName"),
                        string(cursor, "printerLabelSize"),
                        flag(cursor, "automaticPrinting"),
                        string(cursor, "topText"),
                        integer(cursor, "topTextFontSize"),
                        string(cursor, "topTextFontStyle"),
                        string(cursor, "bottomText"),
                        integer(cursor, "bottomTextSize"),
                        string(cursor, "bottomTextStyle"),
                        integer(cursor, "userNameFontSize"),
                        string(cursor, "userNameFontStyle"),
                        integer(cursor, "userPositionFontSize"),
                        string(cursor, "userPositionFontStyle"),
                        integer(cursor, "userCompanyFontSize"),
                        string(cursor, "userCompanyFontStyle"),
                        integer(cursor, "qrCodeSize"),
                        string(cursor, "updatedAt"),
                        flag(cursor, "isEnabled"),
                        flag(cursor, "userPositionVisible"),
                        flag(cursor, "userCompanyVisible"),
                        flag(cursor, "userFirstNameVisible"),
                        flag(cursor, "userLastNameVisible"),
                        flag(cursor, "qrCodeVisible"));
            }
            // When the query matches no row, kind 0 returns null and kind 1 throws, so a kind-1
            // Single fails rather than yielding null.
            if (config == null && this.kind == 1) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            }
            return config;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releases the query only when the callable is collected, not after call(), so call() may
        // run the same bound query again.
        this.query.release();
    }

}
