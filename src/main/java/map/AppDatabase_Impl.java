/*
 * Implements AppDatabase's user queries on Room. The statements and adapters are built once in the
 * constructor and reused by every call. upsert inserts with INSERT OR IGNORE and then updates the
 * rows the insert skipped. storeFullUser wraps that upsert and a user_details replace in one
 * transaction. observeFullUser re-reads the joined row as an Rx stream whenever either table
 * changes, and readUser and readDetails turn each cursor row back into entities by column name.
 */
package map;

import static product.PartnerQueryCallable.integer;
import static product.PartnerQueryCallable.string;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import user.FullUserWrapper;

public final class AppDatabase_Impl extends AppDatabase {
    public final RoomDatabase database;

    /**
     * INSERT OR IGNORE adapter from UserAdapter; for an id already stored it reports -1, which
     * upsert uses to pick the rows to update instead.
     */
    public final EntityInsertionAdapter<UserDB> userInsertAdapter;

    /**
     * Updates a users row in place by id; upsert only uses it for the rows whose insert was
     * ignored.
     */
    public final EntityDeletionOrUpdateAdapter<UserDB> userUpdateAdapter;

    /** INSERT OR REPLACE of user_details rows (no table points at them). */
    public final EntityInsertionAdapter<UserDetailsDB> userDetailsInsertAdapter;

    /**
     * One compiled UPDATE shared between calls; clearAvatar must acquire it and release it again
     * after each use.
     */
    public final SharedSQLiteStatement clearAvatarStatement;

    public AppDatabase_Impl(RoomDatabase database) {
        this.database = database;
        this.userInsertAdapter = UserAdapter.insertAdapter(database);
        this.userUpdateAdapter = UserAdapter.updateAdapter(database);
        this.userDetailsInsertAdapter = new EntityInsertionAdapter<UserDetailsDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_details` (`userId`,`email`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`externalUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserDetailsDB entity) {
                // Placeholders 1 to 12 take these texts in array order, so the array must follow
                // the INSERT column list: userId binds to 1, and instagramProfile, at index 11,
                // binds to 12.
                String[] texts = {entity.userId, entity.email, entity.country, entity.biography, entity.phoneNumber,
                        entity.whatIOffer, entity.whatINeed, entity.facebookUrl, entity.twitterUrl, entity.linkedInUrl,
                        entity.youtubeProfile, entity.instagramProfile};
                for (int index = 0; index < texts.length; index++) {
                    if (texts[index] == null) {
                        statement.bindNull(index + 1);
                    } else {
                        statement.bindString(index + 1, texts[index]);
                    }
                }
                // The boolean is stored as 1 or 0; readDetails turns any non-zero value back into
                // true.
                statement.bindLong(13, entity.showContactDetails ? 1 : 0);
                if (entity.externalUuid == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.externalUuid);
                }
            }
        };
        this.clearAvatarStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Nulls all eight attachment_* columns together, so readUser, which checks only
                // attachment_id, reads the user as having no avatar.
                return "UPDATE users SET attachment_id = NULL, attachment_fileUrl = NULL, attachment_thumbnail200Url = NULL,"
                        + " attachment_thumbnail750Url = NULL, attachment_contentType = NULL, attachment_height = NULL,"
                        + " attachment_width = NULL, attachment_size = NULL WHERE id = ?";
            }
        };
    }

    @Override
    public void upsert(List<UserDB> users) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one id per input user in the same order. For users [A new, B stored] it
            // gives [rowid of A, -1], so present becomes [B] and only B goes through the update.
            List<Long> ids = this.userInsertAdapter.insertAndReturnIdsList(users);
            List<UserDB> present = new ArrayList<UserDB>();
            for (int index = 0; index < ids.size(); index++) {
                if (ids.get(index) == -1L) {
                    present.add(users.get(index));
                }
            }
            // Skips the update statement when every row was new.
            if (!present.isEmpty()) {
                this.userUpdateAdapter.handleMultiple(present);
            }
            // Without this mark, endTransaction rolls back the inserts and the updates together,
            // so a failing update leaves no half-written batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void storeFullUser(FullUserWrapper fullUser) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // upsert opens a transaction nested in this one. On Android the nested commit only
            // takes effect if the outer transaction succeeds, so a failing details insert also
            // undoes the users row.
            upsert(Collections.singletonList(fullUser.userDB));
            // INSERT OR REPLACE swaps in the whole user_details row, so fields not set in
            // userDetailsDB are stored as NULL.
            this.userDetailsInsertAdapter.insert(fullUser.userDetailsDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<FullUserWrapper>> observeFullUser(String userId) {
        // The query is acquired once per Observable and reused by every re-run of the callable; it
        // is handed back to Room's pool only when the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM users INNER JOIN user_details ON user_details.userId = users.id WHERE users.id = ?", 1);
        // A null id binds NULL, and id = NULL matches no row in SQL, so the stream emits empty
        // lists.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Room re-runs the callable whenever users or user_details is invalidated, so an update to
        // either table emits the whole result again.
        return RxRoom.createObservable(this.database, false, new String[] {"users", "user_details"}, new Callable<List<FullUserWrapper>>() {
            @Override
            public List<FullUserWrapper> call() {
                final Cursor cursor = DBUtil.query(AppDatabase_Impl.this.database, query, false, null);
                try {
                    // Because of the INNER JOIN, a user without a user_details row, or details
                    // without a user, yields no element.
                    final List<FullUserWrapper> result = new ArrayList<FullUserWrapper>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new FullUserWrapper(readUser(cursor), readDetails(cursor)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public int clearAvatar(String userId) {
        this.database.assertNotSuspendingTransaction();
        // The outer finally returns the shared statement even when the update or the transaction
        // throws.
        final SupportSQLiteStatement statement = this.clearAvatarStatement.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        try {
            this.database.beginTransaction();
            try {
                // The number of users rows matched: 0 for an unknown id, 1 for a stored one.
                final int changed = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return changed;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearAvatarStatement.release(statement);
        }
    }

    /** The users columns of the row (the avatar null when attachment_id is). */
    public static UserDB readUser(Cursor cursor) {
        AttachmentDB avatar = null;
        // The avatar is built only when attachment_id is non-null; bindUser writes all eight
        // attachment columns together, so the others are filled whenever this one is.
        if (!cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id"))) {
            avatar = new AttachmentDB(integer(cursor, "attachment_id"), string(cursor, "attachment_fileUrl"),
                    string(cursor, "attachment_thumbnail200Url"), string(cursor, "attachment_thumbnail750Url"),
                    string(cursor, "attachment_contentType"), integer(cursor, "attachment_height"),
                    integer(cursor, "attachment_width"), cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")));
        }
        // tags and pelraVanFilterTags hold the JSON text that UserAdapter.bindUser writes through
        // ServiceMapper, and are parsed back here.
        return new UserDB(string(cursor, "id"), string(cursor, "firstName"), string(cursor, "lastName"),
                string(cursor, "qrCode"), string(cursor, "position"), string(cursor, "company"),
                ServiceMapper.jsonToUserTagList(string(cursor, "tags")),
                ServiceMapper.parseEventList(string(cursor, "pelraVanFilterTags")), avatar);
    }

    /** The user_details columns of the row. */
    private static UserDetailsDB readDetails(Cursor cursor) {
        // Reads the user_details half of the joined row; showContactDetails comes back from its 1
        // or 0 integer.
        return new UserDetailsDB(string(cursor, "userId"), string(cursor, "email"), string(cursor, "country"),
                string(cursor, "biography"), string(cursor, "phoneNumber"), string(cursor, "whatIOffer"),
                string(cursor, "whatINeed"), string(cursor, "facebookUrl"), string(cursor, "twitterUrl"),
                string(cursor, "linkedInUrl"), string(cursor, "youtubeProfile"), string(cursor, "instagramProfile"),
                integer(cursor, "showContactDetails") != 0, string(cursor, "externalUuid"));
    }

}
