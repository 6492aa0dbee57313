/*
 * Writes inbox messages through Room: a batch insert through the shared adapter, a delete of local
 * copies by temp id, and a delivery state update. Each method wraps its work in one Room
 * transaction, so a batch is stored whole or not at all. The delete and the update run raw SQL on
 * the writable database.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.domain.inbox.InboxMessageState;

import java.util.List;

public final class InboxMessageDao_Impl extends InboxMessageDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO inbox_messages (kind 28 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public InboxMessageDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 28);
    }

    @Override
    public final void insertMessages(List<InboxMessageDB> messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteLocalCopies(List<String> tempIds) {
        // The writable handle belongs to the same database the transaction is started on, so each
        // execSQL below runs inside that transaction. One DELETE runs per temp id, and an empty
        // list commits an empty transaction.
        SupportSQLiteDatabase db = this.database.getOpenHelper().getWritableDatabase();
        this.database.beginTransaction();
        try {
            for (String tempId : tempIds) {
                // The message_id < 0 condition limits the delete to rows written on this device,
                // so a server row with the same tempId stays.
                db.execSQL("DELETE FROM inbox_messages WHERE message_id < 0 AND tempId = ?", new Object[] {tempId});
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateState(int messageId, InboxMessageState state) {
        this.database.beginTransaction();
        try {
            // The state is stored as its integer code, which readMessage in InboxThreadDao_Impl
            // maps back to an InboxMessageState.
            this.database.getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE inbox_messages SET state = ? WHERE message_id = ?", new Object[] {state.getCode(), messageId});
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
