/*
 * Implements the lead_scans DAO by hand on a RoomDatabase. Rows are read through one shared cursor
 * mapper and written with INSERT OR REPLACE, and every write runs in a transaction. A replace
 * deletes a component's leads and inserts the new list inside one outer transaction that each
 * per-lead insert nests in, so the delete and the inserts commit together or not at all. RxRoom
 * re-runs the observed query whenever lead_scans changes, and the responses map travels as JSON
 * text through ServiceMapper.
 */
package data.database.leadscan;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.leadscan.LeadScanDB;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LeadScanConverter_Impl extends LeadScanConverter {
    public final RoomDatabase database;
    /**
     * Built once with this DAO and the database; deleteLeadScan is its only user here.
     */
    private final LeadScanInsertUpdateAdapter deleteAdapter;

    public LeadScanConverter_Impl(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new LeadScanInsertUpdateAdapter(this, database, 0);
    }

    @Override
    public final Observable<List<LeadScanDB>> observeLeadScans(int componentId) {
        // Acquired and bound once; the callable runs it again on each table change, so it is
        // released only in the callable's finalize, not after a read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM lead_scans WHERE componentId = ? ORDER BY createdAtTimestamp DESC", 1);
        query.bindLong(1, componentId);
        // The false argument runs each read outside a transaction, and "lead_scans" is the only
        // table whose changes trigger a new emission.
        return RxRoom.createObservable(this.database, false, new String[] {"lead_scans"}, new Callable<List<LeadScanDB>>() {
            @Override
            public List<LeadScanDB> call() {
                return read(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final LeadScanDB getLeadScan(int leadId) {
        // Released in the finally below, since this query runs just once; when nothing matches,
        // the method returns null rather than throwing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scans WHERE lead_scan_id = ?", 1);
        query.bindLong(1, leadId);
        try {
            List<LeadScanDB> leads = read(query);
            return leads.isEmpty() ? null : leads.get(0);
        } finally {
            query.release();
        }
    }

    @Override
    public final void insertLeadScan(LeadScanDB lead) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.database.compileStatement("INSERT OR REPLACE INTO `lead_scans` (`lead_scan_id`,"
                + "`componentId`,`userIdentityToken`,`email`,`firstName`,`lastName`,`position`,`company`,`country`,`biography`,"
                + "`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeUrl`,`instagramUrl`,"
                + "`createdAtTimestamp`,`updatedAtTimestamp`,`note`,`rating`,`responses`) VALUES"
                + " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Twenty-three values, one per placeholder and in column order, with the JSON text of
        // responses bound last.
        Object[] values = {lead.id, lead.componentId, lead.userIdentityToken, lead.email, lead.firstName, lead.lastName,
                lead.position, lead.company, lead.country, lead.biography, lead.phoneNumber, lead.whatIOffer, lead.whatINeed,
                lead.facebookUrl, lead.twitterUrl, lead.linkedInUrl, lead.youtubeUrl, lead.instagramUrl, lead.createdAtTimestamp,
                lead.updatedAtTimestamp, lead.note, lead.rating, ServiceMapper.mapToJson(lead.responses)};
        // Placeholders are 1-based, so values[i] binds to i + 1. Null binds NULL and text binds as
        // a string; any other value must be a Number and binds as a long, so a rating of 4 binds
        // 4L.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else {
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
        // In a transaction (nested in the caller's when there is one), so the observers hear of it.
        this.database.beginTransaction();
        try {
            statement.executeInsert();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            closeStatement(statement);
        }
    }

    @Override
    public final void replaceLeadScans(int componentId, List<LeadScanDB> leads) {
        // This is the outer transaction: the delete and every insertLeadScan below commit only if
        // setTransactionSuccessful is reached.
        this.database.beginTransaction();
        try {
            SupportSQLiteStatement delete = this.database.compileStatement("DELETE FROM lead_scans WHERE componentId = ?");
            try {
                delete.bindLong(1, componentId);
                // Removes all of the component's stored leads first, so a lead missing from the
                // new list is gone afterwards, and an empty list leaves the component with none.
                delete.executeUpdateDelete();
            } finally {
                closeStatement(delete);
            }
            for (LeadScanDB lead : leads) {
                // Each insert opens a nested transaction; if one throws, the outer transaction
                // ends unsuccessful and the delete is rolled back with it.
                insertLeadScan(lead);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteLeadScan(LeadScanDB lead) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(lead);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    private List<LeadScanDB> read(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<LeadScanDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Values are passed in the constructor's positional order, and a missing column
                // throws IllegalArgumentException; the responses text is turned back into a map by
                // ServiceMapper.jsonToMap with an unchecked cast.
                result.add(new LeadScanDB(
                        cursor.getInt(cursor.getColumnIndexOrThrow("lead_scan_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("componentId")),
                        text(cursor, "userIdentityToken"), text(cursor, "email"), text(cursor, "firstName"),
                        text(cursor, "lastName"), text(cursor, "position"), text(cursor, "company"), text(cursor, "country"),
                        text(cursor, "biography"), text(cursor, "phoneNumber"), text(cursor, "whatIOffer"),
                        text(cursor, "whatINeed"), text(cursor, "facebookUrl"), text(cursor, "twitterUrl"),
                        text(cursor, "linkedInUrl"), text(cursor, "youtubeUrl"), text(cursor, "instagramUrl"),
                        cursor.getLong(cursor.getColumnIndexOrThrow("createdAtTimestamp")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("updatedAtTimestamp")),
                        text(cursor, "note"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("rating")),
                        (Map<String, String>) ServiceMapper.jsonToMap(text(cursor, "responses"))));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * SupportSQLiteStatement.close is declared to throw IOException, so the finally blocks that
     * close statements go through this method.
     */
    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // Nothing more can be done with a statement that failed to close.
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // Returns null for an SQL NULL instead of reading it through getString.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
