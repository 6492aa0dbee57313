/*
 * Turns an AgendaBrileTiaResponseDB into bindings for one of two statements on the
 * agenda_session_rating_responses table, with the statement fixed at construction by mode. Room's
 * adapter compiles the text from createQuery, then for each entity calls bind, which forwards to
 * bindEntity. The placeholder numbers in bindEntity must follow the column order of that SQL text.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.google.gson.Gson;
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;

public final class AgendaBrileTiaResponseStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by key, any other value updates every column
    public final int mode;
    /**
     * The writer that created this adapter and passed itself in.
     */
    public final AgendaBrileTiaResponseWriter writer;

    public AgendaBrileTiaResponseStatement(final AgendaBrileTiaResponseWriter writer, final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
        this.writer = writer;
    }

    public final void bindEntity(final SupportSQLiteStatement statement, final AgendaBrileTiaResponseDB db) {
        switch (this.mode) {
            case 0: {
                // The delete text has a single placeholder, the row key, so only id is bound.
                final long id = db.id;
                ((FrameworkSQLiteProgram) statement).bindLong(1, id);
                return;
            }
            default: {
                final long id = db.id;
                final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
                program.bindLong(1, id);
                program.bindLong(2, db.agendaSessionId);
                program.bindLong(3, db.agendaBrileTiaId);
                // The answer ids are stored as JSON text. Gson writes a null field as the text
                // null, so column 4 never receives SQL NULL.
                final String json = new Gson().toJson(db.answerIdsResponse);
                program.bindString(4, json);
                final String openQuestionResponse = db.openQuestionResponse;
                if (openQuestionResponse == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, openQuestionResponse);
                }
                // Index 6 is the WHERE key. It repeats id because the SET clause also writes the
                // key column from the same value, which leaves the key unchanged.
                program.bindLong(6, db.id);
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        switch (this.mode) {
            case 0:
                bindEntity(statement, (AgendaBrileTiaResponseDB) o);
                return;
            default:
                bindEntity(statement, (AgendaBrileTiaResponseDB) o);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // A delete needs only the primary key, so every other field of the entity is
                // ignored in this mode.
                return "DELETE FROM `agenda_session_rating_responses` WHERE `agenda_session_rating_response_id` = ?";
            default:
                return "UPDATE OR ABORT `agenda_session_rating_responses` SET `agenda_session_rating_response_id` = ?,`agendaSessionId` = ?,`agendaBrileTiaId` = ?,`answerIdsResponse` = ?,`openQuestionResponse` = ? WHERE `agenda_session_rating_response_id` = ?";
        }
    }
}
