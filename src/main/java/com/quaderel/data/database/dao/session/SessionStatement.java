/*
 * Binds a SessionDB into one of two statements on the sessions table, chosen once by mode: a
 * delete keyed by session_id or a full-row UPDATE OR ABORT. Room's adapter compiles the text from
 * createQuery and, for each entity, calls bind, which forwards to bindEntity. The placeholder
 * numbers in bindEntity follow the column order of the update text, with the nested path and place
 * objects flattened into prefixed columns.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import android.support.v4.media.SharedHelpers;

import com.quaderel.data.database.model.session.SessionDB;

import agenda.PlaceDB;

public final class SessionStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by key, any other value updates every column
    public final int mode;

    public SessionStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    public final void bindEntity(final SupportSQLiteStatement statement, final SessionDB sessionDB) {
        switch (this.mode) {
            case 0: {
                // The delete text has one placeholder, session_id, so only the key is bound.
                final long id = sessionDB.id;
                ((FrameworkSQLiteProgram) statement).bindLong(1, id);
                return;
            }
            default: {
                final long id = sessionDB.id;
                final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
                // Indices 1 to 29 follow the SET column order and 30 is the WHERE key, so adding
                // or moving a column means renumbering every index after it. Every index is bound
                // on each call because the adapter reuses one compiled statement across a batch.
                program.bindLong(1, id);
                program.bindLong(2, sessionDB.agendaComponentId);
                program.bindLong(3, sessionDB.eventId);
                // Nullable integers bind SQL NULL when absent. A parent id of 12 binds 12 at index
                // 4.
                final Integer agendaSessionParentId = sessionDB.agendaSessionParentId;
                if (agendaSessionParentId == null) {
                    program.bindNull(4);
                } else {
                    program.bindLong(4, agendaSessionParentId.intValue());
                }
                final String name = sessionDB.name;
                if (name == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, name);
                }
                final String description = sessionDB.description;
                if (description == null) {
                    program.bindNull(6);
                } else {
                    program.bindString(6, description);
                }
                // timeStart and timeEnd are bound as plain longs with no conversion.
                program.bindLong(7, sessionDB.timeStart);
                program.bindLong(8, sessionDB.timeEnd);
                program.bindLong(9, sessionDB.order);
                // registration has three states: null binds NULL, true binds 1 and false binds 0.
                // This keeps a false value distinct from a missing one.
                final Boolean registration = sessionDB.registration;
                Integer value;
                if (registration == null) {
                    value = null;
                } else {
                    value = registration.booleanValue() ? 1 : 0;
                }
                if (value == null) {
                    program.bindNull(10);
                } else {
                    program.bindLong(10, value.intValue());
                }
                final Integer registrationLimit = sessionDB.registrationLimit;
                if (registrationLimit == null) {
                    program.bindNull(11);
                } else {
                    program.bindLong(11, registrationLimit.intValue());
                }
                // Primitive booleans cannot be null and always bind 1 or 0. For example, nfc set
                // to true binds 1 at index 12.
                program.bindLong(12, (long) (sessionDB.nfc ? 1 : 0));
                program.bindLong(13, (long) (sessionDB.sessionDiscussionEnabled ? 1 : 0));
                final String qrCode = sessionDB.qrCode;
                if (qrCode == null) {
                    program.bindNull(14);
                } else {
                    program.bindString(14, qrCode);
                }
                program.bindLong(15, sessionDB.eventDayId);
                program.bindLong(16, (long) (sessionDB.agendaRatingOn ? 1 : 0));
                program.bindLong(17, (long) (sessionDB.attendButtonHidden ? 1 : 0));
                final String videoCallUrl = sessionDB.videoCallUrl;
                if (videoCallUrl == null) {
                    program.bindNull(18);
                } else {
                    program.bindString(18, videoCallUrl);
                }
                program.bindLong(19, (long) (sessionDB.checkedIn ? 1 : 0));
                // The nested path object is flattened into path_id, path_value, path_hex,
                // path_eventId and path_order at indices 20 to 24.
                final PlaceDB path = sessionDB.path;
                if (path != null) {
                    program.bindLong(20, path.id);
                    final String pathValue = path.value;
                    if (pathValue == null) {
                        program.bindNull(21);
                    } else {
                        program.bindString(21, pathValue);
                    }
                    final String pathHex = path.hex;
                    if (pathHex == null) {
                        program.bindNull(22);
                    } else {
                        program.bindString(22, pathHex);
                    }
                    program.bindLong(23, path.eventId);
                    program.bindLong(24, path.order);
                } else {
                    // With no path, indices 20 to 23 are passed to SharedHelpers.bindNulls and
                    // index 24 is set to NULL directly.
                    SharedHelpers.bindNulls(program, 20, 21, 22, 23);
                    program.bindNull(24);
                }
                // place is flattened the same way into place_id through place_order at indices 25
                // to 29.
                final PlaceDB place = sessionDB.place;
                if (place != null) {
                    program.bindLong(25, place.id);
                    final String placeValue = place.value;
                    if (placeValue == null) {
                        program.bindNull(26);
                    } else {
                        program.bindString(26, placeValue);
                    }
                    final String placeHex = place.hex;
                    if (placeHex == null) {
                        program.bindNull(27);
                    } else {
                        program.bindString(27, placeHex);
                    }
                    program.bindLong(28, place.eventId);
                    program.bindLong(29, place.order);
                } else {
                    // With no place, indices 25 to 28 go to the helper and index 29 is set to NULL
                    // here.
                    SharedHelpers.bindNulls(program, 25, 26, 27, 28);
                    program.bindNull(29);
                }
                // The WHERE placeholder takes id again. Since SET also writes session_id from the
                // same value, the key itself does not change.
                program.bindLong(30, sessionDB.id);
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        switch (this.mode) {
            case 0:
                // Both modes bind through bindEntity, which makes its own choice on mode.
                bindEntity(statement, (SessionDB) o);
                return;
            default:
                bindEntity(statement, (SessionDB) o);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `sessions` WHERE `session_id` = ?";
            default:
                // Under UPDATE OR ABORT, a constraint violation makes SQLite stop this statement
                // and undo its change. The exception then reaches the calling writer's
                // transaction.
                return "UPDATE OR ABORT `sessions` SET `session_id` = ?,`agendaComponentId` = ?,`eventId` = ?,`agendaSessionParentId` = ?,`name` = ?,`description` = ?,`timeStart` = ?,`timeEnd` = ?,`order` = ?,`registration` = ?,`registrationLimit` = ?,`nfc` = ?,`sessionDiscussionEnabled` = ?,`qrCode` = ?,`eventDayId` = ?,`agendaRatingOn` = ?,`attendButtonHidden` = ?,`videoCallUrl` = ?,`checkedIn` = ?,`path_id` = ?,`path_value` = ?,`path_hex` = ?,`path_eventId` = ?,`path_order` = ?,`place_id` = ?,`place_value` = ?,`place_hex` = ?,`place_eventId` = ?,`place_order` = ? WHERE `session_id` = ?";
        }
    }
}
