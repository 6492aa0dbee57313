/*
 * Stores which users belong to which inbox thread by handing the whole list to the shared insert
 * adapter inside one Room transaction, so a batch is written completely or not at all.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;

import java.util.List;

public final class InboxThreadUserJoinDao_Impl extends InboxThreadUserJoinDao {
    public final RoomDatabase database;

    /** INSERT OR REPLACE INTO inbox_thread_user_join (kind 0 of the inbox insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public InboxThreadUserJoinDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 0);
    }

    @Override
    public final void insertJoins(List<InboxThreadUserJoinDB> joins) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only after every join is inserted; if insert
            // throws, endTransaction in the finally block rolls the whole batch back.
            this.insertAdapter.insert(joins);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
