/*
 * Implements the session_speaker_join DAO with one replace-insert adapter and two shared delete
 * statements that differ only in their WHERE column. Both deletes go through delete, which binds
 * one int and executes inside its own transaction. upsertAll writes the whole list in one
 * transaction, so either every join is stored or none are.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;

import java.util.List;

public final class SessionRelatedDao_Impl extends SessionRelatedDao {
    /**
     * A join that conflicts with a stored key or unique index replaces the stored row.
     */
    public final EntityInsertionAdapter<SessionSpeakerJoinDB> replaceAdapter;
    public final SharedSQLiteStatement deleteBySessionIdStatement;
    public final SharedSQLiteStatement deleteByComponentIdStatement;

    public SessionRelatedDao_Impl(RoomDatabase database) {
        super(database);
        this.replaceAdapter = new EntityInsertionAdapter<SessionSpeakerJoinDB>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `session_speaker_join` (`speakerId`,`sessionId`,`speakerCategoryId`,`componentId`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SessionSpeakerJoinDB join) {
                // speakerId is a string and is bound with bindString; the other four columns are
                // integers. Positions follow the createQuery column list.
                statement.bindString(1, join.speakerId);
                statement.bindLong(2, join.sessionId);
                statement.bindLong(3, join.speakerCategoryId);
                statement.bindLong(4, join.componentId);
                statement.bindLong(5, join.order);
            }
        };
        this.deleteBySessionIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_speaker_join WHERE sessionId = ?";
            }
        };
        this.deleteByComponentIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_speaker_join WHERE componentId = ?";
            }
        };
    }

    @Override
    public final void upsertAll(List<SessionSpeakerJoinDB> joins) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            replaceAdapter.insert(joins);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteBySessionId(int sessionId) {
        delete(deleteBySessionIdStatement, sessionId);
    }

    @Override
    public final void deleteByComponentId(int componentId) {
        delete(deleteByComponentIdStatement, componentId);
    }

    /**
     * Binds the id at position 1, runs the delete in its own transaction, and releases the
     * statement in the finally block even if the delete fails.
     */
    private void delete(SharedSQLiteStatement shared, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
