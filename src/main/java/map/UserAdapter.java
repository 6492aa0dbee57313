/*
 * Builds the two Room adapters for users rows and gives both one binder, so insert and update
 * write the same sixteen columns in the same order. AppDatabase_Impl.upsert runs the insert first
 * and applies the update to the ids that insert ignored. A null text is bound as SQL NULL through
 * the bindString helper, and a missing avatar as eight NULL attachment columns.
 */
package map;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.user.UserDB;

/**
 * Room adapters of users rows for the user DAO (RoomDB.mapSettingsDao). insert: INSERT OR IGNORE
 * (a present id gives -1), update: the row with the same id. Both bind the 16 columns in the
 * order of the users table; tags and pelraVanFilterTags are stored as JSON, the avatar in the
 * attachment_* columns (all NULL when there is none).
 */
public final class UserAdapter {
    /**
     * The SET list follows bindUser's indices 1 to 16, so the WHERE id placeholder of the update
     * is 17; reordering columns here needs the same change in bindUser and in the INSERT list.
     */
    private static final String COLUMNS_SET = "`id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`tags` = ?,`pelraVanFilterTags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ?";

    private UserAdapter() {
    }

    /** The insert of users rows. */
    public static EntityInsertionAdapter<UserDB> insertAdapter(RoomDatabase database) {
        return new EntityInsertionAdapter<UserDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`pelraVanFilterTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserDB entity) {
                bindUser(statement, entity);
            }
        };
    }

    /** The update of users rows, keyed by id. */
    public static EntityDeletionOrUpdateAdapter<UserDB> updateAdapter(RoomDatabase database) {
        return new EntityDeletionOrUpdateAdapter<UserDB>(database) {
            @Override
            public String createQuery() {
                // The id column is set to the value it is matched by, so the row keeps its key and
                // the friends and friend_invitations rows pointing at it stay valid.
                return "UPDATE OR ABORT `users` SET " + COLUMNS_SET + " WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserDB entity) {
                bindUser(statement, entity);
                // Placeholder 17 is the WHERE id that picks the row to update.
                bindString(statement, 17, entity.id);
            }
        };
    }

    /**
     * Binds placeholders 1 to 16 in users column order; both adapters depend on this numbering.
     */
    static void bindUser(SupportSQLiteStatement statement, UserDB user) {
        bindString(statement, 1, user.id);
        bindString(statement, 2, user.firstName);
        bindString(statement, 3, user.lastName);
        bindString(statement, 4, user.qrCode);
        bindString(statement, 5, user.position);
        bindString(statement, 6, user.company);
        // Both lists are stored as JSON text made by ServiceMapper, which
        // AppDatabase_Impl.readUser parses back with jsonToUserTagList and parseEventList.
        statement.bindString(7, ServiceMapper.tagListToJson(user.tags));
        statement.bindString(8, ServiceMapper.listToJson(user.pelraVanFilterTags));
        AttachmentDB attachment = user.attachment;
        // No avatar: all eight attachment columns become NULL, and readUser reads a null
        // attachment_id as no avatar.
        if (attachment == null) {
            for (int index = 9; index <= 16; index++) {
                statement.bindNull(index);
            }
        } else {
            // height and width are bound as integers and size as a double, matching the getDouble
            // that readUser uses for attachment_size.
            statement.bindLong(9, attachment.id);
            bindString(statement, 10, attachment.fileUrl);
            bindString(statement, 11, attachment.thumbnail200Url);
            bindString(statement, 12, attachment.thumbnail750Url);
            bindString(statement, 13, attachment.contentType);
            statement.bindLong(14, attachment.height);
            statement.bindLong(15, attachment.width);
            statement.bindDouble(16, attachment.size);
        }
    }

    /**
     * Binds SQL NULL for a null value, since binding a Java null as a string is not how SQLite
     * statements take NULL.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
