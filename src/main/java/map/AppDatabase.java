package map;

import converter.SpecificFieldsConverter;

/**
 * Room DAO of RoomDB.mapSettingsDao. Its queries are added with the callers that use them.
 */
public abstract class AppDatabase {
    /** The type converter of user_specific_fields.specificFields (SessionInsertionAdapter kind 6). */
    public final SpecificFieldsConverter converter = new SpecificFieldsConverter();
}
