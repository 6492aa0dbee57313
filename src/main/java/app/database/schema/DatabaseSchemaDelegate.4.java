package app.database.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Supplies the expected layout of every table in this database and checks an opened file against
 * it. RoomOpenHelper treats a false result from onValidateSchema as a schema it cannot use and
 * raises an error carrying the message.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  public final RoomDB_Impl database;

  // Compares every expected table with the one found in the database and reports the first mismatch.
  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Every table below goes through the same steps: build the expected columns, foreign keys and
    // indices, read the live table, compare them, and return on the first mismatch. Tables after a
    // failing one are never read, so the message names only the first wrong table in this list
    // order. The order is not tied to foreign-key dependencies; nothing here writes, so it has no
    // other effect. Each number passed to a HashMap or HashSet is only a sizing hint equal to the
    // entries added. It neither limits nor checks the count: a seventeenth put into this map sized
    // 16 would still succeed.
    final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(16);
    // Column arguments are name, declared type, not-null flag, primary-key position and default
    // value. Position 0 means the column is not part of the key; 1 upward gives its place in a
    // composite key. A null default means none is expected. The map key must equal the column
    // name, because columns are matched by key. The physical column order in the table is not
    // compared.
    _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // position and company accept null. Every other plain column of users is NOT NULL, so a user
    // without qrCode, tags or pelraVanFilterTags cannot be stored.
    _columnsUsers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("pelraVanFilterTags", new TableInfo.Column("pelraVanFilterTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // All eight attachment_ columns are nullable, so a user row may carry none of them. The 8
    // plain columns plus these 8 give the 16 the map was sized for.
    _columnsUsers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // An empty set still takes part in the comparison. A stored users table that has gained any
    // foreign key or index no longer matches.
    final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
    // TableInfo.read inspects the table as it exists in the file. A table that does not exist
    // reads back with no columns, so it fails the comparison below instead of throwing.
    final TableInfo _existingUsers = TableInfo.read(db, "users");
    // Equality covers the table name, every column's type affinity, nullability, key position and
    // default, plus the whole set of foreign keys and the whole set of indices. A single changed
    // nullability or one extra index is enough to fail.
    if (!_infoUsers.equals(_existingUsers)) {
      // The message gives the table name and, in parentheses, the entity class. It then prints
      // both descriptions through toString, so the differing column, key or index shows up when
      // the two dumps are compared. Every table below repeats this format.
      return new RoomOpenHelper.ValidationResult(false, "users(com.quaderel.data.database.model.user.UserDB).\n"
              + " Expected:\n" + _infoUsers + "\n"
              + " Found:\n" + _existingUsers);
    }
    final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(14);
    // userId is both the whole primary key and a foreign key into users.id. Each user therefore
    // has at most one user_details row, and that row cannot exist without its user.
    _columnsUserDetails.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Apart from userId and email, showContactDetails is the only NOT NULL column. Every profile
    // and contact field in this table accepts null.
    _columnsUserDetails.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("externalUuid", new TableInfo.Column("externalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(1);
    // ForeignKey arguments are the parent table, the on-delete action, the on-update action, the
    // child columns and the matching parent columns. CASCADE on delete removes this row together
    // with its user. NO ACTION on update means a changed users.id is not carried over into this
    // table.
    _foreignKeysUserDetails.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
    final TableInfo _existingUserDetails = TableInfo.read(db, "user_details");
    if (!_infoUserDetails.equals(_existingUserDetails)) {
      return new RoomOpenHelper.ValidationResult(false, "user_details(com.quaderel.data.database.model.user.UserDetailsDB).\n"
              + " Expected:\n" + _infoUserDetails + "\n"
              + " Found:\n" + _existingUserDetails);
    }
    final HashMap<String, TableInfo.Column> _columnsUserSpecificFields = new HashMap<String, TableInfo.Column>(3);
    // eventId sits at key position 2 and userId at 1, so the primary key is (userId, eventId): one
    // specificFields row per user per event. Swapping the two positions describes a different key
    // and fails validation even though the columns are otherwise identical.
    _columnsUserSpecificFields.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("specificFields", new TableInfo.Column("specificFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserSpecificFields = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysUserSpecificFields.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    // With two cascading parents, deleting either the user or the event removes the row.
    _foreignKeysUserSpecificFields.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesUserSpecificFields = new HashSet<TableInfo.Index>(1);
    // Index arguments are the index name, the unique flag and the column list. List order is part
    // of the index, so (userId, eventId) and (eventId, userId) do not compare equal.
    _indicesUserSpecificFields.add(new TableInfo.Index("index_user_specific_fields_userId_eventId", false, Arrays.asList("userId","eventId")));
    final TableInfo _infoUserSpecificFields = new TableInfo("user_specific_fields", _columnsUserSpecificFields, _foreignKeysUserSpecificFields, _indicesUserSpecificFields);
    final TableInfo _existingUserSpecificFields = TableInfo.read(db, "user_specific_fields");
    if (!_infoUserSpecificFields.equals(_existingUserSpecificFields)) {
      return new RoomOpenHelper.ValidationResult(false, "user_specific_fields(com.quaderel.data.database.model.user.UserSpecificFieldsDB).\n"
              + " Expected:\n" + _infoUserSpecificFields + "\n"
              + " Found:\n" + _existingUserSpecificFields);
    }
    // All 11 columns are NOT NULL, so a component row cannot leave any field empty.
    final HashMap<String, TableInfo.Column> _columnsComponents = new HashMap<String, TableInfo.Column>(11);
    // component_id is referenced with CASCADE by nine tables: speakers, sessions,
    // bralavo_channels, partners_categories, quizzes, resource_categories, exhibitors,
    // venues_categories and component_user_join. Deleting one component clears every row hanging
    // from it.
    _columnsComponents.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // order is an SQL keyword but is kept as a column name here and in several other tables. Any
    // raw query touching it has to quote it.
    _columnsComponents.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isVisibleInApp", new TableInfo.Column("isVisibleInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("additionalInfoJson", new TableInfo.Column("additionalInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // icon_uuid and icon_url are NOT NULL, so a component without an icon cannot be stored.
    _columnsComponents.put("icon_uuid", new TableInfo.Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysComponents = new HashSet<TableInfo.ForeignKey>(1);
    // Each component belongs to one event. Deleting the event deletes its components and, through
    // their own cascades, everything below them.
    _foreignKeysComponents.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesComponents = new HashSet<TableInfo.Index>(2);
    _indicesComponents.add(new TableInfo.Index("index_components_eventId", false, Arrays.asList("eventId")));
    // This index on the key column is part of the expected set, so a file without it fails
    // validation.
    _indicesComponents.add(new TableInfo.Index("index_components_component_id", false, Arrays.asList("component_id")));
    final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
    final TableInfo _existingComponents = TableInfo.read(db, "components");
    if (!_infoComponents.equals(_existingComponents)) {
      return new RoomOpenHelper.ValidationResult(false, "components(com.quaderel.data.database.model.event.ComponentDB).\n"
              + " Expected:\n" + _infoComponents + "\n"
              + " Found:\n" + _existingComponents);
    }
    // 61 = 29 plain columns plus four 8-column image groups (logo_, banner_, mobile_side_menu_,
    // highlighted_banner_): 29 + 4 × 8 = 61.
    final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(61);
    // event_id is the parent key, with CASCADE, for components, event_days, unavailability,
    // sessions, user_specific_fields and event_user_join. events itself declares no foreign keys,
    // so it sits at the top of the delete chain.
    _columnsEvents.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("placeAddress", new TableInfo.Column("placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessModeType", new TableInfo.Column("accessModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessCodeRequired", new TableInfo.Column("accessCodeRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("startDateTimestamp", new TableInfo.Column("startDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("endDateTimestamp", new TableInfo.Column("endDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // updatedAt is TEXT here, while startDateTimestamp and endDateTimestamp are INTEGER. Changing
    // a column's stored form from TEXT to INTEGER changes its affinity and fails validation.
    _columnsEvents.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("entranceWithTicket", new TableInfo.Column("entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("hasUserTags", new TableInfo.Column("hasUserTags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // lat and lon are REAL and NOT NULL, whereas venues stores latitude and longitude as TEXT. One
    // shared conversion cannot serve both tables without changing one of the schemas.
    _columnsEvents.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // website and the five social profile columns are the only nullable plain columns of events.
    // Every colour column is NOT NULL.
    _columnsEvents.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted", new TableInfo.Column("highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mainTextColor", new TableInfo.Column("mainTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("menuItemTextColor", new TableInfo.Column("menuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemTextColor", new TableInfo.Column("selectedMenuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemBackgroundColor", new TableInfo.Column("selectedMenuItemBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("sideMenuBackgroundColor", new TableInfo.Column("sideMenuBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Every column of the four image groups is nullable, so an event may lack any or all of its
    // images.
    _columnsEvents.put("logo_id", new TableInfo.Column("logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_fileUrl", new TableInfo.Column("logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_thumbnail200Url", new TableInfo.Column("logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_thumbnail750Url", new TableInfo.Column("logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_contentType", new TableInfo.Column("logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_height", new TableInfo.Column("logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_width", new TableInfo.Column("logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_size", new TableInfo.Column("logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_fileUrl", new TableInfo.Column("banner_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_thumbnail200Url", new TableInfo.Column("banner_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_thumbnail750Url", new TableInfo.Column("banner_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_contentType", new TableInfo.Column("banner_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_height", new TableInfo.Column("banner_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_width", new TableInfo.Column("banner_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_size", new TableInfo.Column("banner_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_id", new TableInfo.Column("mobile_side_menu_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_fileUrl", new TableInfo.Column("mobile_side_menu_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_thumbnail200Url", new TableInfo.Column("mobile_side_menu_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_thumbnail750Url", new TableInfo.Column("mobile_side_menu_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_contentType", new TableInfo.Column("mobile_side_menu_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_height", new TableInfo.Column("mobile_side_menu_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_width", new TableInfo.Column("mobile_side_menu_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_size", new TableInfo.Column("mobile_side_menu_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_id", new TableInfo.Column("highlighted_banner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_fileUrl", new TableInfo.Column("highlighted_banner_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_thumbnail200Url", new TableInfo.Column("highlighted_banner_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_thumbnail750Url", new TableInfo.Column("highlighted_banner_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_contentType", new TableInfo.Column("highlighted_banner_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_height", new TableInfo.Column("highlighted_banner_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_width", new TableInfo.Column("highlighted_banner_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted_banner_size", new TableInfo.Column("highlighted_banner_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // events has no foreign keys and no indices beyond its primary key, and the file must have
    // none either.
    final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
    final TableInfo _existingEvents = TableInfo.read(db, "events");
    if (!_infoEvents.equals(_existingEvents)) {
      return new RoomOpenHelper.ValidationResult(false, "events(com.quaderel.data.database.model.event.EventDB).\n"
              + " Expected:\n" + _infoEvents + "\n"
              + " Found:\n" + _existingEvents);
    }
    final HashMap<String, TableInfo.Column> _columnsEventDays = new HashMap<String, TableInfo.Column>(3);
    // event_day_id is referenced by sessions.eventDayId with CASCADE, so deleting a day removes
    // the sessions placed on it.
    _columnsEventDays.put("event_day_id", new TableInfo.Column("event_day_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventDays.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventDays.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEventDays = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysEventDays.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesEventDays = new HashSet<TableInfo.Index>(2);
    _indicesEventDays.add(new TableInfo.Index("index_event_days_event_day_id", false, Arrays.asList("event_day_id")));
    _indicesEventDays.add(new TableInfo.Index("index_event_days_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoEventDays = new TableInfo("event_days", _columnsEventDays, _foreignKeysEventDays, _indicesEventDays);
    final TableInfo _existingEventDays = TableInfo.read(db, "event_days");
    if (!_infoEventDays.equals(_existingEventDays)) {
      return new RoomOpenHelper.ValidationResult(false, "event_days(com.quaderel.data.database.model.event.EventDayDB).\n"
              + " Expected:\n" + _infoEventDays + "\n"
              + " Found:\n" + _existingEventDays);
    }
    // 24 = 11 plain columns, the 8 event_logo_ columns and the 5 badge_data_ columns.
    final HashMap<String, TableInfo.Column> _columnsEventTicketReservations = new HashMap<String, TableInfo.Column>(24);
    _columnsEventTicketReservations.put("event_ticket_reservation_id", new TableInfo.Column("event_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("reservationToken", new TableInfo.Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // event_id here holds a copy of event data, not a reference. This table declares no foreign
    // keys, so reservations stay when the event row is deleted.
    _columnsEventTicketReservations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Every event_ field outside the logo group is NOT NULL. A reservation cannot be stored
    // without its event title, address, dates and timezone.
    _columnsEventTicketReservations.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_title", new TableInfo.Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // event_startDate and event_endDate are TEXT, unlike events.startDateTimestamp, which is
    // INTEGER. Values moved between the two tables need converting.
    _columnsEventTicketReservations.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The badge_data_ group is nullable in full, so a reservation may have no badge data.
    _columnsEventTicketReservations.put("badge_data_id", new TableInfo.Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_firstName", new TableInfo.Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_lastName", new TableInfo.Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_position", new TableInfo.Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_company", new TableInfo.Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEventTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesEventTicketReservations = new HashSet<TableInfo.Index>(1);
    // The index is on the key column itself and must exist in the file, non-unique, for this table
    // to match.
    _indicesEventTicketReservations.add(new TableInfo.Index("index_event_ticket_reservations_event_ticket_reservation_id", false, Arrays.asList("event_ticket_reservation_id")));
    final TableInfo _infoEventTicketReservations = new TableInfo("event_ticket_reservations", _columnsEventTicketReservations, _foreignKeysEventTicketReservations, _indicesEventTicketReservations);
    final TableInfo _existingEventTicketReservations = TableInfo.read(db, "event_ticket_reservations");
    if (!_infoEventTicketReservations.equals(_existingEventTicketReservations)) {
      return new RoomOpenHelper.ValidationResult(false, "event_ticket_reservations(com.quaderel.data.database.model.ticket.EventTicketReservationDB).\n"
              + " Expected:\n" + _infoEventTicketReservations + "\n"
              + " Found:\n" + _existingEventTicketReservations);
    }
    final HashMap<String, TableInfo.Column> _columnsUnavailability = new HashMap<String, TableInfo.Column>(4);
    // unavailability_id is the primary key, and the separate non-unique index on it is expected as
    // well.
    _columnsUnavailability.put("unavailability_id", new TableInfo.Column("unavailability_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("fromTimestamp", new TableInfo.Column("fromTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("toTimestamp", new TableInfo.Column("toTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUnavailability = new HashSet<TableInfo.ForeignKey>(1);
    // Unavailability rows go with their event through the cascade.
    _foreignKeysUnavailability.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesUnavailability = new HashSet<TableInfo.Index>(2);
    _indicesUnavailability.add(new TableInfo.Index("index_unavailability_unavailability_id", false, Arrays.asList("unavailability_id")));
    _indicesUnavailability.add(new TableInfo.Index("index_unavailability_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoUnavailability = new TableInfo("unavailability", _columnsUnavailability, _foreignKeysUnavailability, _indicesUnavailability);
    final TableInfo _existingUnavailability = TableInfo.read(db, "unavailability");
    if (!_infoUnavailability.equals(_existingUnavailability)) {
      return new RoomOpenHelper.ValidationResult(false, "unavailability(com.quaderel.data.database.model.event.UnavailabilityDB).\n"
              + " Expected:\n" + _infoUnavailability + "\n"
              + " Found:\n" + _existingUnavailability);
    }
    // 17 = 9 plain columns plus the 8-column attachment_ group.
    final HashMap<String, TableInfo.Column> _columnsSpeakers = new HashMap<String, TableInfo.Column>(17);
    // speaker_id is TEXT, so speaker_details.speakerId and session_speaker_join.speakerId, which
    // refer to it, are TEXT as well.
    _columnsSpeakers.put("speaker_id", new TableInfo.Column("speaker_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("speakerComponentId", new TableInfo.Column("speakerComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakers = new HashSet<TableInfo.ForeignKey>(1);
    // A speaker belongs to the component named by speakerComponentId. Deleting that component
    // deletes the speaker, its details row and its session links.
    _foreignKeysSpeakers.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("speakerComponentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesSpeakers = new HashSet<TableInfo.Index>(2);
    _indicesSpeakers.add(new TableInfo.Index("index_speakers_speaker_id", false, Arrays.asList("speaker_id")));
    _indicesSpeakers.add(new TableInfo.Index("index_speakers_speakerComponentId", false, Arrays.asList("speakerComponentId")));
    final TableInfo _infoSpeakers = new TableInfo("speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
    final TableInfo _existingSpeakers = TableInfo.read(db, "speakers");
    if (!_infoSpeakers.equals(_existingSpeakers)) {
      return new RoomOpenHelper.ValidationResult(false, "speakers(com.quaderel.data.database.model.speaker.SpeakerDB).\n"
              + " Expected:\n" + _infoSpeakers + "\n"
              + " Found:\n" + _existingSpeakers);
    }
    final HashMap<String, TableInfo.Column> _columnsSpeakerDetails = new HashMap<String, TableInfo.Column>(14);
    // speakerId alone is the key and is also the foreign key into speakers, so each speaker has at
    // most one details row.
    _columnsSpeakerDetails.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // showPublicData and tags are the only NOT NULL columns besides the key.
    _columnsSpeakerDetails.put("showPublicData", new TableInfo.Column("showPublicData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakerDetails = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSpeakerDetails.add(new TableInfo.ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    final HashSet<TableInfo.Index> _indicesSpeakerDetails = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSpeakerDetails = new TableInfo("speaker_details", _columnsSpeakerDetails, _foreignKeysSpeakerDetails, _indicesSpeakerDetails);
    final TableInfo _existingSpeakerDetails = TableInfo.read(db, "speaker_details");
    if (!_infoSpeakerDetails.equals(_existingSpeakerDetails)) {
      return new RoomOpenHelper.ValidationResult(false, "speaker_details(com.quaderel.data.database.model.speaker.SpeakerDetailsDB).\n"
              + " Expected:\n" + _infoSpeakerDetails + "\n"
              + " Found:\n" + _existingSpeakerDetails);
    }
    // speaker_categories declares no foreign keys, so nothing removes categories when components
    // or events are deleted. Only session_speaker_join rows pointing at a deleted category go with
    // it.
    final HashMap<String, TableInfo.Column> _columnsSpeakerCategories = new HashMap<String, TableInfo.Column>(5);
    _columnsSpeakerCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("visibleOnList", new TableInfo.Column("visibleOnList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("visibleInDetails", new TableInfo.Column("visibleInDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakerCategories = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSpeakerCategories = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSpeakerCategories = new TableInfo("speaker_categories", _columnsSpeakerCategories, _foreignKeysSpeakerCategories, _indicesSpeakerCategories);
    final TableInfo _existingSpeakerCategories = TableInfo.read(db, "speaker_categories");
    if (!_infoSpeakerCategories.equals(_existingSpeakerCategories)) {
      return new RoomOpenHelper.ValidationResult(false, "speaker_categories(com.quaderel.data.database.model.speaker.SpeakerCategoryDB).\n"
              + " Expected:\n" + _infoSpeakerCategories + "\n"
              + " Found:\n" + _existingSpeakerCategories);
    }
    // 29 = 19 plain columns plus the path_ and place_ groups of 5 columns each.
    final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(29);
    _columnsSessions.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaComponentId", new TableInfo.Column("agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // agendaSessionParentId is the only nullable reference in sessions. A null value is not
    // checked against any parent row.
    _columnsSessions.put("agendaSessionParentId", new TableInfo.Column("agendaSessionParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // registration and registrationLimit accept null, unlike nfc and the other INTEGER flags of
    // sessions.
    _columnsSessions.put("registration", new TableInfo.Column("registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("registrationLimit", new TableInfo.Column("registrationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("nfc", new TableInfo.Column("nfc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("sessionDiscussionEnabled", new TableInfo.Column("sessionDiscussionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("eventDayId", new TableInfo.Column("eventDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaRatingOn", new TableInfo.Column("agendaRatingOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("attendButtonHidden", new TableInfo.Column("attendButtonHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("videoCallUrl", new TableInfo.Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The path_ and place_ groups are NOT NULL in full, so a session cannot be stored without
    // both.
    _columnsSessions.put("path_id", new TableInfo.Column("path_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_value", new TableInfo.Column("path_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_hex", new TableInfo.Column("path_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_eventId", new TableInfo.Column("path_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_order", new TableInfo.Column("path_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_value", new TableInfo.Column("place_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_hex", new TableInfo.Column("place_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_eventId", new TableInfo.Column("place_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_order", new TableInfo.Column("place_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // There are four parents, all with CASCADE: the component, the event day, the event and a
    // parent session. Removing any one of them removes the session.
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(4);
    _foreignKeysSessions.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("agendaComponentId"), Arrays.asList("component_id")));
    _foreignKeysSessions.add(new TableInfo.ForeignKey("event_days", "CASCADE", "NO ACTION", Arrays.asList("eventDayId"), Arrays.asList("event_day_id")));
    _foreignKeysSessions.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    // This foreign key points back into sessions itself. Deleting a parent session cascades to its
    // child sessions, and from each of them to every table that references sessions.
    _foreignKeysSessions.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionParentId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(2);
    _indicesSessions.add(new TableInfo.Index("index_sessions_session_id", false, Arrays.asList("session_id")));
    _indicesSessions.add(new TableInfo.Index("index_sessions_agendaComponentId", false, Arrays.asList("agendaComponentId")));
    final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
    final TableInfo _existingSessions = TableInfo.read(db, "sessions");
    if (!_infoSessions.equals(_existingSessions)) {
      return new RoomOpenHelper.ValidationResult(false, "sessions(com.quaderel.data.database.model.session.SessionDB).\n"
              + " Expected:\n" + _infoSessions + "\n"
              + " Found:\n" + _existingSessions);
    }
    final HashMap<String, TableInfo.Column> _columnsMySessions = new HashMap<String, TableInfo.Column>(1);
    // sessionId is the only column and the key, so each session appears at most once. The row goes
    // with its session through the cascade.
    _columnsMySessions.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMySessions = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysMySessions.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesMySessions = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMySessions = new TableInfo("my_sessions", _columnsMySessions, _foreignKeysMySessions, _indicesMySessions);
    final TableInfo _existingMySessions = TableInfo.read(db, "my_sessions");
    if (!_infoMySessions.equals(_existingMySessions)) {
      return new RoomOpenHelper.ValidationResult(false, "my_sessions(com.quaderel.data.database.model.session.MySessionDB).\n"
              + " Expected:\n" + _infoMySessions + "\n"
              + " Found:\n" + _existingMySessions);
    }
    final HashMap<String, TableInfo.Column> _columnsAgendaBrileTiaResponses = new HashMap<String, TableInfo.Column>(5);
    _columnsAgendaBrileTiaResponses.put("agenda_session_rating_response_id", new TableInfo.Column("agenda_session_rating_response_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaBrileTiaResponses.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // agendaBrileTiaId is NOT NULL but has no foreign key. Only agendaSessionId is tied to
    // sessions.
    _columnsAgendaBrileTiaResponses.put("agendaBrileTiaId", new TableInfo.Column("agendaBrileTiaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Both response columns accept null, so a row may hold either, both or neither.
    _columnsAgendaBrileTiaResponses.put("answerIdsResponse", new TableInfo.Column("answerIdsResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaBrileTiaResponses.put("openQuestionResponse", new TableInfo.Column("openQuestionResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaBrileTiaResponses = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysAgendaBrileTiaResponses.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesAgendaBrileTiaResponses = new HashSet<TableInfo.Index>(2);
    _indicesAgendaBrileTiaResponses.add(new TableInfo.Index("index_agenda_session_rating_responses_agenda_session_rating_response_id", false, Arrays.asList("agenda_session_rating_response_id")));
    _indicesAgendaBrileTiaResponses.add(new TableInfo.Index("index_agenda_session_rating_responses_agendaSessionId", false, Arrays.asList("agendaSessionId")));
    final TableInfo _infoAgendaBrileTiaResponses = new TableInfo("agenda_session_rating_responses", _columnsAgendaBrileTiaResponses, _foreignKeysAgendaBrileTiaResponses, _indicesAgendaBrileTiaResponses);
    final TableInfo _existingAgendaBrileTiaResponses = TableInfo.read(db, "agenda_session_rating_responses");
    if (!_infoAgendaBrileTiaResponses.equals(_existingAgendaBrileTiaResponses)) {
      return new RoomOpenHelper.ValidationResult(false, "agenda_session_rating_responses(com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB).\n"
              + " Expected:\n" + _infoAgendaBrileTiaResponses + "\n"
              + " Found:\n" + _existingAgendaBrileTiaResponses);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionAttachments = new HashMap<String, TableInfo.Column>(6);
    _columnsSessionAttachments.put("session_attachment_id", new TableInfo.Column("session_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // contentType and size may be null here, unlike exhibitor_attachments, where both are NOT
    // NULL.
    _columnsSessionAttachments.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionAttachments = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSessionAttachments.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessionAttachments = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSessionAttachments = new TableInfo("session_attachments", _columnsSessionAttachments, _foreignKeysSessionAttachments, _indicesSessionAttachments);
    final TableInfo _existingSessionAttachments = TableInfo.read(db, "session_attachments");
    if (!_infoSessionAttachments.equals(_existingSessionAttachments)) {
      return new RoomOpenHelper.ValidationResult(false, "session_attachments(com.quaderel.data.database.model.session.SessionAttachmentDB).\n"
              + " Expected:\n" + _infoSessionAttachments + "\n"
              + " Found:\n" + _existingSessionAttachments);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionsAttendances = new HashMap<String, TableInfo.Column>(5);
    // agendaSessionId is the whole primary key, so there is at most one attendance row per
    // session, and its userId may be null.
    _columnsSessionsAttendances.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("actionType", new TableInfo.Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsAttendances = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSessionsAttendances.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessionsAttendances = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSessionsAttendances = new TableInfo("sessions_attendances", _columnsSessionsAttendances, _foreignKeysSessionsAttendances, _indicesSessionsAttendances);
    final TableInfo _existingSessionsAttendances = TableInfo.read(db, "sessions_attendances");
    if (!_infoSessionsAttendances.equals(_existingSessionsAttendances)) {
      return new RoomOpenHelper.ValidationResult(false, "sessions_attendances(com.quaderel.data.database.model.attendee.SessionAttendanceDB).\n"
              + " Expected:\n" + _infoSessionsAttendances + "\n"
              + " Found:\n" + _existingSessionsAttendances);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionTickets = new HashMap<String, TableInfo.Column>(8);
    _columnsSessionTickets.put("session_ticket_id", new TableInfo.Column("session_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // price, quantity and ticketsLeft are INTEGER NOT NULL.
    _columnsSessionTickets.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("ticketsLeft", new TableInfo.Column("ticketsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionTickets = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSessionTickets.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessionTickets = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSessionTickets = new TableInfo("session_tickets", _columnsSessionTickets, _foreignKeysSessionTickets, _indicesSessionTickets);
    final TableInfo _existingSessionTickets = TableInfo.read(db, "session_tickets");
    if (!_infoSessionTickets.equals(_existingSessionTickets)) {
      return new RoomOpenHelper.ValidationResult(false, "session_tickets(com.quaderel.data.database.model.session.AgendaSessionTicketDB).\n"
              + " Expected:\n" + _infoSessionTickets + "\n"
              + " Found:\n" + _existingSessionTickets);
    }
    // 35 = 11 plain columns, the 8 event_logo_ columns, the 11 session_ columns and the 5
    // badge_data_ columns.
    final HashMap<String, TableInfo.Column> _columnsAgendaSessionTicketReservations = new HashMap<String, TableInfo.Column>(35);
    _columnsAgendaSessionTicketReservations.put("agenda_session_ticket_reservation_id", new TableInfo.Column("agenda_session_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("reservationToken", new TableInfo.Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_title", new TableInfo.Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The whole session_ group, including session_id, is nullable and carries no foreign key, so a
    // reservation survives deletion of its session.
    _columnsAgendaSessionTicketReservations.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_agendaComponentId", new TableInfo.Column("session_agendaComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_eventId", new TableInfo.Column("session_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_startTimestamp", new TableInfo.Column("session_startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_endTimestamp", new TableInfo.Column("session_endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_id", new TableInfo.Column("session_place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_value", new TableInfo.Column("session_place_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_hex", new TableInfo.Column("session_place_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_eventId", new TableInfo.Column("session_place_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_order", new TableInfo.Column("session_place_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_id", new TableInfo.Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_firstName", new TableInfo.Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_lastName", new TableInfo.Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_position", new TableInfo.Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_company", new TableInfo.Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys, so neither event nor session deletion removes these reservations.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaSessionTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAgendaSessionTicketReservations = new HashSet<TableInfo.Index>(1);
    _indicesAgendaSessionTicketReservations.add(new TableInfo.Index("index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id", false, Arrays.asList("agenda_session_ticket_reservation_id")));
    final TableInfo _infoAgendaSessionTicketReservations = new TableInfo("agenda_session_ticket_reservations", _columnsAgendaSessionTicketReservations, _foreignKeysAgendaSessionTicketReservations, _indicesAgendaSessionTicketReservations);
    final TableInfo _existingAgendaSessionTicketReservations = TableInfo.read(db, "agenda_session_ticket_reservations");
    if (!_infoAgendaSessionTicketReservations.equals(_existingAgendaSessionTicketReservations)) {
      return new RoomOpenHelper.ValidationResult(false, "agenda_session_ticket_reservations(com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB).\n"
              + " Expected:\n" + _infoAgendaSessionTicketReservations + "\n"
              + " Found:\n" + _existingAgendaSessionTicketReservations);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionRatings = new HashMap<String, TableInfo.Column>(3);
    // agendaSessionId is the key, giving one rating row per session. rating may be null, while
    // reviews may not.
    _columnsSessionRatings.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionRatings.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionRatings.put("reviews", new TableInfo.Column("reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionRatings = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSessionRatings.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessionRatings = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSessionRatings = new TableInfo("session_ratings", _columnsSessionRatings, _foreignKeysSessionRatings, _indicesSessionRatings);
    final TableInfo _existingSessionRatings = TableInfo.read(db, "session_ratings");
    if (!_infoSessionRatings.equals(_existingSessionRatings)) {
      return new RoomOpenHelper.ValidationResult(false, "session_ratings(com.quaderel.data.database.model.session.BrileTiaDB).\n"
              + " Expected:\n" + _infoSessionRatings + "\n"
              + " Found:\n" + _existingSessionRatings);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionSpeakerJoin = new HashMap<String, TableInfo.Column>(5);
    // The primary key is (speakerId, sessionId, speakerCategoryId) in that order. One speaker may
    // appear in one session under several categories, but never twice under the same category.
    _columnsSessionSpeakerJoin.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    // speakerCategoryId holds key position 3. Moving it earlier changes the key and fails
    // validation.
    _columnsSessionSpeakerJoin.put("speakerCategoryId", new TableInfo.Column("speakerCategoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
    // componentId is NOT NULL here but has no foreign key, so it is not checked against
    // components.
    _columnsSessionSpeakerJoin.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSpeakerJoin = new HashSet<TableInfo.ForeignKey>(3);
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    // The link disappears when its speaker, its session or its category is deleted.
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("speaker_categories", "CASCADE", "NO ACTION", Arrays.asList("speakerCategoryId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesSessionSpeakerJoin = new HashSet<TableInfo.Index>(4);
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerId", false, Arrays.asList("speakerId")));
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerCategoryId", false, Arrays.asList("speakerCategoryId")));
    // This is the only index here with the unique flag set. It spans the same three columns, in
    // the same order, as the primary key, and the file must carry it with that uniqueness and
    // column order.
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerId_sessionId_speakerCategoryId", true, Arrays.asList("speakerId","sessionId","speakerCategoryId")));
    final TableInfo _infoSessionSpeakerJoin = new TableInfo("session_speaker_join", _columnsSessionSpeakerJoin, _foreignKeysSessionSpeakerJoin, _indicesSessionSpeakerJoin);
    final TableInfo _existingSessionSpeakerJoin = TableInfo.read(db, "session_speaker_join");
    if (!_infoSessionSpeakerJoin.equals(_existingSessionSpeakerJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "session_speaker_join(com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB).\n"
              + " Expected:\n" + _infoSessionSpeakerJoin + "\n"
              + " Found:\n" + _existingSessionSpeakerJoin);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionDiscussionPosts = new HashMap<String, TableInfo.Column>(7);
    // postId is the key, with a separate non-unique index on it. userId may be null.
    _columnsSessionDiscussionPosts.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDiscussionPosts = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysSessionDiscussionPosts.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    // This is the one reference to users that uses NO ACTION on delete instead of CASCADE. Under
    // SQLite's rules, while foreign keys are enforced, deleting a user who still has posts here is
    // rejected rather than removing the posts. A post whose userId is null is not checked against
    // users at all.
    _foreignKeysSessionDiscussionPosts.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesSessionDiscussionPosts = new HashSet<TableInfo.Index>(3);
    _indicesSessionDiscussionPosts.add(new TableInfo.Index("index_session_discussion_posts_postId", false, Arrays.asList("postId")));
    _indicesSessionDiscussionPosts.add(new TableInfo.Index("index_session_discussion_posts_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionDiscussionPosts.add(new TableInfo.Index("index_session_discussion_posts_userId", false, Arrays.asList("userId")));
    final TableInfo _infoSessionDiscussionPosts = new TableInfo("session_discussion_posts", _columnsSessionDiscussionPosts, _foreignKeysSessionDiscussionPosts, _indicesSessionDiscussionPosts);
    final TableInfo _existingSessionDiscussionPosts = TableInfo.read(db, "session_discussion_posts");
    if (!_infoSessionDiscussionPosts.equals(_existingSessionDiscussionPosts)) {
      return new RoomOpenHelper.ValidationResult(false, "session_discussion_posts(com.quaderel.data.database.model.session.SessionDiscussionPostDB).\n"
              + " Expected:\n" + _infoSessionDiscussionPosts + "\n"
              + " Found:\n" + _existingSessionDiscussionPosts);
    }
    final HashMap<String, TableInfo.Column> _columnsEventUserJoin = new HashMap<String, TableInfo.Column>(2);
    // The key is (userId, eventId), so a user is linked to an event at most once. The two
    // single-column indices cover lookups from either side.
    _columnsEventUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventUserJoin.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEventUserJoin = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEventUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysEventUserJoin.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesEventUserJoin = new HashSet<TableInfo.Index>(2);
    _indicesEventUserJoin.add(new TableInfo.Index("index_event_user_join_userId", false, Arrays.asList("userId")));
    _indicesEventUserJoin.add(new TableInfo.Index("index_event_user_join_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoEventUserJoin = new TableInfo("event_user_join", _columnsEventUserJoin, _foreignKeysEventUserJoin, _indicesEventUserJoin);
    final TableInfo _existingEventUserJoin = TableInfo.read(db, "event_user_join");
    if (!_infoEventUserJoin.equals(_existingEventUserJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "event_user_join(com.quaderel.data.database.model.attendee.EventUserJoinDB).\n"
              + " Expected:\n" + _infoEventUserJoin + "\n"
              + " Found:\n" + _existingEventUserJoin);
    }
    final HashMap<String, TableInfo.Column> _columnsComponentUserJoin = new HashMap<String, TableInfo.Column>(2);
    // Same layout as event_user_join, with componentId in place of eventId: one link per user and
    // component.
    _columnsComponentUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponentUserJoin.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysComponentUserJoin = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysComponentUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysComponentUserJoin.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesComponentUserJoin = new HashSet<TableInfo.Index>(2);
    _indicesComponentUserJoin.add(new TableInfo.Index("index_component_user_join_userId", false, Arrays.asList("userId")));
    _indicesComponentUserJoin.add(new TableInfo.Index("index_component_user_join_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoComponentUserJoin = new TableInfo("component_user_join", _columnsComponentUserJoin, _foreignKeysComponentUserJoin, _indicesComponentUserJoin);
    final TableInfo _existingComponentUserJoin = TableInfo.read(db, "component_user_join");
    if (!_infoComponentUserJoin.equals(_existingComponentUserJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "component_user_join(com.quaderel.data.database.model.attendee.ComponentUserJoinDB).\n"
              + " Expected:\n" + _infoComponentUserJoin + "\n"
              + " Found:\n" + _existingComponentUserJoin);
    }
    final HashMap<String, TableInfo.Column> _columnsSessionUserJoin = new HashMap<String, TableInfo.Column>(2);
    // The key is (userId, sessionId). The indices below are added sessionId first, but the set is
    // unordered, so adding order has no effect on the comparison.
    _columnsSessionUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionUserJoin.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionUserJoin = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysSessionUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysSessionUserJoin.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    final HashSet<TableInfo.Index> _indicesSessionUserJoin = new HashSet<TableInfo.Index>(2);
    _indicesSessionUserJoin.add(new TableInfo.Index("index_session_user_join_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionUserJoin.add(new TableInfo.Index("index_session_user_join_userId", false, Arrays.asList("userId")));
    final TableInfo _infoSessionUserJoin = new TableInfo("session_user_join", _columnsSessionUserJoin, _foreignKeysSessionUserJoin, _indicesSessionUserJoin);
    final TableInfo _existingSessionUserJoin = TableInfo.read(db, "session_user_join");
    if (!_infoSessionUserJoin.equals(_existingSessionUserJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "session_user_join(com.quaderel.data.database.model.session.SessionUserJoinDB).\n"
              + " Expected:\n" + _infoSessionUserJoin + "\n"
              + " Found:\n" + _existingSessionUserJoin);
    }
    final HashMap<String, TableInfo.Column> _columnsBralavoChannels = new HashMap<String, TableInfo.Column>(4);
    // id is referenced by bralavo_threads.channelId with CASCADE. Removing a channel removes its
    // threads and, through them, their comments.
    _columnsBralavoChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoChannels = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysBralavoChannels.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesBralavoChannels = new HashSet<TableInfo.Index>(2);
    _indicesBralavoChannels.add(new TableInfo.Index("index_bralavo_channels_id", false, Arrays.asList("id")));
    _indicesBralavoChannels.add(new TableInfo.Index("index_bralavo_channels_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoBralavoChannels = new TableInfo("bralavo_channels", _columnsBralavoChannels, _foreignKeysBralavoChannels, _indicesBralavoChannels);
    final TableInfo _existingBralavoChannels = TableInfo.read(db, "bralavo_channels");
    if (!_infoBralavoChannels.equals(_existingBralavoChannels)) {
      return new RoomOpenHelper.ValidationResult(false, "bralavo_channels(com.quaderel.data.database.model.bralavo.BralaVoChannelDB).\n"
              + " Expected:\n" + _infoBralavoChannels + "\n"
              + " Found:\n" + _existingBralavoChannels);
    }
    // 21 = 13 plain columns plus the 8-column image_ group.
    final HashMap<String, TableInfo.Column> _columnsBralavoThreads = new HashMap<String, TableInfo.Column>(21);
    _columnsBralavoThreads.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // thread_user_id is NOT NULL and cascades from users. Deleting the author deletes the thread
    // and, through bralavo_comments, its comments.
    _columnsBralavoThreads.put("thread_user_id", new TableInfo.Column("thread_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // lastCommentId is nullable and has no foreign key, so it is not checked against
    // bralavo_comments.
    _columnsBralavoThreads.put("lastCommentId", new TableInfo.Column("lastCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("thread_message", new TableInfo.Column("thread_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isHighlighted", new TableInfo.Column("isHighlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("commentsCounter", new TableInfo.Column("commentsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAt and updatedAt are INTEGER here, while inbox_messages and resources store columns
    // of the same names as TEXT. The same name carries different storage types per table.
    _columnsBralavoThreads.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("thread_uuid", new TableInfo.Column("thread_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoThreads = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysBralavoThreads.add(new TableInfo.ForeignKey("bralavo_channels", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("id")));
    _foreignKeysBralavoThreads.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("thread_user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesBralavoThreads = new HashSet<TableInfo.Index>(3);
    _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_thread_id", false, Arrays.asList("thread_id")));
    _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_channelId", false, Arrays.asList("channelId")));
    _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_thread_user_id", false, Arrays.asList("thread_user_id")));
    final TableInfo _infoBralavoThreads = new TableInfo("bralavo_threads", _columnsBralavoThreads, _foreignKeysBralavoThreads, _indicesBralavoThreads);
    final TableInfo _existingBralavoThreads = TableInfo.read(db, "bralavo_threads");
    if (!_infoBralavoThreads.equals(_existingBralavoThreads)) {
      return new RoomOpenHelper.ValidationResult(false, "bralavo_threads(com.quaderel.data.database.model.bralavo.BralaVoThreadDB).\n"
              + " Expected:\n" + _infoBralavoThreads + "\n"
              + " Found:\n" + _existingBralavoThreads);
    }
    // comment_id is the key, with a separate non-unique index on it.
    final HashMap<String, TableInfo.Column> _columnsBralavoComments = new HashMap<String, TableInfo.Column>(8);
    _columnsBralavoComments.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_message", new TableInfo.Column("comment_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_uuid", new TableInfo.Column("comment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // threadId cascades from bralavo_threads and comment_user_id from users, so a comment is
    // removed with either its thread or its author.
    _columnsBralavoComments.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_user_id", new TableInfo.Column("comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAtTimeStamp has a capital S here, unlike createdAtTimestamp in other tables. Column
    // names are matched as exact strings, so changing the spelling changes the expected schema and
    // fails on existing files.
    _columnsBralavoComments.put("createdAtTimeStamp", new TableInfo.Column("createdAtTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("isFetchedFromRemote", new TableInfo.Column("isFetchedFromRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoComments = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysBralavoComments.add(new TableInfo.ForeignKey("bralavo_threads", "CASCADE", "NO ACTION", Arrays.asList("threadId"), Arrays.asList("thread_id")));
    _foreignKeysBralavoComments.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("comment_user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesBralavoComments = new HashSet<TableInfo.Index>(3);
    _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_comment_id", false, Arrays.asList("comment_id")));
    _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_threadId", false, Arrays.asList("threadId")));
    _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_comment_user_id", false, Arrays.asList("comment_user_id")));
    final TableInfo _infoBralavoComments = new TableInfo("bralavo_comments", _columnsBralavoComments, _foreignKeysBralavoComments, _indicesBralavoComments);
    final TableInfo _existingBralavoComments = TableInfo.read(db, "bralavo_comments");
    if (!_infoBralavoComments.equals(_existingBralavoComments)) {
      return new RoomOpenHelper.ValidationResult(false, "bralavo_comments(com.quaderel.data.database.model.bralavo.BralaVoCommentDB).\n"
              + " Expected:\n" + _infoBralavoComments + "\n"
              + " Found:\n" + _existingBralavoComments);
    }
    // 27 = 11 plain columns, 8 event_ columns and the 8-column event_logo_ group.
    final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(27);
    _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Every event_ field here is nullable, so a notification need not carry event data.
    _columnsNotifications.put("event_id", new TableInfo.Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_title", new TableInfo.Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // With no foreign keys, notifications are not removed when the event they copy from is
    // deleted.
    final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
    final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
    if (!_infoNotifications.equals(_existingNotifications)) {
      return new RoomOpenHelper.ValidationResult(false, "notifications(com.quaderel.data.database.model.notification.NotificationDB).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
    }
    final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(1);
    // userId is the only column and the key, so a user appears at most once. The row goes with the
    // user.
    _columnsFriends.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysFriends.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
    final TableInfo _existingFriends = TableInfo.read(db, "friends");
    if (!_infoFriends.equals(_existingFriends)) {
      return new RoomOpenHelper.ValidationResult(false, "friends(com.quaderel.data.database.model.friend.FriendDB).\n"
              + " Expected:\n" + _infoFriends + "\n"
              + " Found:\n" + _existingFriends);
    }
    final HashMap<String, TableInfo.Column> _columnsFriendInvitations = new HashMap<String, TableInfo.Column>(2);
    _columnsFriendInvitations.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // type is NOT NULL, and the key is userId alone, so each user has at most one invitation row,
    // whatever its type.
    _columnsFriendInvitations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFriendInvitations = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysFriendInvitations.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesFriendInvitations = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFriendInvitations = new TableInfo("friend_invitations", _columnsFriendInvitations, _foreignKeysFriendInvitations, _indicesFriendInvitations);
    final TableInfo _existingFriendInvitations = TableInfo.read(db, "friend_invitations");
    if (!_infoFriendInvitations.equals(_existingFriendInvitations)) {
      return new RoomOpenHelper.ValidationResult(false, "friend_invitations(com.quaderel.data.database.model.friend.FriendInvitationDB).\n"
              + " Expected:\n" + _infoFriendInvitations + "\n"
              + " Found:\n" + _existingFriendInvitations);
    }
    // inbox_threads declares no foreign keys. thread_read_at and thread_local_read_at may be null,
    // while the created and updated times may not.
    final HashMap<String, TableInfo.Column> _columnsInboxThreads = new HashMap<String, TableInfo.Column>(7);
    _columnsInboxThreads.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_name", new TableInfo.Column("thread_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_created_at", new TableInfo.Column("thread_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_updated_at", new TableInfo.Column("thread_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_read_at", new TableInfo.Column("thread_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_local_read_at", new TableInfo.Column("thread_local_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_is_archived", new TableInfo.Column("thread_is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysInboxThreads = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesInboxThreads = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoInboxThreads = new TableInfo("inbox_threads", _columnsInboxThreads, _foreignKeysInboxThreads, _indicesInboxThreads);
    final TableInfo _existingInboxThreads = TableInfo.read(db, "inbox_threads");
    if (!_infoInboxThreads.equals(_existingInboxThreads)) {
      return new RoomOpenHelper.ValidationResult(false, "inbox_threads(com.quaderel.data.database.model.inbox.InboxThreadDB).\n"
              + " Expected:\n" + _infoInboxThreads + "\n"
              + " Found:\n" + _existingInboxThreads);
    }
    final HashMap<String, TableInfo.Column> _columnsInboxMessages = new HashMap<String, TableInfo.Column>(8);
    // tempId is the only nullable column.
    _columnsInboxMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAt and updatedAt are TEXT here, but thread_created_at and thread_updated_at in
    // inbox_threads are INTEGER.
    _columnsInboxMessages.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysInboxMessages = new HashSet<TableInfo.ForeignKey>(2);
    // threadId and userId both cascade, so a message is removed with its thread or with its
    // author.
    _foreignKeysInboxMessages.add(new TableInfo.ForeignKey("inbox_threads", "CASCADE", "NO ACTION", Arrays.asList("threadId"), Arrays.asList("thread_id")));
    _foreignKeysInboxMessages.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesInboxMessages = new HashSet<TableInfo.Index>(3);
    _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_message_id", false, Arrays.asList("message_id")));
    _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_threadId", false, Arrays.asList("threadId")));
    _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_userId", false, Arrays.asList("userId")));
    final TableInfo _infoInboxMessages = new TableInfo("inbox_messages", _columnsInboxMessages, _foreignKeysInboxMessages, _indicesInboxMessages);
    final TableInfo _existingInboxMessages = TableInfo.read(db, "inbox_messages");
    if (!_infoInboxMessages.equals(_existingInboxMessages)) {
      return new RoomOpenHelper.ValidationResult(false, "inbox_messages(com.quaderel.data.database.model.inbox.InboxMessageDB).\n"
              + " Expected:\n" + _infoInboxMessages + "\n"
              + " Found:\n" + _existingInboxMessages);
    }
    final HashMap<String, TableInfo.Column> _columnsInboxThreadUserJoin = new HashMap<String, TableInfo.Column>(2);
    // The key is (thread_id, user_id). thread_id has the same name as the parent column it
    // references in inbox_threads.
    _columnsInboxThreadUserJoin.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreadUserJoin.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysInboxThreadUserJoin = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysInboxThreadUserJoin.add(new TableInfo.ForeignKey("inbox_threads", "CASCADE", "NO ACTION", Arrays.asList("thread_id"), Arrays.asList("thread_id")));
    _foreignKeysInboxThreadUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesInboxThreadUserJoin = new HashSet<TableInfo.Index>(2);
    _indicesInboxThreadUserJoin.add(new TableInfo.Index("index_inbox_thread_user_join_thread_id", false, Arrays.asList("thread_id")));
    _indicesInboxThreadUserJoin.add(new TableInfo.Index("index_inbox_thread_user_join_user_id", false, Arrays.asList("user_id")));
    final TableInfo _infoInboxThreadUserJoin = new TableInfo("inbox_thread_user_join", _columnsInboxThreadUserJoin, _foreignKeysInboxThreadUserJoin, _indicesInboxThreadUserJoin);
    final TableInfo _existingInboxThreadUserJoin = TableInfo.read(db, "inbox_thread_user_join");
    if (!_infoInboxThreadUserJoin.equals(_existingInboxThreadUserJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "inbox_thread_user_join(com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB).\n"
              + " Expected:\n" + _infoInboxThreadUserJoin + "\n"
              + " Found:\n" + _existingInboxThreadUserJoin);
    }
    // partnersComponentId cascades from components, and partners cascade from this table. One
    // component deletion therefore reaches partners and their contact persons.
    final HashMap<String, TableInfo.Column> _columnsPartnersCategories = new HashMap<String, TableInfo.Column>(5);
    _columnsPartnersCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("partnersComponentId", new TableInfo.Column("partnersComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersCategories = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysPartnersCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("partnersComponentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesPartnersCategories = new HashSet<TableInfo.Index>(2);
    _indicesPartnersCategories.add(new TableInfo.Index("index_partners_categories_id", false, Arrays.asList("id")));
    _indicesPartnersCategories.add(new TableInfo.Index("index_partners_categories_partnersComponentId", false, Arrays.asList("partnersComponentId")));
    final TableInfo _infoPartnersCategories = new TableInfo("partners_categories", _columnsPartnersCategories, _foreignKeysPartnersCategories, _indicesPartnersCategories);
    final TableInfo _existingPartnersCategories = TableInfo.read(db, "partners_categories");
    if (!_infoPartnersCategories.equals(_existingPartnersCategories)) {
      return new RoomOpenHelper.ValidationResult(false, "partners_categories(com.quaderel.data.database.model.partners.PartnersCategoryDB).\n"
              + " Expected:\n" + _infoPartnersCategories + "\n"
              + " Found:\n" + _existingPartnersCategories);
    }
    // 25 = 17 plain columns plus the 8-column picture_ group.
    final HashMap<String, TableInfo.Column> _columnsPartners = new HashMap<String, TableInfo.Column>(25);
    _columnsPartners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("partnersCategoryId", new TableInfo.Column("partnersCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // subname and description may be null here, but exhibitors declares both NOT NULL. The two
    // tables do not accept the same rows.
    _columnsPartners.put("subname", new TableInfo.Column("subname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("forLoggedContact", new TableInfo.Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("www", new TableInfo.Column("www", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("forLoggedSocialMedia", new TableInfo.Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPartners = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysPartners.add(new TableInfo.ForeignKey("partners_categories", "CASCADE", "NO ACTION", Arrays.asList("partnersCategoryId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesPartners = new HashSet<TableInfo.Index>(2);
    _indicesPartners.add(new TableInfo.Index("index_partners_id", false, Arrays.asList("id")));
    _indicesPartners.add(new TableInfo.Index("index_partners_partnersCategoryId", false, Arrays.asList("partnersCategoryId")));
    final TableInfo _infoPartners = new TableInfo("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners);
    final TableInfo _existingPartners = TableInfo.read(db, "partners");
    if (!_infoPartners.equals(_existingPartners)) {
      return new RoomOpenHelper.ValidationResult(false, "partners(com.quaderel.data.database.model.partners.PartnerDB).\n"
              + " Expected:\n" + _infoPartners + "\n"
              + " Found:\n" + _existingPartners);
    }
    // 16 = 8 plain columns plus the 8-column attachment_ group. Among the personal fields, only
    // firstName is NOT NULL here.
    final HashMap<String, TableInfo.Column> _columnsPartnerContactPersons = new HashMap<String, TableInfo.Column>(16);
    _columnsPartnerContactPersons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("partnerId", new TableInfo.Column("partnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerContactPersons = new HashSet<TableInfo.ForeignKey>(1);
    // Contact persons go with their partner through the cascade.
    _foreignKeysPartnerContactPersons.add(new TableInfo.ForeignKey("partners", "CASCADE", "NO ACTION", Arrays.asList("partnerId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesPartnerContactPersons = new HashSet<TableInfo.Index>(2);
    _indicesPartnerContactPersons.add(new TableInfo.Index("index_partner_contact_persons_id", false, Arrays.asList("id")));
    _indicesPartnerContactPersons.add(new TableInfo.Index("index_partner_contact_persons_partnerId", false, Arrays.asList("partnerId")));
    final TableInfo _infoPartnerContactPersons = new TableInfo("partner_contact_persons", _columnsPartnerContactPersons, _foreignKeysPartnerContactPersons, _indicesPartnerContactPersons);
    final TableInfo _existingPartnerContactPersons = TableInfo.read(db, "partner_contact_persons");
    if (!_infoPartnerContactPersons.equals(_existingPartnerContactPersons)) {
      return new RoomOpenHelper.ValidationResult(false, "partner_contact_persons(com.quaderel.data.database.model.partners.PartnerContactPersonDB).\n"
              + " Expected:\n" + _infoPartnerContactPersons + "\n"
              + " Found:\n" + _existingPartnerContactPersons);
    }
    // quiz_id is referenced with CASCADE by quiz_questions and quiz_results.
    final HashMap<String, TableInfo.Column> _columnsQuizzes = new HashMap<String, TableInfo.Column>(11);
    _columnsQuizzes.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // mode is TEXT in quizzes but INTEGER in quiz_questions and quiz_answers. The same name
    // carries different types.
    _columnsQuizzes.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("visibleResults", new TableInfo.Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("questionCounter", new TableInfo.Column("questionCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isLoginRequired", new TableInfo.Column("isLoginRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isFilled", new TableInfo.Column("isFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizzes = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysQuizzes.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesQuizzes = new HashSet<TableInfo.Index>(2);
    _indicesQuizzes.add(new TableInfo.Index("index_quizzes_quiz_id", false, Arrays.asList("quiz_id")));
    _indicesQuizzes.add(new TableInfo.Index("index_quizzes_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoQuizzes = new TableInfo("quizzes", _columnsQuizzes, _foreignKeysQuizzes, _indicesQuizzes);
    final TableInfo _existingQuizzes = TableInfo.read(db, "quizzes");
    if (!_infoQuizzes.equals(_existingQuizzes)) {
      return new RoomOpenHelper.ValidationResult(false, "quizzes(com.quaderel.data.database.model.quiz.QuizDB).\n"
              + " Expected:\n" + _infoQuizzes + "\n"
              + " Found:\n" + _existingQuizzes);
    }
    final HashMap<String, TableInfo.Column> _columnsQuizQuestions = new HashMap<String, TableInfo.Column>(5);
    _columnsQuizQuestions.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestions = new HashSet<TableInfo.ForeignKey>(1);
    // A question goes with its quiz.
    _foreignKeysQuizQuestions.add(new TableInfo.ForeignKey("quizzes", "CASCADE", "NO ACTION", Arrays.asList("quizId"), Arrays.asList("quiz_id")));
    final HashSet<TableInfo.Index> _indicesQuizQuestions = new HashSet<TableInfo.Index>(2);
    _indicesQuizQuestions.add(new TableInfo.Index("index_quiz_questions_quiz_question_id", false, Arrays.asList("quiz_question_id")));
    _indicesQuizQuestions.add(new TableInfo.Index("index_quiz_questions_quizId", false, Arrays.asList("quizId")));
    final TableInfo _infoQuizQuestions = new TableInfo("quiz_questions", _columnsQuizQuestions, _foreignKeysQuizQuestions, _indicesQuizQuestions);
    final TableInfo _existingQuizQuestions = TableInfo.read(db, "quiz_questions");
    if (!_infoQuizQuestions.equals(_existingQuizQuestions)) {
      return new RoomOpenHelper.ValidationResult(false, "quiz_questions(com.quaderel.data.database.model.quiz.QuizQuestionDB).\n"
              + " Expected:\n" + _infoQuizQuestions + "\n"
              + " Found:\n" + _existingQuizQuestions);
    }
    final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(6);
    _columnsQuizAnswers.put("quiz_answer_id", new TableInfo.Column("quiz_answer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(1);
    // quizQuestionId cascades from quiz_questions, which cascades from quizzes. Deleting a quiz
    // removes its questions, their answers and the responses to them.
    _foreignKeysQuizAnswers.add(new TableInfo.ForeignKey("quiz_questions", "CASCADE", "NO ACTION", Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
    final HashSet<TableInfo.Index> _indicesQuizAnswers = new HashSet<TableInfo.Index>(2);
    _indicesQuizAnswers.add(new TableInfo.Index("index_quiz_answers_quiz_answer_id", false, Arrays.asList("quiz_answer_id")));
    _indicesQuizAnswers.add(new TableInfo.Index("index_quiz_answers_quizQuestionId", false, Arrays.asList("quizQuestionId")));
    final TableInfo _infoQuizAnswers = new TableInfo("quiz_answers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
    final TableInfo _existingQuizAnswers = TableInfo.read(db, "quiz_answers");
    if (!_infoQuizAnswers.equals(_existingQuizAnswers)) {
      return new RoomOpenHelper.ValidationResult(false, "quiz_answers(com.quaderel.data.database.model.quiz.QuizAnswerDB).\n"
              + " Expected:\n" + _infoQuizAnswers + "\n"
              + " Found:\n" + _existingQuizAnswers);
    }
    final HashMap<String, TableInfo.Column> _columnsQuizResponses = new HashMap<String, TableInfo.Column>(3);
    // The key is (quizAnswerId, quizQuestionId): one response per answer per question. Deleting
    // either parent removes it, and text may be null.
    _columnsQuizResponses.put("quizAnswerId", new TableInfo.Column("quizAnswerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResponses.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResponses.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizResponses = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysQuizResponses.add(new TableInfo.ForeignKey("quiz_answers", "CASCADE", "NO ACTION", Arrays.asList("quizAnswerId"), Arrays.asList("quiz_answer_id")));
    _foreignKeysQuizResponses.add(new TableInfo.ForeignKey("quiz_questions", "CASCADE", "NO ACTION", Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
    final HashSet<TableInfo.Index> _indicesQuizResponses = new HashSet<TableInfo.Index>(2);
    _indicesQuizResponses.add(new TableInfo.Index("index_quiz_responses_quizAnswerId", false, Arrays.asList("quizAnswerId")));
    _indicesQuizResponses.add(new TableInfo.Index("index_quiz_responses_quizQuestionId", false, Arrays.asList("quizQuestionId")));
    final TableInfo _infoQuizResponses = new TableInfo("quiz_responses", _columnsQuizResponses, _foreignKeysQuizResponses, _indicesQuizResponses);
    final TableInfo _existingQuizResponses = TableInfo.read(db, "quiz_responses");
    if (!_infoQuizResponses.equals(_existingQuizResponses)) {
      return new RoomOpenHelper.ValidationResult(false, "quiz_responses(com.quaderel.data.database.model.quiz.QuizResponseDB).\n"
              + " Expected:\n" + _infoQuizResponses + "\n"
              + " Found:\n" + _existingQuizResponses);
    }
    final HashMap<String, TableInfo.Column> _columnsQuizResults = new HashMap<String, TableInfo.Column>(5);
    // quizId alone is the key, so there is one result per quiz, and it goes with the quiz.
    _columnsQuizResults.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("totalCorrectAnswers", new TableInfo.Column("totalCorrectAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("visibleResults", new TableInfo.Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizResults = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysQuizResults.add(new TableInfo.ForeignKey("quizzes", "CASCADE", "NO ACTION", Arrays.asList("quizId"), Arrays.asList("quiz_id")));
    final HashSet<TableInfo.Index> _indicesQuizResults = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoQuizResults = new TableInfo("quiz_results", _columnsQuizResults, _foreignKeysQuizResults, _indicesQuizResults);
    final TableInfo _existingQuizResults = TableInfo.read(db, "quiz_results");
    if (!_infoQuizResults.equals(_existingQuizResults)) {
      return new RoomOpenHelper.ValidationResult(false, "quiz_results(com.quaderel.data.database.model.quiz.QuizResultDB).\n"
              + " Expected:\n" + _infoQuizResults + "\n"
              + " Found:\n" + _existingQuizResults);
    }
    final HashMap<String, TableInfo.Column> _columnsResourceCategories = new HashMap<String, TableInfo.Column>(6);
    _columnsResourceCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // eventComponentId cascades from components, and resources cascade from this table in turn.
    _columnsResourceCategories.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAt and updatedAt are TEXT NOT NULL here.
    _columnsResourceCategories.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysResourceCategories = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysResourceCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesResourceCategories = new HashSet<TableInfo.Index>(2);
    _indicesResourceCategories.add(new TableInfo.Index("index_resource_categories_id", false, Arrays.asList("id")));
    _indicesResourceCategories.add(new TableInfo.Index("index_resource_categories_eventComponentId", false, Arrays.asList("eventComponentId")));
    final TableInfo _infoResourceCategories = new TableInfo("resource_categories", _columnsResourceCategories, _foreignKeysResourceCategories, _indicesResourceCategories);
    final TableInfo _existingResourceCategories = TableInfo.read(db, "resource_categories");
    if (!_infoResourceCategories.equals(_existingResourceCategories)) {
      return new RoomOpenHelper.ValidationResult(false, "resource_categories(com.quaderel.data.database.model.resources.ResourceCategoryDB).\n"
              + " Expected:\n" + _infoResourceCategories + "\n"
              + " Found:\n" + _existingResourceCategories);
    }
    final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(10);
    _columnsResources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("resourcesCategoryId", new TableInfo.Column("resourcesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // html, css and url are all nullable. Nothing in the schema ties which of them is filled to
    // resourceType.
    _columnsResources.put("html", new TableInfo.Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("css", new TableInfo.Column("css", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysResources.add(new TableInfo.ForeignKey("resource_categories", "CASCADE", "NO ACTION", Arrays.asList("resourcesCategoryId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(2);
    _indicesResources.add(new TableInfo.Index("index_resources_id", false, Arrays.asList("id")));
    _indicesResources.add(new TableInfo.Index("index_resources_resourcesCategoryId", false, Arrays.asList("resourcesCategoryId")));
    final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
    final TableInfo _existingResources = TableInfo.read(db, "resources");
    if (!_infoResources.equals(_existingResources)) {
      return new RoomOpenHelper.ValidationResult(false, "resources(com.quaderel.data.database.model.resources.ResourceDB).\n"
              + " Expected:\n" + _infoResources + "\n"
              + " Found:\n" + _existingResources);
    }
    // 39 = 23 plain columns plus the picture_ and vippicture_ groups of 8 columns each.
    final HashMap<String, TableInfo.Column> _columnsExhibitors = new HashMap<String, TableInfo.Column>(39);
    _columnsExhibitors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // subname, description, phone, email and www are NOT NULL here, unlike in partners.
    _columnsExhibitors.put("subname", new TableInfo.Column("subname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("forLoggedContact", new TableInfo.Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("www", new TableInfo.Column("www", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("forLoggedSocialMedia", new TableInfo.Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // name, subname and tags are read by exhibitors_fts. Renaming or dropping any of them breaks
    // that table's content link.
    _columnsExhibitors.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("videoCallUrl", new TableInfo.Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("promotionVideoUrl", new TableInfo.Column("promotionVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // soldOut is the only nullable INTEGER outside the two image groups.
    _columnsExhibitors.put("soldOut", new TableInfo.Column("soldOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_id", new TableInfo.Column("vippicture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_fileUrl", new TableInfo.Column("vippicture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_thumbnail200Url", new TableInfo.Column("vippicture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_thumbnail750Url", new TableInfo.Column("vippicture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_contentType", new TableInfo.Column("vippicture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_height", new TableInfo.Column("vippicture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_width", new TableInfo.Column("vippicture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vippicture_size", new TableInfo.Column("vippicture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitors = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysExhibitors.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesExhibitors = new HashSet<TableInfo.Index>(2);
    _indicesExhibitors.add(new TableInfo.Index("index_exhibitors_id", false, Arrays.asList("id")));
    _indicesExhibitors.add(new TableInfo.Index("index_exhibitors_eventComponentId", false, Arrays.asList("eventComponentId")));
    final TableInfo _infoExhibitors = new TableInfo("exhibitors", _columnsExhibitors, _foreignKeysExhibitors, _indicesExhibitors);
    final TableInfo _existingExhibitors = TableInfo.read(db, "exhibitors");
    if (!_infoExhibitors.equals(_existingExhibitors)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitors(com.quaderel.data.database.model.exhibitors.ExhibitorDB).\n"
              + " Expected:\n" + _infoExhibitors + "\n"
              + " Found:\n" + _existingExhibitors);
    }
    // The full-text check compares only the table name, this set of column names and the options
    // parsed from the create statement. Column types and NOT NULL inside the statement are not
    // part of the comparison.
    final HashSet<String> _columnsExhibitorsFts = new HashSet<String>(4);
    _columnsExhibitorsFts.add("name");
    _columnsExhibitorsFts.add("subname");
    _columnsExhibitorsFts.add("tags");
    // An FTS4 table with content=`exhibitors` keeps no copy of the text. It reads name, subname
    // and tags from exhibitors, so those three columns must keep exactly these names there. Naming
    // a different content table changes the parsed options and fails validation.
    final FtsTableInfo _infoExhibitorsFts = new FtsTableInfo("exhibitors_fts", _columnsExhibitorsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `exhibitors_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`exhibitors`)");
    // FtsTableInfo.read takes the virtual table's columns and its stored create statement. A
    // virtual table that does not exist reads back without columns and fails the comparison below.
    final FtsTableInfo _existingExhibitorsFts = FtsTableInfo.read(db, "exhibitors_fts");
    // Because this check follows the exhibitors one, a mismatch in the content table is reported
    // before any mismatch in the full-text table.
    if (!_infoExhibitorsFts.equals(_existingExhibitorsFts)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitors_fts(com.quaderel.data.database.model.exhibitors.ExhibitorFtsDB).\n"
              + " Expected:\n" + _infoExhibitorsFts + "\n"
              + " Found:\n" + _existingExhibitorsFts);
    }
    // 20 = 12 plain columns plus the 8-column attachment_ group. lastName, description, phone and
    // email are NOT NULL here, unlike in partner_contact_persons.
    final HashMap<String, TableInfo.Column> _columnsExhibitorContactPersons = new HashMap<String, TableInfo.Column>(20);
    _columnsExhibitorContactPersons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorContactPersons = new HashSet<TableInfo.ForeignKey>(1);
    // exhibitorId cascades from exhibitors. Deleting an exhibitor removes its contact persons and
    // its attachments.
    _foreignKeysExhibitorContactPersons.add(new TableInfo.ForeignKey("exhibitors", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesExhibitorContactPersons = new HashSet<TableInfo.Index>(2);
    _indicesExhibitorContactPersons.add(new TableInfo.Index("index_exhibitor_contact_persons_id", false, Arrays.asList("id")));
    _indicesExhibitorContactPersons.add(new TableInfo.Index("index_exhibitor_contact_persons_exhibitorId", false, Arrays.asList("exhibitorId")));
    final TableInfo _infoExhibitorContactPersons = new TableInfo("exhibitor_contact_persons", _columnsExhibitorContactPersons, _foreignKeysExhibitorContactPersons, _indicesExhibitorContactPersons);
    final TableInfo _existingExhibitorContactPersons = TableInfo.read(db, "exhibitor_contact_persons");
    if (!_infoExhibitorContactPersons.equals(_existingExhibitorContactPersons)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitor_contact_persons(com.quaderel.data.database.model.exhibitors.ExhibitorContactPersonDB).\n"
              + " Expected:\n" + _infoExhibitorContactPersons + "\n"
              + " Found:\n" + _existingExhibitorContactPersons);
    }
    // All six columns are NOT NULL, including contentType and size.
    final HashMap<String, TableInfo.Column> _columnsExhibitorAttachments = new HashMap<String, TableInfo.Column>(6);
    _columnsExhibitorAttachments.put("exhibitor_attachment_id", new TableInfo.Column("exhibitor_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorAttachments = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysExhibitorAttachments.add(new TableInfo.ForeignKey("exhibitors", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesExhibitorAttachments = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoExhibitorAttachments = new TableInfo("exhibitor_attachments", _columnsExhibitorAttachments, _foreignKeysExhibitorAttachments, _indicesExhibitorAttachments);
    final TableInfo _existingExhibitorAttachments = TableInfo.read(db, "exhibitor_attachments");
    if (!_infoExhibitorAttachments.equals(_existingExhibitorAttachments)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitor_attachments(com.quaderel.data.database.model.exhibitors.ExhibitorAttachmentDB).\n"
              + " Expected:\n" + _infoExhibitorAttachments + "\n"
              + " Found:\n" + _existingExhibitorAttachments);
    }
    final HashMap<String, TableInfo.Column> _columnsVenuesCategories = new HashMap<String, TableInfo.Column>(4);
    // venues_category_id is referenced by venues.venuesCategoryId with CASCADE, so removing a
    // category removes its venues.
    _columnsVenuesCategories.put("venues_category_id", new TableInfo.Column("venues_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysVenuesCategories = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysVenuesCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _indicesVenuesCategories = new HashSet<TableInfo.Index>(2);
    _indicesVenuesCategories.add(new TableInfo.Index("index_venues_categories_venues_category_id", false, Arrays.asList("venues_category_id")));
    _indicesVenuesCategories.add(new TableInfo.Index("index_venues_categories_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoVenuesCategories = new TableInfo("venues_categories", _columnsVenuesCategories, _foreignKeysVenuesCategories, _indicesVenuesCategories);
    final TableInfo _existingVenuesCategories = TableInfo.read(db, "venues_categories");
    if (!_infoVenuesCategories.equals(_existingVenuesCategories)) {
      return new RoomOpenHelper.ValidationResult(false, "venues_categories(com.quaderel.data.database.model.venues.VenuesCategoryDB).\n"
              + " Expected:\n" + _infoVenuesCategories + "\n"
              + " Found:\n" + _existingVenuesCategories);
    }
    // 22 = 12 plain columns, the 8-column image_ group and the two icon_ columns.
    final HashMap<String, TableInfo.Column> _columnsVenues = new HashMap<String, TableInfo.Column>(22);
    _columnsVenues.put("venue_id", new TableInfo.Column("venue_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venuesCategoryId", new TableInfo.Column("venuesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venue_name", new TableInfo.Column("venue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // latitude and longitude are TEXT NOT NULL, unlike events.lat and events.lon, which are REAL.
    _columnsVenues.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("pinHex", new TableInfo.Column("pinHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconHex", new TableInfo.Column("iconHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconBackgroundHex", new TableInfo.Column("iconBackgroundHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // deepLink is the only nullable plain column of venues, while notifications.deepLink is NOT
    // NULL.
    _columnsVenues.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // icon_uuid and icon_url are NOT NULL, the same shape as in components.
    _columnsVenues.put("icon_uuid", new TableInfo.Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysVenues = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysVenues.add(new TableInfo.ForeignKey("venues_categories", "CASCADE", "NO ACTION", Arrays.asList("venuesCategoryId"), Arrays.asList("venues_category_id")));
    final HashSet<TableInfo.Index> _indicesVenues = new HashSet<TableInfo.Index>(2);
    _indicesVenues.add(new TableInfo.Index("index_venues_venue_id", false, Arrays.asList("venue_id")));
    _indicesVenues.add(new TableInfo.Index("index_venues_venuesCategoryId", false, Arrays.asList("venuesCategoryId")));
    final TableInfo _infoVenues = new TableInfo("venues", _columnsVenues, _foreignKeysVenues, _indicesVenues);
    final TableInfo _existingVenues = TableInfo.read(db, "venues");
    if (!_infoVenues.equals(_existingVenues)) {
      return new RoomOpenHelper.ValidationResult(false, "venues(com.quaderel.data.database.model.venues.VenueDB).\n"
              + " Expected:\n" + _infoVenues + "\n"
              + " Found:\n" + _existingVenues);
    }
    // This call runs only after every table above has matched. If it fails, its result is returned
    // unchanged, so its message reaches the caller only when all the per-table checks passed.
    final RoomOpenHelper.ValidationResult _result = validateSchema(db);
    if (!_result.isValid) {
      return _result;
    }
    // A null message is paired only with a valid result.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
