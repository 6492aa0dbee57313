/*
 * Stores speaker rows in the speakers table. The constructor builds an insertion adapter whose
 * INSERT OR IGNORE statement skips any row that would break a constraint, and insertAll runs that
 * adapter over the whole list inside one transaction. bind fills the statement's 17 placeholders
 * and spreads the speaker's attachment over the attachment_ columns. bindText turns a null string
 * into SQL NULL.
 */
package ticket;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.List;

public final class TicketOrderDao_Impl extends TicketOrderDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SpeakerDB> insertAdapter;

    public TicketOrderDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SpeakerDB>(database) {
            @Override
            public String createQuery() {
                // The column list fixes each placeholder's index, so a column added or moved here
                // must also be moved in bind.
                return "INSERT OR IGNORE INTO `speakers` (`speaker_id`,`speakerComponentId`,`uuid`,`order`,`firstName`,`lastName`,`vip`,`position`,`company`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SpeakerDB speaker) {
                statement.bindString(1, speaker.id);
                statement.bindLong(2, speaker.speakerComponentId);
                statement.bindString(3, speaker.uuid);
                statement.bindLong(4, speaker.order);
                statement.bindString(5, speaker.firstName);
                statement.bindString(6, speaker.lastName);
                // vip is stored as the integer 1 or 0.
                statement.bindLong(7, speaker.vip ? 1 : 0);
                // position and company go through bindText, so a null value is stored as NULL.
                bindText(statement, 8, speaker.position);
                bindText(statement, 9, speaker.company);
                AttachmentDB picture = speaker.attachment;
                // With no attachment, all eight attachment columns (10 through 17) get NULL. The
                // loop bounds must follow the column list.
                if (picture == null) {
                    for (int i = 10; i <= 17; i++) {
                        statement.bindNull(i);
                    }
                } else {
                    // id, height and width are bound as integers, and size as a double.
                    statement.bindLong(10, picture.id);
                    bindText(statement, 11, picture.fileUrl);
                    bindText(statement, 12, picture.thumbnail200Url);
                    bindText(statement, 13, picture.thumbnail750Url);
                    bindText(statement, 14, picture.contentType);
                    statement.bindLong(15, picture.height);
                    statement.bindLong(16, picture.width);
                    statement.bindDouble(17, picture.size);
                }
            }
        };
    }

    /**
     * Binds NULL at the index for a null value, else the string itself.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insertAll(List speakers) {
        // Inserts are refused while a suspending transaction is open on this database.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(speakers);
            // Only reached when every insert worked. Without it, endTransaction rolls the whole
            // batch back, so a failure partway through leaves no speakers inserted.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
