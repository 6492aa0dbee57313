/*
 * Writes speakers with an insert-or-ignore pass followed by an update pass, speaker details with
 * insert-or-replace, and a user's moderator rows with a delete followed by an insert, each in its
 * own transaction ended in a finally block. bindSpeaker fills the same seventeen positions for
 * both the speaker insert and the speaker update. getSpeakerWithDetails rebuilds both objects from
 * one joined row, turning stored integers back into booleans and the tags JSON back into a list.
 */
package eventsession;

import static product.PartnerQueryCallable.string;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.ondevice.ServiceMapper;

import com.google.gson.Gson;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;

import java.util.Arrays;
import java.util.List;

import speaker.SpeakerWithDetails;

public final class EventSessionMapper_Impl extends EventSessionMapper {
    /**
     * This is the SET list of the update: the same seventeen columns in the same order as the
     * insert, so bindSpeaker fills positions 1 to 17 for both statements.
     */
    private static final String COLUMNS = "`speaker_id` = ?,`speakerComponentId` = ?,`uuid` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`vip` = ?,`position` = ?,`company` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ?";

    public final EntityInsertionAdapter<SpeakerDB> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SpeakerDB> updateAdapter;
    public final EntityInsertionAdapter<SpeakerDetailsDB> detailsInsertAdapter;
    public final MultiEntityInsertAdapter moderatorInsertAdapter;
    public final SharedSQLiteStatement moderatorDeleteStatement;

    public EventSessionMapper_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new EntityInsertionAdapter<SpeakerDB>(database) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips an id that is already stored instead of failing the batch; the
                // update adapter that follows then writes that speaker's new values.
                return "INSERT OR IGNORE INTO `speakers` (`speaker_id`,`speakerComponentId`,`uuid`,`order`,`firstName`,`lastName`,`vip`,`position`,`company`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SpeakerDB speaker) {
                bindSpeaker(statement, speaker);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpeakerDB>(database) {
            @Override
            protected String createQuery() {
                // The SET list includes speaker_id itself, which the bind sets to the same id as
                // the WHERE clause, so the key never changes.
                return "UPDATE OR ABORT `speakers` SET " + COLUMNS + " WHERE `speaker_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SpeakerDB speaker) {
                bindSpeaker(statement, speaker);
                statement.bindString(18, speaker.id);
            }
        };
        // speaker_details rows point at their speaker and nothing points at them: REPLACE.
        this.detailsInsertAdapter = new EntityInsertionAdapter<SpeakerDetailsDB>(database) {
            @Override
            protected String createQuery() {
                // REPLACE deletes a stored row that clashes on a unique key and inserts the new
                // one, so a speaker's details are wholly overwritten, not merged.
                return "INSERT OR REPLACE INTO `speaker_details` (`speakerId`,`description`,`country`,`showPublicData`,`phone`,`email`,`biography`,`phoneNumber`,`facebookProfile`,`linkedInProfile`,`twitterProfile`,`youtubeProfile`,`instagramProfile`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SpeakerDetailsDB details) {
                statement.bindString(1, details.speakerId);
                bindText(statement, 2, details.description);
                bindText(statement, 3, details.country);
                // Booleans are stored as 1 or 0; getSpeakerWithDetails reads them back as "not
                // equal to 0".
                statement.bindLong(4, details.showPublicData ? 1 : 0);
                bindText(statement, 5, details.phone);
                bindText(statement, 6, details.email);
                bindText(statement, 7, details.biography);
                bindText(statement, 8, details.phoneNumber);
                bindText(statement, 9, details.facebookProfile);
                bindText(statement, 10, details.linkedInProfile);
                bindText(statement, 11, details.twitterProfile);
                bindText(statement, 12, details.youtubeProfile);
                bindText(statement, 13, details.instagramProfile);
                // Tags are stored as JSON text, and getSpeakerWithDetails parses that text with
                // Gson into a String array, so the two formats must stay in step.
                statement.bindString(14, ServiceMapper.listToJson(details.tags));
            }
        };
        // Kind 9: INSERT OR IGNORE INTO speaker_moderators.
        this.moderatorInsertAdapter = new MultiEntityInsertAdapter(this, database, 9);
        this.moderatorDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM speaker_moderators WHERE userId = ?";
            }
        };
    }

    @Override
    public void replaceForUser(String userId, List rows) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // it ends, so it is returned for reuse even when the delete or insert throws.
        SupportSQLiteStatement statement = moderatorDeleteStatement.acquire();
        statement.bindString(1, userId);
        database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back, so the user keeps the old rows. For example, with stored rows A and
            // B and new rows B and C, the user ends with B and C; an empty list leaves the user
            // with none.
            statement.executeUpdateDelete();
            moderatorInsertAdapter.insert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            moderatorDeleteStatement.release(statement);
        }
    }

    @Override
    public final void update(List<SpeakerDB> speakers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert adds only unknown ids and the update then rewrites every listed id, so a
            // stored S1 with a new name and an unknown S2 both end up with the list's values. When
            // two entries share an id, the later entry's update runs last and wins.
            insertAdapter.insert(speakers);
            updateAdapter.handleMultiple(speakers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateDetails(List<SpeakerDetailsDB> details) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            detailsInsertAdapter.insert(details);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final SpeakerWithDetails getSpeakerWithDetails(String speakerId) {
        // The inner join drops a speaker that has no details row, so that case and an unknown id
        // both give no rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM speakers INNER JOIN speaker_details ON speaker_details.speakerId = speakers.speaker_id WHERE speakers.speaker_id = ?", 1);
        query.bindString(1, speakerId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // No row gives null; any rows after the first are not read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            AttachmentDB attachment = null;
            int attachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            // A null attachment_id means no attachment, which is the form bindSpeaker writes by
            // binding NULL to all eight attachment columns; the other attachment columns are read
            // only when the id is present.
            if (!cursor.isNull(attachmentId)) {
                attachment = new AttachmentDB(cursor.getInt(attachmentId), string(cursor, "attachment_fileUrl"),
                        string(cursor, "attachment_thumbnail200Url"), string(cursor, "attachment_thumbnail750Url"),
                        string(cursor, "attachment_contentType"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")),
                        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")));
            }
            // The joined row carries both key columns, speaker_id from speakers and speakerId from
            // speaker_details, and each object takes its own.
            SpeakerDB speaker = new SpeakerDB(string(cursor, "speaker_id"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "speakerComponentId")), string(cursor, "uuid"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")), string(cursor, "firstName"), string(cursor, "lastName"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vip")) != 0, string(cursor, "position"), string(cursor, "company"),
                    attachment);
            SpeakerDetailsDB details = new SpeakerDetailsDB(string(cursor, "speakerId"), string(cursor, "description"),
                    string(cursor, "country"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showPublicData")) != 0,
                    string(cursor, "phone"), string(cursor, "email"), string(cursor, "biography"), string(cursor, "phoneNumber"),
                    string(cursor, "facebookProfile"), string(cursor, "linkedInProfile"), string(cursor, "twitterProfile"),
                    string(cursor, "youtubeProfile"), string(cursor, "instagramProfile"),
                    Arrays.asList(new Gson().fromJson(string(cursor, "tags"), String[].class)));
            return new SpeakerWithDetails(speaker, details);
        } finally {
            // The cursor is closed and the query released even when reading throws; release hands
            // the query back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    static void bindSpeaker(SupportSQLiteStatement statement, SpeakerDB speaker) {
        statement.bindString(1, speaker.id);
        statement.bindLong(2, speaker.speakerComponentId);
        statement.bindString(3, speaker.uuid);
        statement.bindLong(4, speaker.order);
        statement.bindString(5, speaker.firstName);
        statement.bindString(6, speaker.lastName);
        statement.bindLong(7, speaker.vip ? 1 : 0);
        bindText(statement, 8, speaker.position);
        bindText(statement, 9, speaker.company);
        AttachmentDB attachment = speaker.attachment;
        if (attachment == null) {
            // Without an attachment, all eight attachment columns become NULL, so
            // getSpeakerWithDetails reads the speaker back with a null attachment.
            for (int i = 10; i <= 17; i++) {
                statement.bindNull(i);
            }
        } else {
            statement.bindLong(10, attachment.id);
            statement.bindString(11, attachment.fileUrl);
            statement.bindString(12, attachment.thumbnail200Url);
            statement.bindString(13, attachment.thumbnail750Url);
            statement.bindString(14, attachment.contentType);
            statement.bindLong(15, attachment.height);
            statement.bindLong(16, attachment.width);
            statement.bindDouble(17, attachment.size);
        }
    }

    /**
     * Nullable text goes through here so that a null value is stored as SQL NULL rather than
     * passed to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
