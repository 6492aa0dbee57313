/*
 * Writes social media news rows through Room adapters, wrapping each write in its own database
 * transaction. Each method begins a transaction, marks it successful only after the adapter or
 * superclass call returns, and ends it in a finally block, so an exception skips the success mark
 * and the transaction closes without it. Inserts go through insertAdapter and deletes through
 * deleteAdapter; both are built in the constructor on the same database this DAO keeps for its
 * transactions.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import java.util.ArrayList;
import java.util.List;

public final class SocialMediaNewsDao_Impl extends SocialMediaCommentDao {

    /**
     * Receives this DAO as well as the database, and performs single and batch inserts that report
     * generated row ids.
     */
    public final SessionInsertionAdapter insertAdapter;

    /**
     * Used by both the single and the batch delete.
     */
    public final SocialMediaNewsDeletionAdapter deleteAdapter;

    /**
     * Owns the transactions for every write here, and is also read by
     * SocialMediaNewsDataSourceFactory to build paged data sources.
     */
    public final RoomDatabase database;

    public SocialMediaNewsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionInsertionAdapter(this, database, 2);
        // the other adapter variant is built but not kept
        new SocialMediaNewsDeletionAdapter(database, 0);
        this.deleteAdapter = new SocialMediaNewsDeletionAdapter(database, 1);
    }

    @Override
    public void delete(Object entity) {
        SocialMediaNewsDB socialMediaNews = (SocialMediaNewsDB) entity;
        // Checked before beginning, so a call made from inside a suspending transaction fails
        // before any row is touched.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(socialMediaNews);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(ArrayList list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows in the list are deleted inside one transaction, so a failure partway leaves
            // none of the batch committed.
            this.deleteAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Unlike the other writes, no suspending-transaction check runs here; the outer transaction
     * groups every step of the superclass replaceAll into a single commit.
     */
    @Override
    public void replaceAll(List entities) {
        this.database.beginTransaction();
        try {
            super.replaceAll(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(Object entity) {
        SocialMediaNewsDB socialMediaNews = (SocialMediaNewsDB) entity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is returned from inside try, but endTransaction in finally still runs before
            // the caller receives it.
            long handler = this.insertAdapter.insertAndReturnId(socialMediaNews);
            this.database.setTransactionSuccessful();
            return handler;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List insertAll(List entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole batch shares one transaction, so the returned ids come only from a
            // committed batch.
            List handlerIds = this.insertAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return handlerIds;
        } finally {
            this.database.endTransaction();
        }
    }
}
