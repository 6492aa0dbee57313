/*
 * Supplies the SQL and the binding for deleting or fully updating session_attachments rows, with
 * the mode fixed at construction. createQuery picks the DELETE or the seven-placeholder UPDATE,
 * and bind fills the positions from a SessionAttachmentDB, keyed by its id.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.quaderel.data.database.model.session.SessionAttachmentDB;

/**
 * Delete/update adapter for session_attachments. Mode 0 deletes by key; any other mode updates
 * every column. The SQL and the binding agree on placeholder positions.
 */
public final class SessionAttachmentStatement extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public SessionAttachmentStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final SessionAttachmentDB db = (SessionAttachmentDB) o;
        final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
        if (this.mode == 0) {
            program.bindLong(1, db.id);
            return;
        }
        // Position 1 sets session_attachment_id to the same id that position 7 matches, so the key
        // stays unchanged while every other column is rewritten.
        program.bindLong(1, db.id);
        program.bindLong(2, db.agendaSessionId);
        // name and fileUrl are bound with bindString and no null check, so both must be non-null;
        // only contentType and size may be NULL.
        program.bindString(3, db.name);
        program.bindString(4, db.fileUrl);
        if (db.contentType == null) {
            program.bindNull(5);
        } else {
            program.bindString(5, db.contentType);
        }
        if (db.size == null) {
            program.bindNull(6);
        } else {
            // size is a nullable boxed Double that is unboxed here only after the null check
            // above.
            program.bindDouble(6, db.size);
        }
        // The WHERE key uses the entity's own id, so an entity whose id is not stored updates zero
        // rows.
        program.bindLong(7, db.id);
    }

    @Override
    public final String createQuery() {
        if (this.mode == 0) {
            return "DELETE FROM `session_attachments` WHERE `session_attachment_id` = ?";
        }
        return "UPDATE OR ABORT `session_attachments` SET `session_attachment_id` = ?,`agendaSessionId` = ?,`name` = ?,`fileUrl` = ?,`contentType` = ?,`size` = ? WHERE `session_attachment_id` = ?";
    }
}
