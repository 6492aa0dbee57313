/*
 * Writes check-in agenda tickets to a Room database: single and batch updates, upserts, inserts
 * that return row ids, and a whole-table delete. Each method opens its own transaction, marks it
 * successful only after the adapter call returns, and ends it in a finally block, so a thrown
 * exception rolls the work back. Updates go through a CheckInAgendaTicketEntityWriter built in
 * update mode and inserts through a MultiEntityInsertAdapter. The delete uses a DeletionAdapter
 * statement that is acquired before the transaction and released after it.
 */
package app.checkin.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;

import app.ondevice.ServiceMapper;
import base.BaseDao;
import app.database.insert.DeletionAdapter;
import app.database.insert.MultiEntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CheckInAgendaTicketDao extends BaseDao {
    public final ServiceMapper converters = new ServiceMapper();
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Built with adapter type 1, which makes the writer bind every column and run UPDATE OR ABORT
     * matched on checkInAgendaTicketId.
     */
    public final CheckInAgendaTicketEntityWriter updateAdapter;
    public final DeletionAdapter deletionAdapter;

    public CheckInAgendaTicketDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 9);
        new CheckInAgendaTicketEntityWriter(database, 0);
        this.updateAdapter = new CheckInAgendaTicketEntityWriter(database, 1);
        this.deletionAdapter = new DeletionAdapter(database, 1);
    }

    @Override
    public final void update(Object obj) {
        CheckInAgendaTicketDB entity = (CheckInAgendaTicketDB) obj;
        RoomDatabase database = this.database;
        // Room's guard that throws if this blocking call is made inside a suspending (coroutine)
        // Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Reached only if handle did not throw; without it endTransaction rolls the update
            // back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is always closed; it commits only
            // if it was marked successful above.
            database.endTransaction();
        }
    }

    @Override
    public final void updateAll(ArrayList entities) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities share one transaction, so if a conflict aborts the third of five
            // updates, none of the five rows stay changed; the affected-row count handleMultiple
            // returns is discarded.
            this.updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void upsertAll(List list) {
        RoomDatabase database = this.database;
        // The inherited BaseDao upsert runs inside this transaction, so the rows it writes commit
        // together or not at all.
        database.beginTransaction();
        try {
            super.upsertAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(Object obj) {
        CheckInAgendaTicketDB entity = (CheckInAgendaTicketDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // The id is captured inside the try but returned only after endTransaction, so the
            // caller receives it once the insert has committed.
            insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List insertAndReturnIds(List entityList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> insertAndReturnIdsList;
        try {
            // If the insert throws, no list is returned and the transaction rolls back.
            insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(entityList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnIdsList;
    }

    /**
     * Deletes every stored ticket of this table (deletionAdapter: DELETE FROM
     * check_in_agenda_tickets), e.g. before the first page of the list is stored again.
     */
    public final void deleteAll() {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts and handed back in the finally
        // block after endTransaction, so it is released even when the delete throws.
        SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        database.beginTransaction();
        try {
            // The number of deleted rows that executeUpdateDelete returns is not used.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deletionAdapter.release(statement);
        }
    }
}
