/*
 * Stores meeting sessions as an upsert that never deletes a row: the list is first inserted with
 * INSERT OR IGNORE, and the rows that insert skipped are then updated column by column. Both steps
 * run in one transaction. A second method removes a component's sessions whose ids are absent from
 * a given list, using one placeholder per kept id. Both methods run synchronously on the calling
 * thread.
 */
package meeting;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;

import java.util.ArrayList;
import java.util.List;

public final class MeetingRoomDao_Impl extends MeetingRoomDao {
    public final RoomDatabase database;

    /** Kind 8 of the shared insert adapter: INSERT OR IGNORE INTO meeting_sessions. */
    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<PelraVanMeetingSessionDB> updateAdapter;

    public MeetingRoomDao_Impl(RoomDatabase database) {
        super(database);
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 8);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PelraVanMeetingSessionDB>(database) {
            @Override
            protected String createQuery() {
                // The id is bound twice, as the new value and in the WHERE clause, so a row keeps
                // its key. OR ABORT makes a constraint failure throw, and since insert then never
                // reaches setTransactionSuccessful, the whole transaction is rolled back.
                return "UPDATE OR ABORT `meeting_sessions` SET `meeting_session_id` = ?,`componentId` = ?,`startTime` = ?,`endTime` = ?,`timePeriod` = ?,`title` = ?,`order` = ?,`places` = ?,`day_event_day_id` = ?,`day_eventId` = ?,`day_date` = ? WHERE `meeting_session_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PelraVanMeetingSessionDB session) {
                statement.bindLong(1, session.getId());
                statement.bindLong(2, session.getComponentId());
                statement.bindLong(3, session.getStartTime());
                statement.bindLong(4, session.getEndTime());
                statement.bindLong(5, session.getTimePeriod());
                statement.bindString(6, session.getTitle());
                statement.bindLong(7, session.getOrder());
                // The places list is stored as the string ServiceMapper.listToJson returns.
                statement.bindString(8, ServiceMapper.listToJson(session.getPlaces()));
                // The day's id, event id and date fill the three day_ columns flattened into this
                // row.
                statement.bindLong(9, session.getDay().id);
                statement.bindLong(10, session.getDay().eventId);
                statement.bindString(11, session.getDay().date);
                statement.bindLong(12, session.getId());
            }
        };
    }

    @Override
    public void insert(List<PelraVanMeetingSessionDB> sessions) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> rowIds = this.insertionAdapter.insertAndReturnIdsList(sessions);
            final List<PelraVanMeetingSessionDB> present = new ArrayList<PelraVanMeetingSessionDB>();
            // rowIds is read by position, matching sessions one to one. For sessions [A id 5 new,
            // B id 7 stored] the insert gives [rowid, -1], so only B is collected and then updated
            // WHERE meeting_session_id = 7.
            for (int index = 0; index < rowIds.size(); index++) {
                if (rowIds.get(index) == -1L) {
                    present.add(sessions.get(index));
                }
            }
            // This runs in the same transaction, so a failing update also undoes the inserts; an
            // empty list updates nothing.
            this.updateAdapter.handleMultiple(present);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteFromComponentExcept(int componentId, List<Integer> keptIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM meeting_sessions WHERE componentId = ? AND meeting_session_id NOT IN (");
        // There is one ? per kept id after componentId at index 1: ids [4, 9] bind to indexes 2
        // and 3.
        StringUtil.appendPlaceholders(sql, keptIds.size());
        sql.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(sql.toString());
        statement.bindLong(1, componentId);
        int index = 2;
        for (Integer id : keptIds) {
            statement.bindLong(index++, id);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
