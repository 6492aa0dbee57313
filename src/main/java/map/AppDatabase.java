package map;

import converter.SpecificFieldsConverter;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;

import io.reactivex.Observable;

import java.util.List;

import user.FullUserWrapper;

/**
 * Room DAO of RoomDB.mapSettingsDao. Its queries are added with the callers that use them.
 */
public abstract class AppDatabase {
    /** The type converter of user_specific_fields.specificFields (SessionInsertionAdapter kind 6). */
    public final SpecificFieldsConverter converter = new SpecificFieldsConverter();

    /**
     * Stores the users rows: new ids are inserted, present ones updated in place (never deleted
     * and inserted again, so the friends and friend_invitations rows pointing at them stay).
     */
    public abstract void upsert(List<UserDB> users);

    /**
     * Stores a user with its details (UserStorage: the signed-in user's profile): the users row as
     * upsert does, the user_details row replaced, in one transaction.
     */
    public abstract void storeFullUser(FullUserWrapper fullUser);

    /**
     * The users row of this id joined with its user_details row, as a list of at most one (empty
     * while either row is missing); emits again whenever users or user_details change.
     */
    public abstract Observable<List<FullUserWrapper>> observeFullUser(String userId);

    /** Clears the avatar (the attachment_* columns) of the user with this id; the number of rows changed. */
    public abstract int clearAvatar(String userId);
}
