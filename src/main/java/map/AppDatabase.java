package map;

import converter.SpecificFieldsConverter;

import com.quaderel.data.database.model.user.UserDB;

import java.util.List;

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
}
