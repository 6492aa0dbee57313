/*
 * Binds channel, thread and comment entities to Room's INSERT OR IGNORE statements, with the table
 * and column order chosen by the mode fixed at construction. createQuery gives the SQL for the
 * mode, and bind fills its placeholders in the same order, so the two switches must stay aligned
 * column for column. Room caches the compiled statement in the adapter and calls bind once for
 * each entity it inserts. Modes 0 and 1 take a channel and a thread, and every other mode takes a
 * comment.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

/**
 * INSERT OR IGNORE adapter of BralaVoDao_Impl: mode 0 channels, 1 threads, 2 comments. A row
 * whose key is stored gives id -1, which the DAO's upserts then update.
 */
public final class BralaVoInsertAdapter extends EntityInsertionAdapter {
    /**
     * Picks both the SQL and the entity class that bind casts to. Passing an entity of a type
     * other than the one the mode expects fails with ClassCastException in bind.
     */
    public final int mode;

    public BralaVoInsertAdapter(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // The cases here must match createQuery case for case, or the values land in the wrong
        // columns.
        switch (this.mode) {
            case 0: {
                final BralaVoChannelDB db = (BralaVoChannelDB) entity;
                statement.bindLong(1, db.id);
                statement.bindString(2, db.name);
                // Booleans are stored as integer 1 or 0.
                statement.bindLong(3, db.isDefault ? 1 : 0);
                statement.bindLong(4, db.componentId);
                return;
            }
            case 1: {
                final BralaVoThreadDB db = (BralaVoThreadDB) entity;
                statement.bindLong(1, db.id);
                statement.bindLong(2, db.threadId);
                statement.bindString(3, db.userId);
                // A thread without a last comment stores NULL. Passing the null Long to bindLong
                // would throw while unboxing it.
                if (db.lastCommentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, db.lastCommentId);
                }
                statement.bindString(5, db.text);
                statement.bindLong(6, db.isHighlighted ? 1 : 0);
                statement.bindLong(7, db.isSticky ? 1 : 0);
                statement.bindLong(8, db.likes);
                statement.bindLong(9, db.likedByMe ? 1 : 0);
                statement.bindLong(10, db.comments);
                statement.bindLong(11, db.timestamp);
                statement.bindLong(12, db.updatedAt);
                statement.bindString(13, db.uuid);
                // The embedded image fills placeholders 14 to 21, image_id through image_size.
                // With no image, all eight are bound NULL so the row carries no attachment values.
                final AttachmentDB image = db.imageDB;
                if (image == null) {
                    for (int index = 14; index <= 21; index++) {
                        statement.bindNull(index);
                    }
                } else {
                    statement.bindLong(14, image.id);
                    statement.bindString(15, image.fileUrl);
                    statement.bindString(16, image.thumbnail200Url);
                    statement.bindString(17, image.thumbnail750Url);
                    statement.bindString(18, image.contentType);
                    statement.bindLong(19, image.height);
                    statement.bindLong(20, image.width);
                    statement.bindDouble(21, image.size);
                }
                return;
            }
            // Any mode other than 0 and 1 is a comment, matching the default branch of
            // createQuery.
            default: {
                final BralaVoCommentDB db = (BralaVoCommentDB) entity;
                statement.bindLong(1, db.id);
                statement.bindString(2, db.text);
                statement.bindString(3, db.uuid);
                statement.bindLong(4, db.threadId);
                statement.bindString(5, db.userId);
                statement.bindLong(6, db.timestamp);
                statement.bindLong(7, db.updatedAt);
                statement.bindLong(8, db.isConfirmed ? 1 : 0);
            }
        }
    }

    @Override
    public final String createQuery() {
        // The queries have 4, 21 and 8 placeholders, equal to the highest bind index each branch
        // above uses.
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `bralavo_channels` (`id`,`name`,`isDefault`,`componentId`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `bralavo_threads` (`thread_id`,`channelId`,`thread_user_id`,`lastCommentId`,`thread_message`,`isHighlighted`,`isSticky`,`likesCounter`,`isLiked`,`commentsCounter`,`createdAt`,`updatedAt`,`thread_uuid`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `bralavo_comments` (`comment_id`,`comment_message`,`comment_uuid`,`threadId`,`comment_user_id`,`createdAtTimeStamp`,`updatedAtTimestamp`,`isFetchedFromRemote`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }
}
