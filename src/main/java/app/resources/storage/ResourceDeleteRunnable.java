/*
 * Replaces locally stored resource data for one component. It deletes the rows bound to
 * argument.componentId through the DAO's shared delete statement inside a transaction. It then
 * inserts the categories and resources carried by the ResourceChanges result. The delete commits
 * before the inserts, which run outside that transaction.
 */
package app.resources.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.storage.resources.ResourcesStorage;

import resource.ResourceDao_Impl;

import resourcerequest.ResourceLoadParams;

import sync.ResourceChanges;

public final class ResourceDeleteRunnable implements Runnable {
    public final ResourcesStorage resourcesStorage;
    public final ResourceLoadParams argument;
    public final ResourceChanges result;

    public ResourceDeleteRunnable(ResourcesStorage resourcesStorage, ResourceLoadParams argument, ResourceChanges result) {
        this.resourcesStorage = resourcesStorage;
        this.argument = argument;
        this.result = result;
    }

    @Override
    public final void run() {
        ResourcesStorage resourcesStorage = this.resourcesStorage;
        ResourceLoadParams argument = this.argument;
        ResourceDao_Impl localDB = resourcesStorage.localDB;

        RoomDatabase db = localDB.database;
        // Room throws here if called from within a suspending transaction.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = localDB.deleteStatement;
        // The acquired statement is released in the finally block, so it is returned to the shared
        // pool even if the delete throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, argument.componentId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when the delete succeeds; otherwise endTransaction finishes without
            // this mark and the delete is not committed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }

        ResourceChanges result = this.result;
        // These inserts run after the commit, so if either throws the earlier deletion stays in
        // place.
        localDB.insertAll(result.categories);
        resourcesStorage.storageFileSystemDb.insertAll(result.resources);
    }
}
