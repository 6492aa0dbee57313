package com.quaderel.data.database.dao.socialmedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of RoomDB.socialMediaLinkDao (the social media news rows). Its queries are added with
 * the callers that use them; SocialMediaNewsDao_Impl implements them.
 */
public abstract class SocialMediaCommentDao {
    /** Deletes one row by its key. */
    public abstract void delete(Object entity);

    /** Deletes these rows by their keys. */
    public abstract void deleteAll(ArrayList entities);

    /** Inserts one row unless its key is stored; returns its row id, or -1 when skipped. */
    public abstract long insert(Object entity);

    /** Inserts the rows whose keys are not stored; returns one row id (or -1) per row. */
    public abstract List insertAll(List entities);

    /**
     * Writes these rows over the stored ones: deletes the rows with their keys, then inserts them.
     * SocialMediaNewsDao_Impl runs it inside one transaction.
     */
    public void replaceAll(List entities) {
        deleteAll(new ArrayList(entities));
        insertAll(entities);
    }
}
