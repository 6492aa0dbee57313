/*
 * Supplies the SQL and the argument binding for deleting or fully updating session_ratings rows,
 * with the mode chosen once at construction. createQuery picks the DELETE or UPDATE text, and bind
 * fills its placeholders from a BrileTiaDB, using agendaSessionId as the key.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.quaderel.data.database.model.session.BrileTiaDB;

/**
 * Delete/update adapter for session_ratings. Mode 0 deletes by key; any other mode updates every
 * column. The SQL and the binding agree on placeholder positions.
 */
public final class BrileTiaStatement extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public BrileTiaStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final BrileTiaDB db = (BrileTiaDB) o;
        // The cast assumes the framework-backed statement that Room hands in; any other
        // SupportSQLiteStatement implementation throws ClassCastException here.
        final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
        if (this.mode == 0) {
            program.bindLong(1, db.agendaSessionId);
            return;
        }
        // agendaSessionId is bound twice: at position 1 as the new SET value and at position 4 as
        // the WHERE key, so the key column is rewritten with its own value.
        program.bindLong(1, db.agendaSessionId);
        final Float rating = db.rating;
        if (rating == null) {
            program.bindNull(2);
        } else {
            // The Float is widened to double before binding; for example 4.7f is stored as roughly
            // 4.699999809, not exactly 4.7.
            program.bindDouble(2, rating.floatValue());
        }
        program.bindLong(3, db.reviews);
        program.bindLong(4, db.agendaSessionId);
    }

    @Override
    public final String createQuery() {
        if (this.mode == 0) {
            return "DELETE FROM `session_ratings` WHERE `agendaSessionId` = ?";
        }
        // OR ABORT makes a constraint violation cancel only this statement and raise an error,
        // leaving earlier changes in the enclosing transaction in place.
        return "UPDATE OR ABORT `session_ratings` SET `agendaSessionId` = ?,`rating` = ?,`reviews` = ? WHERE `agendaSessionId` = ?";
    }
}
