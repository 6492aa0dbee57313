package eventsession;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.List;

public final class EventSessionMapper_Impl extends EventSessionMapper {
    private static final String COLUMNS = "`speaker_id` = ?,`speakerComponentId` = ?,`uuid` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`vip` = ?,`position` = ?,`company` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ?";

    public final EntityInsertionAdapter<SpeakerDB> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SpeakerDB> updateAdapter;
    public final MultiEntityInsertAdapter moderatorInsertAdapter;
    public final SharedSQLiteStatement moderatorDeleteStatement;

    public EventSessionMapper_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new EntityInsertionAdapter<SpeakerDB>(database) {
            @Override
            protected String createQuery() {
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
                return "UPDATE OR ABORT `speakers` SET " + COLUMNS + " WHERE `speaker_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SpeakerDB speaker) {
                bindSpeaker(statement, speaker);
                statement.bindString(18, speaker.id);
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
        SupportSQLiteStatement statement = moderatorDeleteStatement.acquire();
        statement.bindString(1, userId);
        database.beginTransaction();
        try {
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
            insertAdapter.insert(speakers);
            updateAdapter.handleMultiple(speakers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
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

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
