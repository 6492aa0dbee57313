/*
 * Describes one Room database schema to the Room open helper: how to create every table, index,
 * full-text table and trigger, how to drop them all, and how to check that an opened file has the
 * expected layout. On a new file, createAllTables runs the CREATE statements and writes an
 * identity hash into room_master_table, then onCreate runs the registered create callbacks. Each
 * open goes through onOpen, which turns on SQLite foreign-key enforcement so the ON DELETE CASCADE
 * and NO ACTION rules take effect. Validation runs onValidateSchema over the core tables and then
 * the static validateSchema over the rest, stopping at the first mismatch. Around migrations,
 * onPreMigrate removes the exhibitor full-text sync triggers and onPostMigrate puts them back. The
 * only shared state is the database field, which the lifecycle methods use for callback lists and
 * connection setup.
 */
package app.database.schema;

import android.support.v4.media.SharedHelpers;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import com.quaderel.data.database.RoomDB_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no schema state of its own. Everything it knows about the schema is written into its
 * methods as SQL text and as expected TableInfo objects, so the CREATE statements, the drop list
 * and the expected layouts must be edited together whenever a table changes.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database this delegate serves. onCreate, onOpen and dropAllTables read its create, open
   * and destructive callback lists through static accessors on RoomDB_Impl, and onOpen hands it
   * the opened connection and starts its invalidation tracker. It is set once in the constructor
   * and never reassigned.
   */
  public final RoomDB_Impl database;

  /**
   * Stores the database without checking it. The constructor does not touch the SQLite file; all
   * work happens later, when the open helper calls the lifecycle methods below.
   */
  public DatabaseSchemaDelegate(RoomDB_Impl database) {
    // Passes 97 to RoomOpenHelper.Delegate as the schema version this delegate describes. Any
    // change to the CREATE statements, the drop list or the expected layouts changes the schema
    // that this number and the identity hash in createAllTables stand for.
    super(97);
    this.database = database;
  }

  // Compares each table of the opened database with the schema the entities expect; stops at the first mismatch.
  public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase database) {
    // Each block below follows the same five steps. It fills a column map, a foreign-key set and
    // an index set, builds the expected TableInfo, reads the live table with TableInfo.read, and
    // compares the two with equals. A mismatch returns at once, so tables after the first failing
    // one are never read. The HashMap and HashSet capacities are only sizing hints and do not
    // affect the comparison. photo_booth_photos is checked first here, with 15 columns keyed by
    // photo_booth_photo_id.
    final HashMap<String, TableInfo.Column> _Columns = new HashMap<String, TableInfo.Column>(15);
    // Column arguments are: name, declared type, NOT NULL flag, 1-based primary-key position (0
    // means the column is not in the key), default value and origin. photo_booth_photo_id is at
    // position 1, matching PRIMARY KEY(`photo_booth_photo_id`) in createAllTables. Each default in
    // this schema is null, matching CREATE statements that have no DEFAULT clauses.
    _Columns.put("photo_booth_photo_id", new TableInfo.Column("photo_booth_photo_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // userId is TEXT because users.id is TEXT. It is NOT NULL, so every photo has an owner, and
    // the CASCADE key below removes the photo when that user row is deleted.
    _Columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The photo_booth_ group holds the picture inline. Unlike the image_ groups of other tables,
    // all eight of these columns are NOT NULL, so a photo row cannot be stored without a complete
    // file record: id, URL, both thumbnail URLs, content type, height, width and size.
    _Columns.put("photo_booth_id", new TableInfo.Column("photo_booth_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_fileUrl", new TableInfo.Column("photo_booth_fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_thumbnail200Url", new TableInfo.Column("photo_booth_thumbnail200Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_thumbnail750Url", new TableInfo.Column("photo_booth_thumbnail750Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_contentType", new TableInfo.Column("photo_booth_contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_height", new TableInfo.Column("photo_booth_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_width", new TableInfo.Column("photo_booth_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // photo_booth_size is REAL, like every size column in the attachment-style groups of this
    // schema, while height and width are INTEGER.
    _Columns.put("photo_booth_size", new TableInfo.Column("photo_booth_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // ForeignKey arguments are, in order: parent table, ON DELETE action, ON UPDATE action, child
    // columns and parent columns. Both keys here delete the photo when its user or its component
    // is deleted, and neither reacts to a change of the parent's key value.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys = new HashSet<TableInfo.ForeignKey>(2);
    _ForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _ForeignKeys.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    // Index arguments are name, unique flag and column list. All three indices are non-unique. The
    // file must hold indices with these exact names and columns, which createAllTables creates in
    // the same statement group as the table.
    final HashSet<TableInfo.Index> _Indices = new HashSet<TableInfo.Index>(3);
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_photo_booth_photo_id", false, Arrays.asList("photo_booth_photo_id")));
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_componentId", false, Arrays.asList("componentId")));
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_userId", false, Arrays.asList("userId")));
    // The expected layout bundles the table name with the three collections, so a single equals
    // call covers columns, foreign keys and indices together.
    final TableInfo _Info = new TableInfo("photo_booth_photos", _Columns, _ForeignKeys, _Indices);
    // TableInfo.read builds the same kind of object from the live file's metadata. A table that is
    // missing from the file yields an empty layout, which then fails the comparison.
    final TableInfo _ExistingInfo = TableInfo.read(database, "photo_booth_photos");
    // Map and set equality ignore insertion order, so the order of the put and add calls above
    // does not matter. Only names and attributes are compared.
    if (!_Info.equals(_ExistingInfo)) {
      // The message names the table, then the entity class in parentheses, then the expected and
      // found layouts on separate lines, so both layouts appear in the error text Room reports.
      return new RoomOpenHelper.ValidationResult(false, "photo_booth_photos(com.quaderel.data.database.model.privario.PrivaRioPhotoDB).\n"
          + " Expected:\n" + _Info + "\n" + " Found:\n" + _ExistingInfo);
    }
    // audio_visuals_categories has four required columns keyed by audio_visuals_category_id. Its
    // one foreign key cascades from components, and audio_visuals cascades from this table.
    // Deleting a component therefore removes its categories and then every audio_visuals row under
    // them.
    final HashMap<String, TableInfo.Column> _Columns1 = new HashMap<String, TableInfo.Column>(4);
    _Columns1.put("audio_visuals_category_id", new TableInfo.Column("audio_visuals_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns1.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns1.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns1.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys1 = new HashSet<TableInfo.ForeignKey>(1);
    // The child column componentId maps to components.component_id. Most tables in this schema use
    // this same parent key, which is why a single component deletion can reach so many tables.
    _ForeignKeys1.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices1 = new HashSet<TableInfo.Index>(2);
    // Both indices are non-unique single-column indices: one on the key, one on the foreign-key
    // column that cascades use to find child rows.
    _Indices1.add(new TableInfo.Index("index_audio_visuals_categories_audio_visuals_category_id", false, Arrays.asList("audio_visuals_category_id")));
    _Indices1.add(new TableInfo.Index("index_audio_visuals_categories_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info1 = new TableInfo("audio_visuals_categories", _Columns1, _ForeignKeys1, _Indices1);
    final TableInfo _ExistingInfo1 = TableInfo.read(database, "audio_visuals_categories");
    if (!_Info1.equals(_ExistingInfo1)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_visuals_categories(com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB).\n"
          + " Expected:\n" + _Info1 + "\n" + " Found:\n" + _ExistingInfo1);
    }
    // audio_visuals is keyed by audio_visual_id and hangs under a category through
    // jalveTecCategoryId. linkUrl and every audio_visual_attachment_ column are nullable, so a row
    // may have a link, an attachment, both or neither. The schema itself enforces none of these
    // combinations.
    final HashMap<String, TableInfo.Column> _Columns2 = new HashMap<String, TableInfo.Column>(14);
    _Columns2.put("audio_visual_id", new TableInfo.Column("audio_visual_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("jalveTecCategoryId", new TableInfo.Column("jalveTecCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The attachment group uses the audio_visual_attachment_ prefix, not the attachment_ prefix of
    // user and speaker tables. Column names are compared exactly, so the prefix must match the
    // CREATE statement letter for letter.
    _Columns2.put("audio_visual_attachment_id", new TableInfo.Column("audio_visual_attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_fileUrl", new TableInfo.Column("audio_visual_attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_thumbnail200Url", new TableInfo.Column("audio_visual_attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_thumbnail750Url", new TableInfo.Column("audio_visual_attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_contentType", new TableInfo.Column("audio_visual_attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_height", new TableInfo.Column("audio_visual_attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_width", new TableInfo.Column("audio_visual_attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_size", new TableInfo.Column("audio_visual_attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys2 = new HashSet<TableInfo.ForeignKey>(1);
    // jalveTecCategoryId points at audio_visuals_category_id, and CASCADE deletes an entry when
    // its category goes. Example: deleting category 5, which owns entries 40 and 41, removes both
    // entries in the same statement, as long as foreign keys are enforced on the connection.
    _ForeignKeys2.add(new TableInfo.ForeignKey("audio_visuals_categories", "CASCADE", "NO ACTION", Arrays.asList("jalveTecCategoryId"), Arrays.asList("audio_visuals_category_id")));
    final HashSet<TableInfo.Index> _Indices2 = new HashSet<TableInfo.Index>(2);
    _Indices2.add(new TableInfo.Index("index_audio_visuals_audio_visual_id", false, Arrays.asList("audio_visual_id")));
    _Indices2.add(new TableInfo.Index("index_audio_visuals_jalveTecCategoryId", false, Arrays.asList("jalveTecCategoryId")));
    final TableInfo _Info2 = new TableInfo("audio_visuals", _Columns2, _ForeignKeys2, _Indices2);
    final TableInfo _ExistingInfo2 = TableInfo.read(database, "audio_visuals");
    if (!_Info2.equals(_ExistingInfo2)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_visuals(com.quaderel.data.database.model.jalvetec.AudioVisualDB).\n"
          + " Expected:\n" + _Info2 + "\n" + " Found:\n" + _ExistingInfo2);
    }
    // social_media_news is keyed by social_media_news_id and attached to a channel through
    // channelId. createdAt is INTEGER here, while inbox_messages stores createdAt as TEXT, so the
    // same column name does not mean the same type across tables.
    final HashMap<String, TableInfo.Column> _Columns3 = new HashMap<String, TableInfo.Column>(16);
    _Columns3.put("social_media_news_id", new TableInfo.Column("social_media_news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // remoteUrl and the whole image_ group are optional. title, message, uuid, type, createdAt and
    // channelId must always be present.
    _Columns3.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys3 = new HashSet<TableInfo.ForeignKey>(1);
    // News rows cascade from social_media_channel, which itself cascades from components. On
    // delete this gives the chain component → channel → news.
    _ForeignKeys3.add(new TableInfo.ForeignKey("social_media_channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("social_media_channel_id")));
    // The channelId index lets the cascade from a deleted channel find its news rows without
    // scanning the whole table.
    final HashSet<TableInfo.Index> _Indices3 = new HashSet<TableInfo.Index>(2);
    _Indices3.add(new TableInfo.Index("index_social_media_news_social_media_news_id", false, Arrays.asList("social_media_news_id")));
    _Indices3.add(new TableInfo.Index("index_social_media_news_channelId", false, Arrays.asList("channelId")));
    final TableInfo _Info3 = new TableInfo("social_media_news", _Columns3, _ForeignKeys3, _Indices3);
    final TableInfo _ExistingInfo3 = TableInfo.read(database, "social_media_news");
    if (!_Info3.equals(_ExistingInfo3)) {
      return new RoomOpenHelper.ValidationResult(false, "social_media_news(com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB).\n"
          + " Expected:\n" + _Info3 + "\n" + " Found:\n" + _ExistingInfo3);
    }
    // social_media_channel has four required columns. It is checked after social_media_news even
    // though news refers to it; each check reads one table on its own, so the order of checks is
    // free.
    final HashMap<String, TableInfo.Column> _Columns4 = new HashMap<String, TableInfo.Column>(4);
    _Columns4.put("social_media_channel_id", new TableInfo.Column("social_media_channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns4.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns4.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys4 = new HashSet<TableInfo.ForeignKey>(1);
    // A channel belongs to exactly one component through the NOT NULL componentId and is removed
    // with it.
    _ForeignKeys4.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices4 = new HashSet<TableInfo.Index>(2);
    _Indices4.add(new TableInfo.Index("index_social_media_channel_social_media_channel_id", false, Arrays.asList("social_media_channel_id")));
    _Indices4.add(new TableInfo.Index("index_social_media_channel_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info4 = new TableInfo("social_media_channel", _Columns4, _ForeignKeys4, _Indices4);
    final TableInfo _ExistingInfo4 = TableInfo.read(database, "social_media_channel");
    if (!_Info4.equals(_ExistingInfo4)) {
      return new RoomOpenHelper.ValidationResult(false, "social_media_channel(com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB).\n"
          + " Expected:\n" + _Info4 + "\n" + " Found:\n" + _ExistingInfo4);
    }
    // meeting_sessions keeps its day inline in the day_ columns: day_event_day_id, day_eventId and
    // day_date. day_event_day_id has no foreign key to event_days, so deleting an event day does
    // not remove meeting sessions. Only the component key can remove them.
    final HashMap<String, TableInfo.Column> _Columns5 = new HashMap<String, TableInfo.Column>(11);
    _Columns5.put("meeting_session_id", new TableInfo.Column("meeting_session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // startTime, endTime and timePeriod are three required INTEGER columns stored side by side.
    // The schema holds them without any constraint that ties one to the others.
    _Columns5.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // places is a single required TEXT value that holds all places for the session, not a link to
    // a separate table.
    _Columns5.put("places", new TableInfo.Column("places", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("day_event_day_id", new TableInfo.Column("day_event_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("day_eventId", new TableInfo.Column("day_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys5 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys5.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices5 = new HashSet<TableInfo.Index>(2);
    _Indices5.add(new TableInfo.Index("index_meeting_sessions_meeting_session_id", false, Arrays.asList("meeting_session_id")));
    _Indices5.add(new TableInfo.Index("index_meeting_sessions_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info5 = new TableInfo("meeting_sessions", _Columns5, _ForeignKeys5, _Indices5);
    final TableInfo _ExistingInfo5 = TableInfo.read(database, "meeting_sessions");
    if (!_Info5.equals(_ExistingInfo5)) {
      return new RoomOpenHelper.ValidationResult(false, "meeting_sessions(com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB).\n"
          + " Expected:\n" + _Info5 + "\n" + " Found:\n" + _ExistingInfo5);
    }
    // bm_meetings is keyed by meeting_id and has four foreign keys, all ON DELETE CASCADE. A
    // meeting row disappears when its component, its meeting session, its sender or its recipient
    // is deleted.
    final HashMap<String, TableInfo.Column> _Columns6 = new HashMap<String, TableInfo.Column>(15);
    _Columns6.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // meetingSessionId is nullable. A NULL child value is never checked against its parent, so a
    // meeting need not belong to any meeting session. Such a meeting is removed only through its
    // component or either user.
    _Columns6.put("meetingSessionId", new TableInfo.Column("meetingSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // startTimestamp, endTimestamp, message, customPlaceName and the place_ group are optional.
    // status and pelraVanType are the required descriptive fields.
    _Columns6.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("customPlaceName", new TableInfo.Column("customPlaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("pelraVanType", new TableInfo.Column("pelraVanType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The place_ group (id, title, priority, colorHex) is stored inline and is fully nullable, so
    // a meeting may have no place or only the free customPlaceName.
    _Columns6.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_title", new TableInfo.Column("place_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_priority", new TableInfo.Column("place_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_colorHex", new TableInfo.Column("place_colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The set holds four keys. The two that target users.id differ in their child column (toUserId
    // and fromUserId), and ForeignKey equality includes the child columns, so the two are separate
    // elements rather than duplicates.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys6 = new HashSet<TableInfo.ForeignKey>(4);
    _ForeignKeys6.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    _ForeignKeys6.add(new TableInfo.ForeignKey("meeting_sessions", "CASCADE", "NO ACTION", Arrays.asList("meetingSessionId"), Arrays.asList("meeting_session_id")));
    _ForeignKeys6.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("toUserId"), Arrays.asList("id")));
    _ForeignKeys6.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("fromUserId"), Arrays.asList("id")));
    // Only meeting_id and meetingSessionId are indexed. fromUserId, toUserId and componentId have
    // keys but no index in this layout, and an index added to the CREATE statement without adding
    // it here would fail this check.
    final HashSet<TableInfo.Index> _Indices6 = new HashSet<TableInfo.Index>(2);
    _Indices6.add(new TableInfo.Index("index_bm_meetings_meeting_id", false, Arrays.asList("meeting_id")));
    _Indices6.add(new TableInfo.Index("index_bm_meetings_meetingSessionId", false, Arrays.asList("meetingSessionId")));
    final TableInfo _Info6 = new TableInfo("bm_meetings", _Columns6, _ForeignKeys6, _Indices6);
    final TableInfo _ExistingInfo6 = TableInfo.read(database, "bm_meetings");
    if (!_Info6.equals(_ExistingInfo6)) {
      return new RoomOpenHelper.ValidationResult(false, "bm_meetings(com.quaderel.data.database.model.pelravan.PelraVanMeetingDB).\n"
          + " Expected:\n" + _Info6 + "\n" + " Found:\n" + _ExistingInfo6);
    }
    // interactive_maps is keyed by interactive_map_id and owned by a component. The eight image_
    // columns are all nullable, so a map row can be stored without an image.
    final HashMap<String, TableInfo.Column> _Columns7 = new HashMap<String, TableInfo.Column>(12);
    _Columns7.put("interactive_map_id", new TableInfo.Column("interactive_map_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // name and order are required. order, like every order column here, is an ordinary INTEGER
    // column compared by name alone.
    _Columns7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys7 = new HashSet<TableInfo.ForeignKey>(1);
    // The component key starts the chain map → location → shape, and map → location → exhibitor
    // link, that cascades when a component is deleted.
    _ForeignKeys7.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices7 = new HashSet<TableInfo.Index>(2);
    _Indices7.add(new TableInfo.Index("index_interactive_maps_interactive_map_id", false, Arrays.asList("interactive_map_id")));
    _Indices7.add(new TableInfo.Index("index_interactive_maps_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info7 = new TableInfo("interactive_maps", _Columns7, _ForeignKeys7, _Indices7);
    final TableInfo _ExistingInfo7 = TableInfo.read(database, "interactive_maps");
    if (!_Info7.equals(_ExistingInfo7)) {
      return new RoomOpenHelper.ValidationResult(false, "interactive_maps(com.quaderel.data.database.model.interactivemap.InteractiveMapDB).\n"
          + " Expected:\n" + _Info7 + "\n" + " Found:\n" + _ExistingInfo7);
    }
    // interactive_map_locations has three required columns. Locations cascade from
    // interactive_maps and are in turn the parent of interactive_map_shapes and of the
    // location–exhibitor join, so removing a map clears its locations, their shapes and their
    // exhibitor links.
    final HashMap<String, TableInfo.Column> _Columns8 = new HashMap<String, TableInfo.Column>(3);
    _Columns8.put("interactive_map_location_id", new TableInfo.Column("interactive_map_location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns8.put("interactiveMapId", new TableInfo.Column("interactiveMapId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys8 = new HashSet<TableInfo.ForeignKey>(1);
    // interactiveMapId is NOT NULL, so every location belongs to one map; there are no
    // free-standing locations.
    _ForeignKeys8.add(new TableInfo.ForeignKey("interactive_maps", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapId"), Arrays.asList("interactive_map_id")));
    final HashSet<TableInfo.Index> _Indices8 = new HashSet<TableInfo.Index>(2);
    _Indices8.add(new TableInfo.Index("index_interactive_map_locations_interactive_map_location_id", false, Arrays.asList("interactive_map_location_id")));
    _Indices8.add(new TableInfo.Index("index_interactive_map_locations_interactiveMapId", false, Arrays.asList("interactiveMapId")));
    final TableInfo _Info8 = new TableInfo("interactive_map_locations", _Columns8, _ForeignKeys8, _Indices8);
    final TableInfo _ExistingInfo8 = TableInfo.read(database, "interactive_map_locations");
    if (!_Info8.equals(_ExistingInfo8)) {
      return new RoomOpenHelper.ValidationResult(false, "interactive_map_locations(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB).\n"
          + " Expected:\n" + _Info8 + "\n" + " Found:\n" + _ExistingInfo8);
    }
    // interactive_map_shapes requires type, color, thickness and isTransparent. angle, points and
    // the center_, size_ and radius_ pairs are all nullable, so a row may leave any of these
    // geometry columns empty.
    final HashMap<String, TableInfo.Column> _Columns9 = new HashMap<String, TableInfo.Column>(14);
    _Columns9.put("interactive_map_shape_id", new TableInfo.Column("interactive_map_shape_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("thickness", new TableInfo.Column("thickness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("angle", new TableInfo.Column("angle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("isTransparent", new TableInfo.Column("isTransparent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // points is one nullable TEXT column holding all points of a shape in a single value, while
    // the center, size and radius values are stored as separate REAL x/y columns.
    _Columns9.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("center_x", new TableInfo.Column("center_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("center_y", new TableInfo.Column("center_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("size_x", new TableInfo.Column("size_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("size_y", new TableInfo.Column("size_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("radius_x", new TableInfo.Column("radius_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("radius_y", new TableInfo.Column("radius_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys9 = new HashSet<TableInfo.ForeignKey>(1);
    // Shapes cascade from their location. Deleting location 9 removes every shape whose
    // interactiveMapLocationId is 9.
    _ForeignKeys9.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));
    final HashSet<TableInfo.Index> _Indices9 = new HashSet<TableInfo.Index>(2);
    _Indices9.add(new TableInfo.Index("index_interactive_map_shapes_interactive_map_shape_id", false, Arrays.asList("interactive_map_shape_id")));
    _Indices9.add(new TableInfo.Index("index_interactive_map_shapes_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));
    final TableInfo _Info9 = new TableInfo("interactive_map_shapes", _Columns9, _ForeignKeys9, _Indices9);
    final TableInfo _ExistingInfo9 = TableInfo.read(database, "interactive_map_shapes");
    if (!_Info9.equals(_ExistingInfo9)) {
      return new RoomOpenHelper.ValidationResult(false, "interactive_map_shapes(com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB).\n"
          + " Expected:\n" + _Info9 + "\n" + " Found:\n" + _ExistingInfo9);
    }
    // interactive_map_location_exhibitor_join is a pure link table whose primary key is both
    // columns. exhibitorId has position 1 and interactiveMapLocationId position 2, matching
    // PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`) in the CREATE statement. The put
    // order here is reversed, which is harmless because only the position values are compared.
    final HashMap<String, TableInfo.Column> _Columns10 = new HashMap<String, TableInfo.Column>(2);
    _Columns10.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns10.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys10 = new HashSet<TableInfo.ForeignKey>(2);
    _ForeignKeys10.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));
    // exhibitorId references exhibitors.id with CASCADE, so a link row vanishes with either its
    // exhibitor or its location. The same pair cannot be linked twice, because the pair is the
    // primary key.
    _ForeignKeys10.add(new TableInfo.ForeignKey("exhibitors", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    // Each column has its own index, so the table can be searched from the exhibitor side or from
    // the location side.
    final HashSet<TableInfo.Index> _Indices10 = new HashSet<TableInfo.Index>(2);
    _Indices10.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
    _Indices10.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));
    final TableInfo _Info10 = new TableInfo("interactive_map_location_exhibitor_join", _Columns10, _ForeignKeys10, _Indices10);
    final TableInfo _ExistingInfo10 = TableInfo.read(database, "interactive_map_location_exhibitor_join");
    if (!_Info10.equals(_ExistingInfo10)) {
      return new RoomOpenHelper.ValidationResult(false, "interactive_map_location_exhibitor_join(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB).\n"
          + " Expected:\n" + _Info10 + "\n" + " Found:\n" + _ExistingInfo10);
    }
    // banners is keyed by banner_id and owned by a component. eventId is NOT NULL but has no
    // foreign key, so banners are not removed through events directly, only through the component
    // cascade.
    final HashMap<String, TableInfo.Column> _Columns11 = new HashMap<String, TableInfo.Column>(16);
    _Columns11.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // targetComponentId is nullable and indexed but has no foreign key. It can name a component
    // that no longer exists without any constraint error.
    _Columns11.put("targetComponentId", new TableInfo.Column("targetComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // placement and redirectUrl are both required TEXT columns, so every banner row must supply
    // them. The image_ group is fully optional.
    _Columns11.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys11 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys11.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    // Three indices are expected: the key, the owning component and the unconstrained target
    // component.
    final HashSet<TableInfo.Index> _Indices11 = new HashSet<TableInfo.Index>(3);
    _Indices11.add(new TableInfo.Index("index_banners_banner_id", false, Arrays.asList("banner_id")));
    _Indices11.add(new TableInfo.Index("index_banners_componentId", false, Arrays.asList("componentId")));
    _Indices11.add(new TableInfo.Index("index_banners_targetComponentId", false, Arrays.asList("targetComponentId")));
    final TableInfo _Info11 = new TableInfo("banners", _Columns11, _ForeignKeys11, _Indices11);
    final TableInfo _ExistingInfo11 = TableInfo.read(database, "banners");
    if (!_Info11.equals(_ExistingInfo11)) {
      return new RoomOpenHelper.ValidationResult(false, "banners(com.quaderel.data.database.model.banner.BannerDB).\n"
          + " Expected:\n" + _Info11 + "\n" + " Found:\n" + _ExistingInfo11);
    }
    // check_in_users is a user table separate from users, with a TEXT id and no foreign keys or
    // indices. The live table must declare no foreign keys either, because an empty expected set
    // only equals an empty live set.
    final HashMap<String, TableInfo.Column> _Columns12 = new HashMap<String, TableInfo.Column>(16);
    _Columns12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // qrCode and groupTags are required TEXT values, while position, company and the attachment_
    // group are optional.
    _Columns12.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("groupTags", new TableInfo.Column("groupTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys12 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _Indices12 = new HashSet<TableInfo.Index>(0);
    final TableInfo _Info12 = new TableInfo("check_in_users", _Columns12, _ForeignKeys12, _Indices12);
    final TableInfo _ExistingInfo12 = TableInfo.read(database, "check_in_users");
    if (!_Info12.equals(_ExistingInfo12)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_users(com.quaderel.data.database.model.checkin.CheckInUserDB).\n"
          + " Expected:\n" + _Info12 + "\n" + " Found:\n" + _ExistingInfo12);
    }
    // check_in_event_tickets is keyed by checkInEventTicketId. eventTicketAddons is one required
    // TEXT column, not a child table. userId is nullable, so a ticket may exist with no check-in
    // user, and a NULL userId is not checked against check_in_users.
    final HashMap<String, TableInfo.Column> _Columns13 = new HashMap<String, TableInfo.Column>(11);
    _Columns13.put("checkInEventTicketId", new TableInfo.Column("checkInEventTicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("eventTicketName", new TableInfo.Column("eventTicketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("eventTicketAddons", new TableInfo.Column("eventTicketAddons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The badge_ group (id, first name, last name, position, company) is inline and fully
    // nullable, so a ticket may carry no badge data.
    _Columns13.put("badge_id", new TableInfo.Column("badge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_firstName", new TableInfo.Column("badge_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_lastName", new TableInfo.Column("badge_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_position", new TableInfo.Column("badge_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_company", new TableInfo.Column("badge_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys13 = new HashSet<TableInfo.ForeignKey>(1);
    // A ticket cascades from its check_in_users row. Example: deleting user "u1", who holds
    // tickets 7 and 8, removes both ticket rows, while tickets whose userId is NULL stay.
    _ForeignKeys13.add(new TableInfo.ForeignKey("check_in_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices13 = new HashSet<TableInfo.Index>(1);
    // Only userId is indexed; the key column relies on the primary key alone.
    _Indices13.add(new TableInfo.Index("index_check_in_event_tickets_userId", false, Arrays.asList("userId")));
    final TableInfo _Info13 = new TableInfo("check_in_event_tickets", _Columns13, _ForeignKeys13, _Indices13);
    final TableInfo _ExistingInfo13 = TableInfo.read(database, "check_in_event_tickets");
    if (!_Info13.equals(_ExistingInfo13)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_event_tickets(com.quaderel.data.database.model.checkin.CheckInEventTicketDB).\n"
          + " Expected:\n" + _Info13 + "\n" + " Found:\n" + _ExistingInfo13);
    }
    // check_in_agenda_tickets follows the event ticket table but has ticketName in place of
    // eventTicketName and no addons column. It uses the same nullable userId and badge_ group.
    final HashMap<String, TableInfo.Column> _Columns14 = new HashMap<String, TableInfo.Column>(10);
    _Columns14.put("checkInAgendaTicketId", new TableInfo.Column("checkInAgendaTicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_id", new TableInfo.Column("badge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_firstName", new TableInfo.Column("badge_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_lastName", new TableInfo.Column("badge_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_position", new TableInfo.Column("badge_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_company", new TableInfo.Column("badge_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys14 = new HashSet<TableInfo.ForeignKey>(1);
    // Like the event tickets, agenda tickets cascade from check_in_users, so deleting one check-in
    // user clears both kinds of ticket for that user.
    _ForeignKeys14.add(new TableInfo.ForeignKey("check_in_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices14 = new HashSet<TableInfo.Index>(1);
    _Indices14.add(new TableInfo.Index("index_check_in_agenda_tickets_userId", false, Arrays.asList("userId")));
    final TableInfo _Info14 = new TableInfo("check_in_agenda_tickets", _Columns14, _ForeignKeys14, _Indices14);
    final TableInfo _ExistingInfo14 = TableInfo.read(database, "check_in_agenda_tickets");
    if (!_Info14.equals(_ExistingInfo14)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_agenda_tickets(com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB).\n"
          + " Expected:\n" + _Info14 + "\n" + " Found:\n" + _ExistingInfo14);
    }
    // user_tags is keyed by user_tag_id and tied to events directly by eventId with CASCADE, not
    // through components. Deleting an event removes its tags.
    final HashMap<String, TableInfo.Column> _Columns15 = new HashMap<String, TableInfo.Column>(5);
    _Columns15.put("user_tag_id", new TableInfo.Column("user_tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // colorHex is required free TEXT with no format constraint in the schema. priority is a
    // required INTEGER.
    _Columns15.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys15 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys15.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _Indices15 = new HashSet<TableInfo.Index>(2);
    // The eventId index is added before the key index; set equality ignores that order.
    _Indices15.add(new TableInfo.Index("index_user_tags_eventId", false, Arrays.asList("eventId")));
    _Indices15.add(new TableInfo.Index("index_user_tags_user_tag_id", false, Arrays.asList("user_tag_id")));
    final TableInfo _Info15 = new TableInfo("user_tags", _Columns15, _ForeignKeys15, _Indices15);
    final TableInfo _ExistingInfo15 = TableInfo.read(database, "user_tags");
    if (!_Info15.equals(_ExistingInfo15)) {
      return new RoomOpenHelper.ValidationResult(false, "user_tags(com.quaderel.data.database.model.user.UserTagDB).\n"
          + " Expected:\n" + _Info15 + "\n" + " Found:\n" + _ExistingInfo15);
    }
    // exhibitor_contact_users has 27 columns keyed by the TEXT exhibitor_contact_user_id. Only
    // that key, exhibitorId, firstName, lastName, showContactDetails and tags are NOT NULL; every
    // contact, profile and attachment_ column may be null. Rows cascade from exhibitors.
    final HashMap<String, TableInfo.Column> _Columns16 = new HashMap<String, TableInfo.Column>(27);
    _Columns16.put("exhibitor_contact_user_id", new TableInfo.Column("exhibitor_contact_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The five social columns here end in Profile, while lead_scans and user_details use Url
    // suffixes for similar data. Names must match each table's own CREATE statement exactly.
    _Columns16.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // showContactDetails is a required INTEGER flag, stored apart from the nullable phone and
    // email columns.
    _Columns16.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys16 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting an exhibitor removes its contact users along with its contact persons and
    // attachments, which cascade from the same parent.
    _ForeignKeys16.add(new TableInfo.ForeignKey("exhibitors", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices16 = new HashSet<TableInfo.Index>(2);
    _Indices16.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitor_contact_user_id", false, Arrays.asList("exhibitor_contact_user_id")));
    _Indices16.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitorId", false, Arrays.asList("exhibitorId")));
    final TableInfo _Info16 = new TableInfo("exhibitor_contact_users", _Columns16, _ForeignKeys16, _Indices16);
    final TableInfo _ExistingInfo16 = TableInfo.read(database, "exhibitor_contact_users");
    if (!_Info16.equals(_ExistingInfo16)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitor_contact_users(com.quaderel.data.database.model.exhibitors.ExhibitorContactUserDB).\n"
          + " Expected:\n" + _Info16 + "\n" + " Found:\n" + _ExistingInfo16);
    }
    // booking_reservations uses the snake_case column component_id as its child column, and its
    // foreign key maps component_id to components.component_id. All thirteen columns are NOT NULL,
    // including the inline day_, filter_ and place_ groups, so a reservation must carry every
    // part.
    final HashMap<String, TableInfo.Column> _Columns17 = new HashMap<String, TableInfo.Column>(13);
    _Columns17.put("booking_reservation_id", new TableInfo.Column("booking_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // booking_session_id and day_id are required INTEGER values with no foreign keys, so they are
    // not checked against any table.
    _Columns17.put("booking_session_id", new TableInfo.Column("booking_session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("time_start", new TableInfo.Column("time_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("time_end", new TableInfo.Column("time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("filter_name", new TableInfo.Column("filter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_buildingName", new TableInfo.Column("place_buildingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_roomName", new TableInfo.Column("place_roomName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys17 = new HashSet<TableInfo.ForeignKey>(1);
    // The single key cascades from components; deleting the component removes all of its
    // reservations.
    _ForeignKeys17.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("component_id"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices17 = new HashSet<TableInfo.Index>(2);
    _Indices17.add(new TableInfo.Index("index_booking_reservations_booking_reservation_id", false, Arrays.asList("booking_reservation_id")));
    _Indices17.add(new TableInfo.Index("index_booking_reservations_component_id", false, Arrays.asList("component_id")));
    final TableInfo _Info17 = new TableInfo("booking_reservations", _Columns17, _ForeignKeys17, _Indices17);
    final TableInfo _ExistingInfo17 = TableInfo.read(database, "booking_reservations");
    if (!_Info17.equals(_ExistingInfo17)) {
      return new RoomOpenHelper.ValidationResult(false, "booking_reservations(com.quaderel.data.database.model.booking.BookingReservationDB).\n"
          + " Expected:\n" + _Info17 + "\n" + " Found:\n" + _ExistingInfo17);
    }
    // event_coupons has no foreign keys and no indices. eventId is a plain NOT NULL column, so
    // coupons survive deletion of their event. expiresAt is stored as TEXT, not as an INTEGER
    // timestamp.
    final HashMap<String, TableInfo.Column> _Columns18 = new HashMap<String, TableInfo.Column>(15);
    _Columns18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // isUsed is a required INTEGER flag and qrCode a required TEXT value. The picture_ group is
    // optional.
    _Columns18.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Both sets are empty, so the live table must also have no foreign keys.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys18 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _Indices18 = new HashSet<TableInfo.Index>(0);
    final TableInfo _Info18 = new TableInfo("event_coupons", _Columns18, _ForeignKeys18, _Indices18);
    final TableInfo _ExistingInfo18 = TableInfo.read(database, "event_coupons");
    if (!_Info18.equals(_ExistingInfo18)) {
      return new RoomOpenHelper.ValidationResult(false, "event_coupons(com.quaderel.data.database.model.eventcoupon.EventCouponDB).\n"
          + " Expected:\n" + _Info18 + "\n" + " Found:\n" + _ExistingInfo18);
    }
    // event_coupon_categories has the same shape as event_coupons without expiresAt, isUsed and
    // qrCode, plus a required redeemedByExhibitorCount. It has no parent key itself, but it is the
    // parent of event_coupon_category_exhibitor_join.
    final HashMap<String, TableInfo.Column> _Columns19 = new HashMap<String, TableInfo.Column>(13);
    _Columns19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("redeemedByExhibitorCount", new TableInfo.Column("redeemedByExhibitorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys19 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _Indices19 = new HashSet<TableInfo.Index>(0);
    final TableInfo _Info19 = new TableInfo("event_coupon_categories", _Columns19, _ForeignKeys19, _Indices19);
    final TableInfo _ExistingInfo19 = TableInfo.read(database, "event_coupon_categories");
    if (!_Info19.equals(_ExistingInfo19)) {
      return new RoomOpenHelper.ValidationResult(false, "event_coupon_categories(com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB).\n"
          + " Expected:\n" + _Info19 + "\n" + " Found:\n" + _ExistingInfo19);
    }
    // event_coupon_category_exhibitor_join has a two-column key, with eventCouponCategoryId at
    // position 1 and exhibitorId at position 2, matching PRIMARY KEY(`eventCouponCategoryId`,
    // `exhibitorId`).
    final HashMap<String, TableInfo.Column> _Columns20 = new HashMap<String, TableInfo.Column>(2);
    _Columns20.put("eventCouponCategoryId", new TableInfo.Column("eventCouponCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns20.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys20 = new HashSet<TableInfo.ForeignKey>(2);
    _ForeignKeys20.add(new TableInfo.ForeignKey("event_coupon_categories", "CASCADE", "NO ACTION", Arrays.asList("eventCouponCategoryId"), Arrays.asList("id")));
    // The exhibitor key uses NO ACTION on delete, while the category key cascades. With foreign
    // keys enforced, deleting an exhibitor that still has rows here is rejected, so those rows
    // must be removed first; deleting a category removes its rows instead.
    _ForeignKeys20.add(new TableInfo.ForeignKey("exhibitors", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices20 = new HashSet<TableInfo.Index>(2);
    _Indices20.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_eventCouponCategoryId", false, Arrays.asList("eventCouponCategoryId")));
    _Indices20.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
    final TableInfo _Info20 = new TableInfo("event_coupon_category_exhibitor_join", _Columns20, _ForeignKeys20, _Indices20);
    final TableInfo _ExistingInfo20 = TableInfo.read(database, "event_coupon_category_exhibitor_join");
    if (!_Info20.equals(_ExistingInfo20)) {
      return new RoomOpenHelper.ValidationResult(false, "event_coupon_category_exhibitor_join(com.quaderel.data.database.model.eventcoupon.EventCouponCategoryExhibitorJoinDB).\n"
          + " Expected:\n" + _Info20 + "\n" + " Found:\n" + _ExistingInfo20);
    }
    // speaker_moderators has the key (userId, speakerId) in that position order, matching PRIMARY
    // KEY(`userId`, `speakerId`), while the CREATE statement lists speakerId as its first column.
    // Column order in the table does not affect the comparison; key positions do.
    final HashMap<String, TableInfo.Column> _Columns21 = new HashMap<String, TableInfo.Column>(2);
    _Columns21.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns21.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys21 = new HashSet<TableInfo.ForeignKey>(2);
    // Both keys are NO ACTION for delete and update. With foreign keys enforced, a user or speaker
    // that still has moderator rows cannot be deleted until those rows are removed.
    _ForeignKeys21.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _ForeignKeys21.add(new TableInfo.ForeignKey("speakers", "NO ACTION", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    final HashSet<TableInfo.Index> _Indices21 = new HashSet<TableInfo.Index>(2);
    _Indices21.add(new TableInfo.Index("index_speaker_moderators_speakerId", false, Arrays.asList("speakerId")));
    _Indices21.add(new TableInfo.Index("index_speaker_moderators_userId", false, Arrays.asList("userId")));
    final TableInfo _Info21 = new TableInfo("speaker_moderators", _Columns21, _ForeignKeys21, _Indices21);
    final TableInfo _ExistingInfo21 = TableInfo.read(database, "speaker_moderators");
    if (!_Info21.equals(_ExistingInfo21)) {
      return new RoomOpenHelper.ValidationResult(false, "speaker_moderators(com.quaderel.data.database.model.moderator.SpeakerModeratorDB).\n"
          + " Expected:\n" + _Info21 + "\n" + " Found:\n" + _ExistingInfo21);
    }
    // exhibitor_moderators has the same structure as speaker_moderators, with INTEGER exhibitorId
    // in place of TEXT speakerId. Moderator rows must be removed before the exhibitor or user they
    // point at.
    final HashMap<String, TableInfo.Column> _Columns22 = new HashMap<String, TableInfo.Column>(2);
    _Columns22.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns22.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys22 = new HashSet<TableInfo.ForeignKey>(2);
    // Neither key reacts to deletion, so these rows are never removed implicitly by any cascade in
    // the schema.
    _ForeignKeys22.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _ForeignKeys22.add(new TableInfo.ForeignKey("exhibitors", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices22 = new HashSet<TableInfo.Index>(2);
    _Indices22.add(new TableInfo.Index("index_exhibitor_moderators_exhibitorId", false, Arrays.asList("exhibitorId")));
    _Indices22.add(new TableInfo.Index("index_exhibitor_moderators_userId", false, Arrays.asList("userId")));
    final TableInfo _Info22 = new TableInfo("exhibitor_moderators", _Columns22, _ForeignKeys22, _Indices22);
    final TableInfo _ExistingInfo22 = TableInfo.read(database, "exhibitor_moderators");
    if (!_Info22.equals(_ExistingInfo22)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitor_moderators(com.quaderel.data.database.model.moderator.ExhibitorModeratorDB).\n"
          + " Expected:\n" + _Info22 + "\n" + " Found:\n" + _ExistingInfo22);
    }
    // event_badge_configs has 25 columns keyed by event_badge_config_id and cascades from events.
    // Only topText and bottomText are nullable; every font size, font style and visibility flag is
    // NOT NULL, so a config row must be complete.
    final HashMap<String, TableInfo.Column> _Columns23 = new HashMap<String, TableInfo.Column>(25);
    _Columns23.put("event_badge_config_id", new TableInfo.Column("event_badge_config_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // printerDeviceName and printerLabelSize are required TEXT values, and automaticPrinting is a
    // required INTEGER flag.
    _Columns23.put("printerDeviceName", new TableInfo.Column("printerDeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("printerLabelSize", new TableInfo.Column("printerLabelSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("automaticPrinting", new TableInfo.Column("automaticPrinting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("topText", new TableInfo.Column("topText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("topTextFontSize", new TableInfo.Column("topTextFontSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("topTextFontStyle", new TableInfo.Column("topTextFontStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("bottomText", new TableInfo.Column("bottomText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("bottomTextSize", new TableInfo.Column("bottomTextSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("bottomTextStyle", new TableInfo.Column("bottomTextStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userNameFontSize", new TableInfo.Column("userNameFontSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userNameFontStyle", new TableInfo.Column("userNameFontStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userPositionFontSize", new TableInfo.Column("userPositionFontSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userPositionFontStyle", new TableInfo.Column("userPositionFontStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userCompanyFontSize", new TableInfo.Column("userCompanyFontSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userCompanyFontStyle", new TableInfo.Column("userCompanyFontStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("qrCodeSize", new TableInfo.Column("qrCodeSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // updatedAt is TEXT here, while quizzes.updatedAt is INTEGER. Check each table's own declared
    // type before changing either.
    _Columns23.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The six flags from isEnabled to qrCodeVisible are separate required INTEGER columns, one per
    // item on the badge.
    _Columns23.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userPositionVisible", new TableInfo.Column("userPositionVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userCompanyVisible", new TableInfo.Column("userCompanyVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userFirstNameVisible", new TableInfo.Column("userFirstNameVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userLastNameVisible", new TableInfo.Column("userLastNameVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("qrCodeVisible", new TableInfo.Column("qrCodeVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys23 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys23.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _Indices23 = new HashSet<TableInfo.Index>(2);
    _Indices23.add(new TableInfo.Index("index_event_badge_configs_event_badge_config_id", false, Arrays.asList("event_badge_config_id")));
    _Indices23.add(new TableInfo.Index("index_event_badge_configs_eventId", false, Arrays.asList("eventId")));
    final TableInfo _Info23 = new TableInfo("event_badge_configs", _Columns23, _ForeignKeys23, _Indices23);
    final TableInfo _ExistingInfo23 = TableInfo.read(database, "event_badge_configs");
    if (!_Info23.equals(_ExistingInfo23)) {
      return new RoomOpenHelper.ValidationResult(false, "event_badge_configs(com.quaderel.data.database.model.checkin.EventBadgeConfigDB).\n"
          + " Expected:\n" + _Info23 + "\n" + " Found:\n" + _ExistingInfo23);
    }
    // event_addons is keyed by id and cascades from event_ticket_reservations through
    // eventTicketReservationId. That parent has no foreign keys of its own, so addons go only when
    // their reservation row is deleted directly.
    final HashMap<String, TableInfo.Column> _Columns24 = new HashMap<String, TableInfo.Column>(3);
    _Columns24.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns24.put("eventTicketReservationId", new TableInfo.Column("eventTicketReservationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns24.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys24 = new HashSet<TableInfo.ForeignKey>(1);
    // The parent column is event_ticket_reservation_id, the reservation table's primary key.
    _ForeignKeys24.add(new TableInfo.ForeignKey("event_ticket_reservations", "CASCADE", "NO ACTION", Arrays.asList("eventTicketReservationId"), Arrays.asList("event_ticket_reservation_id")));
    final HashSet<TableInfo.Index> _Indices24 = new HashSet<TableInfo.Index>(2);
    _Indices24.add(new TableInfo.Index("index_event_addons_id", false, Arrays.asList("id")));
    _Indices24.add(new TableInfo.Index("index_event_addons_eventTicketReservationId", false, Arrays.asList("eventTicketReservationId")));
    final TableInfo _Info24 = new TableInfo("event_addons", _Columns24, _ForeignKeys24, _Indices24);
    final TableInfo _ExistingInfo24 = TableInfo.read(database, "event_addons");
    if (!_Info24.equals(_ExistingInfo24)) {
      return new RoomOpenHelper.ValidationResult(false, "event_addons(com.quaderel.data.database.model.ticket.EventAddonDB).\n"
          + " Expected:\n" + _Info24 + "\n" + " Found:\n" + _ExistingInfo24);
    }
    // meeting_filter_groups cascades from events and is the parent of meeting_filter_tags and
    // meeting_filter_groups_component_joins. Deleting an event therefore clears the groups, their
    // tags and their component links. Only eventId is indexed.
    final HashMap<String, TableInfo.Column> _Columns25 = new HashMap<String, TableInfo.Column>(8);
    _Columns25.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // multiChoice, required and questionVisible are required INTEGER flags; question is required
    // TEXT.
    _Columns25.put("multiChoice", new TableInfo.Column("multiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("questionVisible", new TableInfo.Column("questionVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys25 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys25.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _Indices25 = new HashSet<TableInfo.Index>(1);
    _Indices25.add(new TableInfo.Index("index_meeting_filter_groups_eventId", false, Arrays.asList("eventId")));
    final TableInfo _Info25 = new TableInfo("meeting_filter_groups", _Columns25, _ForeignKeys25, _Indices25);
    final TableInfo _ExistingInfo25 = TableInfo.read(database, "meeting_filter_groups");
    if (!_Info25.equals(_ExistingInfo25)) {
      return new RoomOpenHelper.ValidationResult(false, "meeting_filter_groups(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB).\n"
          + " Expected:\n" + _Info25 + "\n" + " Found:\n" + _ExistingInfo25);
    }
    // meeting_filter_tags belong to a group through pelraVanFilterGroupId with CASCADE. The tag
    // also stores eventId and groupOrder as plain NOT NULL columns with no keys, so they are not
    // checked against events or against the group row.
    final HashMap<String, TableInfo.Column> _Columns26 = new HashMap<String, TableInfo.Column>(8);
    _Columns26.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("groupOrder", new TableInfo.Column("groupOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // hex is a required TEXT color value and selected a required INTEGER flag.
    _Columns26.put("hex", new TableInfo.Column("hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys26 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys26.add(new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices26 = new HashSet<TableInfo.Index>(1);
    _Indices26.add(new TableInfo.Index("index_meeting_filter_tags_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));
    final TableInfo _Info26 = new TableInfo("meeting_filter_tags", _Columns26, _ForeignKeys26, _Indices26);
    final TableInfo _ExistingInfo26 = TableInfo.read(database, "meeting_filter_tags");
    if (!_Info26.equals(_ExistingInfo26)) {
      return new RoomOpenHelper.ValidationResult(false, "meeting_filter_tags(com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB).\n"
          + " Expected:\n" + _Info26 + "\n" + " Found:\n" + _ExistingInfo26);
    }
    // meeting_filter_groups_component_joins links filter groups to components. Both foreign keys
    // cascade, so a link row goes when either side is deleted, and each side has its own index.
    final HashMap<String, TableInfo.Column> _Columns27 = new HashMap<String, TableInfo.Column>(2);
    // The key is (pelraVanFilterGroupId, componentId).
    _Columns27.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns27.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys27 = new HashSet<TableInfo.ForeignKey>(2);
    // The group key targets meeting_filter_groups.id and the component key targets
    // components.component_id.
    _ForeignKeys27.add(new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")));
    _ForeignKeys27.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices27 = new HashSet<TableInfo.Index>(2);
    _Indices27.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));
    _Indices27.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info27 = new TableInfo("meeting_filter_groups_component_joins", _Columns27, _ForeignKeys27, _Indices27);
    final TableInfo _ExistingInfo27 = TableInfo.read(database, "meeting_filter_groups_component_joins");
    if (!_Info27.equals(_ExistingInfo27)) {
      return new RoomOpenHelper.ValidationResult(false, "meeting_filter_groups_component_joins(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB).\n"
          + " Expected:\n" + _Info27 + "\n" + " Found:\n" + _ExistingInfo27);
    }
    // forms is keyed by id and owned by a component. jsonConfig is a required TEXT value and
    // completed a required INTEGER flag; subtitle is the only nullable column.
    final HashMap<String, TableInfo.Column> _Columns28 = new HashMap<String, TableInfo.Column>(7);
    _Columns28.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("jsonConfig", new TableInfo.Column("jsonConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys28 = new HashSet<TableInfo.ForeignKey>(1);
    // Forms cascade from components, so a component deletion removes them together with its other
    // feature rows.
    _ForeignKeys28.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices28 = new HashSet<TableInfo.Index>(2);
    _Indices28.add(new TableInfo.Index("index_forms_id", false, Arrays.asList("id")));
    _Indices28.add(new TableInfo.Index("index_forms_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info28 = new TableInfo("forms", _Columns28, _ForeignKeys28, _Indices28);
    final TableInfo _ExistingInfo28 = TableInfo.read(database, "forms");
    if (!_Info28.equals(_ExistingInfo28)) {
      return new RoomOpenHelper.ValidationResult(false, "forms(com.quaderel.data.database.model.forms.FormDB).\n"
          + " Expected:\n" + _Info28 + "\n" + " Found:\n" + _ExistingInfo28);
    }
    // lead_scans has 23 columns keyed by lead_scan_id and owned by a component. Besides the
    // identity fields and the two timestamps, note, rating and responses are required, so a scan
    // row must supply values for them from the start.
    final HashMap<String, TableInfo.Column> _Columns29 = new HashMap<String, TableInfo.Column>(23);
    _Columns29.put("lead_scan_id", new TableInfo.Column("lead_scan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // userIdentityToken and email are required TEXT values; position, company, country and the
    // profile URLs are optional.
    _Columns29.put("userIdentityToken", new TableInfo.Column("userIdentityToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("youtubeUrl", new TableInfo.Column("youtubeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("instagramUrl", new TableInfo.Column("instagramUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAtTimestamp and updatedAtTimestamp are required INTEGER values here, not TEXT like
    // the createdAt and updatedAt of inbox_messages.
    _Columns29.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("responses", new TableInfo.Column("responses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys29 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys29.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices29 = new HashSet<TableInfo.Index>(2);
    _Indices29.add(new TableInfo.Index("index_lead_scans_lead_scan_id", false, Arrays.asList("lead_scan_id")));
    _Indices29.add(new TableInfo.Index("index_lead_scans_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info29 = new TableInfo("lead_scans", _Columns29, _ForeignKeys29, _Indices29);
    final TableInfo _ExistingInfo29 = TableInfo.read(database, "lead_scans");
    if (!_Info29.equals(_ExistingInfo29)) {
      return new RoomOpenHelper.ValidationResult(false, "lead_scans(com.quaderel.data.database.model.leadscan.LeadScanDB).\n"
          + " Expected:\n" + _Info29 + "\n" + " Found:\n" + _ExistingInfo29);
    }
    // lead_scan_forms is owned by a component and is the parent of lead_scan_form_fields.
    // isDefault and isDraft are independent required flags.
    final HashMap<String, TableInfo.Column> _Columns30 = new HashMap<String, TableInfo.Column>(9);
    // lead_scan_form_id is the key yet has the NOT NULL flag false, matching `lead_scan_form_id`
    // INTEGER without NOT NULL in the CREATE statement. As a single INTEGER primary key it is an
    // alias of SQLite's rowid, so inserting NULL lets SQLite assign an id, usually one above the
    // current largest, for example 13 after 12.
    _Columns30.put("lead_scan_form_id", new TableInfo.Column("lead_scan_form_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // formConfig is one required TEXT value holding the form's configuration; the field rows in
    // lead_scan_form_fields are stored separately.
    _Columns30.put("formConfig", new TableInfo.Column("formConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys30 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys30.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices30 = new HashSet<TableInfo.Index>(2);
    _Indices30.add(new TableInfo.Index("index_lead_scan_forms_lead_scan_form_id", false, Arrays.asList("lead_scan_form_id")));
    _Indices30.add(new TableInfo.Index("index_lead_scan_forms_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info30 = new TableInfo("lead_scan_forms", _Columns30, _ForeignKeys30, _Indices30);
    final TableInfo _ExistingInfo30 = TableInfo.read(database, "lead_scan_forms");
    if (!_Info30.equals(_ExistingInfo30)) {
      return new RoomOpenHelper.ValidationResult(false, "lead_scan_forms(com.quaderel.data.database.model.leadscan.LeadScanFormDB).\n"
          + " Expected:\n" + _Info30 + "\n" + " Found:\n" + _ExistingInfo30);
    }
    final HashMap<String, TableInfo.Column> _Columns31 = new HashMap<String, TableInfo.Column>(6);
    // lead_scan_form_field_id uses the same nullable INTEGER primary key as lead_scan_forms, so a
    // field can be inserted with a NULL id and receive a rowid-based one.
    _Columns31.put("lead_scan_form_field_id", new TableInfo.Column("lead_scan_form_field_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // fieldId is a separate required TEXT identifier next to the numeric key. No unique index
    // covers it, so the schema allows repeats.
    _Columns31.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("leadScanFormId", new TableInfo.Column("leadScanFormId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys31 = new HashSet<TableInfo.ForeignKey>(1);
    // Fields cascade from their form, and forms cascade from components, so removing a component
    // clears its forms and their fields.
    _ForeignKeys31.add(new TableInfo.ForeignKey("lead_scan_forms", "CASCADE", "NO ACTION", Arrays.asList("leadScanFormId"), Arrays.asList("lead_scan_form_id")));
    final HashSet<TableInfo.Index> _Indices31 = new HashSet<TableInfo.Index>(2);
    _Indices31.add(new TableInfo.Index("index_lead_scan_form_fields_lead_scan_form_field_id", false, Arrays.asList("lead_scan_form_field_id")));
    _Indices31.add(new TableInfo.Index("index_lead_scan_form_fields_leadScanFormId", false, Arrays.asList("leadScanFormId")));
    final TableInfo _Info31 = new TableInfo("lead_scan_form_fields", _Columns31, _ForeignKeys31, _Indices31);
    final TableInfo _ExistingInfo31 = TableInfo.read(database, "lead_scan_form_fields");
    if (!_Info31.equals(_ExistingInfo31)) {
      return new RoomOpenHelper.ValidationResult(false, "lead_scan_form_fields(com.quaderel.data.database.model.leadscan.LeadScanFormFieldDB).\n"
          + " Expected:\n" + _Info31 + "\n" + " Found:\n" + _ExistingInfo31);
    }
    // Reached only when all 32 tables checked in this method matched. onValidateSchema checks
    // isValid on this result and then returns its own success.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /**
   * Runs on a new, empty file, and, in Room, after dropAllTables during a destructive migration.
   * Every statement uses IF NOT EXISTS, so an object already present is skipped rather than
   * failing, but a table that exists with another layout keeps that layout and then fails
   * validation.
   */
  @Override
  public final void createAllTables(final SupportSQLiteDatabase db) {
    // The cast assumes the framework-backed implementation; any other SupportSQLiteDatabase passed
    // in throws ClassCastException here, before any table is created.
    FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
    // Each helper call executes its four statements in order.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `tags` TEXT NOT NULL, `pelraVanFilterTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `user_details` (`userId` TEXT NOT NULL, `email` TEXT NOT NULL, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `externalUuid` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `user_specific_fields` (`eventId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `specificFields` TEXT NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_user_specific_fields_userId_eventId` ON `user_specific_fields` (`userId`, `eventId`)");
    // Deleting an `events` row cascades through `components` into almost every feature table keyed
    // by `componentId`. That covers speakers, sessions and their children, bralavo, partners,
    // quizzes, resources, exhibitors, venues, photos, audio-visuals, social media, meetings, maps,
    // banners, bookings, forms and lead scans. It also reaches the tables tied directly to
    // `eventId`. Cascades only run when the connection has foreign-key enforcement turned on.
    // `order` is an SQL keyword, so the backtick quoting on every `order` column is required.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `components` (`component_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `label` TEXT NOT NULL, `componentName` TEXT NOT NULL, `order` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isVisibleInApp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `additionalInfoJson` TEXT NOT NULL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`component_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_components_eventId` ON `components` (`eventId`)",
        "CREATE INDEX IF NOT EXISTS `index_components_component_id` ON `components` (`component_id`)",
        "CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placeAddress` TEXT NOT NULL, `accessModeType` TEXT NOT NULL, `accessCodeRequired` INTEGER NOT NULL, `startDateTimestamp` INTEGER NOT NULL, `endDateTimestamp` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `formattedDate` TEXT NOT NULL, `entranceWithTicket` INTEGER NOT NULL, `hasUserTags` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `qrCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `website` TEXT, `highlighted` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `instagramProfile` TEXT, `youtubeProfile` TEXT, `mainColor` TEXT NOT NULL, `mainTextColor` TEXT NOT NULL, `menuItemTextColor` TEXT NOT NULL, `selectedMenuItemTextColor` TEXT NOT NULL, `selectedMenuItemBackgroundColor` TEXT NOT NULL, `sideMenuBackgroundColor` TEXT NOT NULL, `logo_id` INTEGER, `logo_fileUrl` TEXT, `logo_thumbnail200Url` TEXT, `logo_thumbnail750Url` TEXT, `logo_contentType` TEXT, `logo_height` INTEGER, `logo_width` INTEGER, `logo_size` REAL, `banner_id` INTEGER, `banner_fileUrl` TEXT, `banner_thumbnail200Url` TEXT, `banner_thumbnail750Url` TEXT, `banner_contentType` TEXT, `banner_height` INTEGER, `banner_width` INTEGER, `banner_size` REAL, `mobile_side_menu_id` INTEGER, `mobile_side_menu_fileUrl` TEXT, `mobile_side_menu_thumbnail200Url` TEXT, `mobile_side_menu_thumbnail750Url` TEXT, `mobile_side_menu_contentType` TEXT, `mobile_side_menu_height` INTEGER, `mobile_side_menu_width` INTEGER, `mobile_side_menu_size` REAL, `highlighted_banner_id` INTEGER, `highlighted_banner_fileUrl` TEXT, `highlighted_banner_thumbnail200Url` TEXT, `highlighted_banner_thumbnail750Url` TEXT, `highlighted_banner_contentType` TEXT, `highlighted_banner_height` INTEGER, `highlighted_banner_width` INTEGER, `highlighted_banner_size` REAL, PRIMARY KEY(`event_id`))");
    // event_days cascades from events, and sessions.eventDayId points at it.
    // event_ticket_reservations has no foreign keys; its event_ and badge_data_ columns are plain
    // data with no key to events, so a reservation outlives its event row.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `event_days` (`event_day_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`event_day_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_event_days_event_day_id` ON `event_days` (`event_day_id`)",
        "CREATE INDEX IF NOT EXISTS `index_event_days_eventId` ON `event_days` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `event_ticket_reservations` (`event_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`event_ticket_reservation_id`))");
    // unavailability cascades from events and stores a fromTimestamp and toTimestamp pair of
    // required INTEGER values for each row. The reservation key index is created here, separate
    // from its table statement.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_ticket_reservations_event_ticket_reservation_id` ON `event_ticket_reservations` (`event_ticket_reservation_id`)",
        "CREATE TABLE IF NOT EXISTS `unavailability` (`unavailability_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `fromTimestamp` INTEGER NOT NULL, `toTimestamp` INTEGER NOT NULL, PRIMARY KEY(`unavailability_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_unavailability_unavailability_id` ON `unavailability` (`unavailability_id`)",
        "CREATE INDEX IF NOT EXISTS `index_unavailability_eventId` ON `unavailability` (`eventId`)");
    // speakers cascade from components through speakerComponentId. speaker_details uses the
    // speaker's TEXT key as its own primary key, so there is at most one details row per speaker,
    // and it is removed with the speaker.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `speakers` (`speaker_id` TEXT NOT NULL, `speakerComponentId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `vip` INTEGER NOT NULL, `position` TEXT, `company` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`speaker_id`), FOREIGN KEY(`speakerComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_speakers_speaker_id` ON `speakers` (`speaker_id`)",
        "CREATE INDEX IF NOT EXISTS `index_speakers_speakerComponentId` ON `speakers` (`speakerComponentId`)",
        "CREATE TABLE IF NOT EXISTS `speaker_details` (`speakerId` TEXT NOT NULL, `description` TEXT, `country` TEXT, `showPublicData` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `biography` TEXT, `phoneNumber` TEXT, `facebookProfile` TEXT, `linkedInProfile` TEXT, `twitterProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, PRIMARY KEY(`speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // sessions carries four cascading keys: component, event day, event and parent session. The
    // self reference on agendaSessionParentId makes deletion recursive. Deleting session 10
    // removes child 11, whose parent is 10, then any session whose parent is 11.
    // speaker_categories has no keys and is not removed by any cascade.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `speaker_categories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `visibleOnList` INTEGER NOT NULL, `visibleInDetails` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER NOT NULL, `agendaComponentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `agendaSessionParentId` INTEGER, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `order` INTEGER NOT NULL, `registration` INTEGER, `registrationLimit` INTEGER, `nfc` INTEGER NOT NULL, `sessionDiscussionEnabled` INTEGER NOT NULL, `qrCode` TEXT, `eventDayId` INTEGER NOT NULL, `agendaRatingOn` INTEGER NOT NULL, `attendButtonHidden` INTEGER NOT NULL, `videoCallUrl` TEXT, `checkedIn` INTEGER NOT NULL, `path_id` INTEGER NOT NULL, `path_value` TEXT NOT NULL, `path_hex` TEXT NOT NULL, `path_eventId` INTEGER NOT NULL, `path_order` INTEGER NOT NULL, `place_id` INTEGER NOT NULL, `place_value` TEXT NOT NULL, `place_hex` TEXT NOT NULL, `place_eventId` INTEGER NOT NULL, `place_order` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`agendaComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventDayId`) REFERENCES `event_days`(`event_day_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agendaSessionParentId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_sessions_session_id` ON `sessions` (`session_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sessions_agendaComponentId` ON `sessions` (`agendaComponentId`)");
    // my_sessions holds only a session id, which is also its key, so a session appears there at
    // most once. Both tables in this group cascade from sessions.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `my_sessions` (`sessionId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `agenda_session_rating_responses` (`agenda_session_rating_response_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `agendaBrileTiaId` INTEGER NOT NULL, `answerIdsResponse` TEXT, `openQuestionResponse` TEXT, PRIMARY KEY(`agenda_session_rating_response_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agenda_session_rating_response_id` ON `agenda_session_rating_responses` (`agenda_session_rating_response_id`)",
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agendaSessionId` ON `agenda_session_rating_responses` (`agendaSessionId`)");
    // session_attachments, sessions_attendances and session_tickets cascade from sessions.
    // sessions_attendances is keyed by agendaSessionId alone, so it holds one row per session.
    // agenda_session_ticket_reservations has no keys; its session_ columns are nullable plain
    // data.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `session_attachments` (`session_attachment_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT, `size` REAL, PRIMARY KEY(`session_attachment_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `sessions_attendances` (`agendaSessionId` INTEGER NOT NULL, `actionType` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `session_tickets` (`session_ticket_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `ticketsLeft` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`session_ticket_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `session_id` INTEGER, `session_agendaComponentId` INTEGER, `session_eventId` INTEGER, `session_name` TEXT, `session_startTimestamp` INTEGER, `session_endTimestamp` INTEGER, `session_place_id` INTEGER, `session_place_value` TEXT, `session_place_hex` TEXT, `session_place_eventId` INTEGER, `session_place_order` INTEGER, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`agenda_session_ticket_reservation_id`))");
    // session_ratings has one row per session. session_speaker_join ties a speaker to a session
    // under a category; all three columns form the key and each cascades, so the row goes when any
    // of the three parents is deleted. componentId and order are stored without keys.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id` ON `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`)",
        "CREATE TABLE IF NOT EXISTS `session_ratings` (`agendaSessionId` INTEGER NOT NULL, `rating` REAL, `reviews` INTEGER NOT NULL, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `session_speaker_join` (`speakerId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `speakerCategoryId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`speakerId`, `sessionId`, `speakerCategoryId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`speakerCategoryId`) REFERENCES `speaker_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId` ON `session_speaker_join` (`speakerId`)");
    // The UNIQUE index on (speakerId, sessionId, speakerCategoryId) is the only unique index
    // created here, and validation expects its unique flag to be set. session_discussion_posts
    // cascades from sessions, but its userId key uses NO ACTION and userId is nullable.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_sessionId` ON `session_speaker_join` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerCategoryId` ON `session_speaker_join` (`speakerCategoryId`)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId_sessionId_speakerCategoryId` ON `session_speaker_join` (`speakerId`, `sessionId`, `speakerCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `session_discussion_posts` (`postId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `userId` TEXT, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // event_user_join links users to events with a composite key and cascades from both, so each
    // user–event pair is stored once and disappears when either side is deleted.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_postId` ON `session_discussion_posts` (`postId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_sessionId` ON `session_discussion_posts` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_userId` ON `session_discussion_posts` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `event_user_join` (`userId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // component_user_join links users to components in the same way and cascades from both sides.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_user_join_userId` ON `event_user_join` (`userId`)",
        "CREATE INDEX IF NOT EXISTS `index_event_user_join_eventId` ON `event_user_join` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `component_user_join` (`userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `componentId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_component_user_join_userId` ON `component_user_join` (`userId`)");
    // session_user_join has the key (userId, sessionId) and separate indices on each column, so it
    // can be searched from either side.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_component_user_join_componentId` ON `component_user_join` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `session_user_join` (`userId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `sessionId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_session_user_join_sessionId` ON `session_user_join` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_user_join_userId` ON `session_user_join` (`userId`)");
    // bralavo_channels carry a required isDefault flag and cascade from components. The thread
    // table in the same group keeps its picture as eight nullable image_ columns, so a thread may
    // have no image.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `bralavo_channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_id` ON `bralavo_channels` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_componentId` ON `bralavo_channels` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `bralavo_threads` (`thread_id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `thread_user_id` TEXT NOT NULL, `lastCommentId` INTEGER, `thread_message` TEXT NOT NULL, `isHighlighted` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `commentsCounter` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `thread_uuid` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`thread_id`), FOREIGN KEY(`channelId`) REFERENCES `bralavo_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thread_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Bralavo threads cascade from their channel and from the posting user, and comments cascade
    // from their thread and their user. `lastCommentId` is a plain nullable column with no foreign
    // key to `bralavo_comments`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_id` ON `bralavo_threads` (`thread_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_channelId` ON `bralavo_threads` (`channelId`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_user_id` ON `bralavo_threads` (`thread_user_id`)",
        "CREATE TABLE IF NOT EXISTS `bralavo_comments` (`comment_id` INTEGER NOT NULL, `comment_message` TEXT NOT NULL, `comment_uuid` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `comment_user_id` TEXT NOT NULL, `createdAtTimeStamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `isFetchedFromRemote` INTEGER NOT NULL, PRIMARY KEY(`comment_id`), FOREIGN KEY(`comment_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`threadId`) REFERENCES `bralavo_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Comments get indices on their key, their thread and their author. notifications have no keys
    // at all; readAt, targetType, targetId and every event_ column are nullable, and the rows
    // survive any event deletion.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_id` ON `bralavo_comments` (`comment_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_threadId` ON `bralavo_comments` (`threadId`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_user_id` ON `bralavo_comments` (`comment_user_id`)",
        "CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER NOT NULL, `readAt` INTEGER, `type` TEXT NOT NULL, `subtype` TEXT NOT NULL, `targetType` TEXT, `targetId` INTEGER, `deepLink` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, PRIMARY KEY(`notification_id`))");
    // friends and friend_invitations are each keyed by userId alone, so one row per user, and both
    // cascade from users. inbox_threads has no keys. inbox_messages cascade from both their thread
    // and their author.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `friends` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `inbox_threads` (`thread_id` INTEGER NOT NULL, `thread_name` TEXT, `thread_created_at` INTEGER NOT NULL, `thread_updated_at` INTEGER NOT NULL, `thread_read_at` INTEGER, `thread_local_read_at` INTEGER, `thread_is_archived` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))",
        "CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `tempId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`threadId`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // inbox_thread_user_join is keyed by (thread_id, user_id) and cascades from both, so deleting
    // a thread or a user removes the matching membership rows.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_message_id` ON `inbox_messages` (`message_id`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_threadId` ON `inbox_messages` (`threadId`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_userId` ON `inbox_messages` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `inbox_thread_user_join` (`thread_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`thread_id`, `user_id`), FOREIGN KEY(`thread_id`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // partners_categories cascade from components through partnersComponentId. With partners under
    // categories and partner_contact_persons under partners, this forms a three-level cascade
    // chain.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_thread_id` ON `inbox_thread_user_join` (`thread_id`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_user_id` ON `inbox_thread_user_join` (`user_id`)",
        "CREATE TABLE IF NOT EXISTS `partners_categories` (`id` INTEGER NOT NULL, `partnersComponentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partners_categories_id` ON `partners_categories` (`id`)");
    // Among the non-picture columns of partners, only name, order, the category id and the two
    // forLogged flags are required; every contact and profile column is optional.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_partners_categories_partnersComponentId` ON `partners_categories` (`partnersComponentId`)",
        "CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER NOT NULL, `partnersCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersCategoryId`) REFERENCES `partners_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partners_id` ON `partners` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_partners_partnersCategoryId` ON `partners` (`partnersCategoryId`)");
    // Of a partner contact person's names, only firstName is required. quizzes cascade from
    // components and hold several required INTEGER flags, plus an INTEGER updatedAt.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `partner_contact_persons` (`id` INTEGER NOT NULL, `partnerId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_id` ON `partner_contact_persons` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_partnerId` ON `partner_contact_persons` (`partnerId`)",
        "CREATE TABLE IF NOT EXISTS `quizzes` (`quiz_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, `visibleResults` INTEGER NOT NULL, `questionCounter` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isLoginRequired` INTEGER NOT NULL, `isFilled` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // quiz_questions cascade from quizzes. quiz_questions.mode is INTEGER while quizzes.mode is
    // TEXT, so the two mode columns hold different kinds of values.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_quizzes_quiz_id` ON `quizzes` (`quiz_id`)",
        "CREATE INDEX IF NOT EXISTS `index_quizzes_componentId` ON `quizzes` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_questions` (`quiz_question_id` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_id`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quiz_question_id` ON `quiz_questions` (`quiz_question_id`)");
    // quiz_answers cascade from their question. Deleting a quiz therefore removes its questions,
    // then their answers, then the responses tied to either.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quizId` ON `quiz_questions` (`quizId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_answers` (`quiz_answer_id` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_id`), FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quiz_answer_id` ON `quiz_answers` (`quiz_answer_id`)",
        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quizQuestionId` ON `quiz_answers` (`quizQuestionId`)");
    // quiz_responses are keyed by (quizAnswerId, quizQuestionId) and cascade from both; text is
    // the only nullable column. quiz_results is keyed by quizId, so there is one result row per
    // quiz.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `quiz_responses` (`quizAnswerId` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`quizAnswerId`, `quizQuestionId`), FOREIGN KEY(`quizAnswerId`) REFERENCES `quiz_answers`(`quiz_answer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizAnswerId` ON `quiz_responses` (`quizAnswerId`)",
        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizQuestionId` ON `quiz_responses` (`quizQuestionId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_results` (`quizId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `visibleResults` INTEGER NOT NULL, PRIMARY KEY(`quizId`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // resource_categories cascade from components through eventComponentId, and resources cascade
    // from their category. html, css and url are all optional TEXT columns, while createdAt and
    // updatedAt are required TEXT.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `resource_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_resource_categories_id` ON `resource_categories` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_resource_categories_eventComponentId` ON `resource_categories` (`eventComponentId`)",
        "CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `resourcesCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `resourceType` TEXT NOT NULL, `html` TEXT, `css` TEXT, `url` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`resourcesCategoryId`) REFERENCES `resource_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // exhibitors cascade from components through eventComponentId. Unlike partners, their subname,
    // description, phone, email and www are NOT NULL, and videoCallUrl, promotionVideoUrl and
    // soldOut are optional.
    SharedHelpers.executeSql(frameworkDb, "CREATE INDEX IF NOT EXISTS `index_resources_id` ON `resources` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_resourcesCategoryId` ON `resources` (`resourcesCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `exhibitors` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT NOT NULL, `description` TEXT NOT NULL, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `www` TEXT NOT NULL, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, `videoCallUrl` TEXT, `promotionVideoUrl` TEXT, `soldOut` INTEGER, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `vippicture_id` INTEGER, `vippicture_fileUrl` TEXT, `vippicture_thumbnail200Url` TEXT, `vippicture_thumbnail750Url` TEXT, `vippicture_contentType` TEXT, `vippicture_height` INTEGER, `vippicture_width` INTEGER, `vippicture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitors_id` ON `exhibitors` (`id`)");
    // exhibitors_fts is an FTS4 external-content table over exhibitors. It indexes name, subname
    // and tags without keeping its own copy of the text, and it matches rows by rowid; because
    // exhibitors.id is a single INTEGER key, that rowid is the exhibitor id. The BEFORE triggers
    // delete the old index entry for OLD.rowid before a row changes or disappears.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitors_eventComponentId` ON `exhibitors` (`eventComponentId`)",
        "CREATE VIRTUAL TABLE IF NOT EXISTS `exhibitors_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`exhibitors`)",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
    // The AFTER triggers insert the new text under NEW.rowid. Example: renaming exhibitor 3 from
    // "Alpha" to "Beta" first deletes docid 3 from the index and then inserts docid 3 with "Beta",
    // so a search for "Alpha" no longer finds it. exhibitor_contact_persons cascade from
    // exhibitors.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_persons` (`id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `description` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_id` ON `exhibitor_contact_persons` (`id`)");
    // exhibitor_attachments require contentType and size, unlike session_attachments, where both
    // are nullable. venues_categories cascade from components.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_exhibitorId` ON `exhibitor_contact_persons` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `exhibitor_attachments` (`exhibitor_attachment_id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`exhibitor_attachment_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_venues_categories_venues_category_id` ON `venues_categories` (`venues_category_id`)");
    // venues cascade from their category. latitude and longitude are TEXT here, while events.lat
    // and events.lon are REAL, so moving values between them needs parsing.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_venues_categories_componentId` ON `venues_categories` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT NOT NULL, `websiteUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `description` TEXT NOT NULL, `pinHex` TEXT NOT NULL, `iconHex` TEXT NOT NULL, `iconBackgroundHex` TEXT NOT NULL, `deepLink` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`venue_id`), FOREIGN KEY(`venuesCategoryId`) REFERENCES `venues_categories`(`venues_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_venues_venue_id` ON `venues` (`venue_id`)",
        "CREATE INDEX IF NOT EXISTS `index_venues_venuesCategoryId` ON `venues` (`venuesCategoryId`)");
    // These statements must stay in step with the photo_booth_photos layout in validateSchema: the
    // same NOT NULL flags, the two CASCADE keys and the three index names.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `photo_booth_photos` (`photo_booth_photo_id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, `photo_booth_id` INTEGER NOT NULL, `photo_booth_fileUrl` TEXT NOT NULL, `photo_booth_thumbnail200Url` TEXT NOT NULL, `photo_booth_thumbnail750Url` TEXT NOT NULL, `photo_booth_contentType` TEXT NOT NULL, `photo_booth_height` INTEGER NOT NULL, `photo_booth_width` INTEGER NOT NULL, `photo_booth_size` REAL NOT NULL, PRIMARY KEY(`photo_booth_photo_id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_photo_booth_photo_id` ON `photo_booth_photos` (`photo_booth_photo_id`)",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_componentId` ON `photo_booth_photos` (`componentId`)",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_userId` ON `photo_booth_photos` (`userId`)");
    // Both audio-visual tables cascade, giving component → category → entry. The entry table keeps
    // its attachment in nullable audio_visual_attachment_ columns.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `audio_visuals_categories` (`audio_visuals_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`audio_visuals_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_audio_visuals_category_id` ON `audio_visuals_categories` (`audio_visuals_category_id`)",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_componentId` ON `audio_visuals_categories` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `audio_visuals` (`audio_visual_id` INTEGER NOT NULL, `jalveTecCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `linkUrl` TEXT, `audio_visual_attachment_id` INTEGER, `audio_visual_attachment_fileUrl` TEXT, `audio_visual_attachment_thumbnail200Url` TEXT, `audio_visual_attachment_thumbnail750Url` TEXT, `audio_visual_attachment_contentType` TEXT, `audio_visual_attachment_height` INTEGER, `audio_visual_attachment_width` INTEGER, `audio_visual_attachment_size` REAL, PRIMARY KEY(`audio_visual_id`), FOREIGN KEY(`jalveTecCategoryId`) REFERENCES `audio_visuals_categories`(`audio_visuals_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // social_media_news is created before the social_media_channel it references. SQLite accepts
    // this because a parent table need not exist when the child is created; the reference is only
    // checked when rows change.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_audio_visual_id` ON `audio_visuals` (`audio_visual_id`)",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_jalveTecCategoryId` ON `audio_visuals` (`jalveTecCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `social_media_news` (`social_media_news_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `remoteUrl` TEXT, `channelId` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`social_media_news_id`), FOREIGN KEY(`channelId`) REFERENCES `social_media_channel`(`social_media_channel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_social_media_news_social_media_news_id` ON `social_media_news` (`social_media_news_id`)");
    // social_media_channel completes the cascade chain component → channel → news, with indices on
    // its key and its componentId.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_social_media_news_channelId` ON `social_media_news` (`channelId`)",
        "CREATE TABLE IF NOT EXISTS `social_media_channel` (`social_media_channel_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`social_media_channel_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_social_media_channel_id` ON `social_media_channel` (`social_media_channel_id`)",
        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_componentId` ON `social_media_channel` (`componentId`)");
    // meeting_sessions cascade from components. bm_meetings carries four CASCADE keys, two of them
    // to users; with meetingSessionId nullable, a meeting without a session is removed only
    // through its component or either user.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `meeting_sessions` (`meeting_session_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `places` TEXT NOT NULL, `day_event_day_id` INTEGER NOT NULL, `day_eventId` INTEGER NOT NULL, `day_date` TEXT NOT NULL, PRIMARY KEY(`meeting_session_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_meeting_session_id` ON `meeting_sessions` (`meeting_session_id`)",
        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_componentId` ON `meeting_sessions` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `customPlaceName` TEXT, `pelraVanType` TEXT NOT NULL, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, PRIMARY KEY(`meeting_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meetingSessionId`) REFERENCES `meeting_sessions`(`meeting_session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`toUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`fromUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Only meeting_id and meetingSessionId get indices on bm_meetings. interactive_maps cascade
    // from components and start the map → location → shape chain.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meeting_id` ON `bm_meetings` (`meeting_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meetingSessionId` ON `bm_meetings` (`meetingSessionId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_maps` (`interactive_map_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`interactive_map_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_interactive_map_id` ON `interactive_maps` (`interactive_map_id`)");
    // interactive_map_locations cascade from maps and are indexed by their key and by
    // interactiveMapId.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_componentId` ON `interactive_maps` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_map_locations` (`interactive_map_location_id` INTEGER NOT NULL, `interactiveMapId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`interactive_map_location_id`), FOREIGN KEY(`interactiveMapId`) REFERENCES `interactive_maps`(`interactive_map_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactive_map_location_id` ON `interactive_map_locations` (`interactive_map_location_id`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactiveMapId` ON `interactive_map_locations` (`interactiveMapId`)");
    // Shapes and exhibitor links both cascade from locations, and the link table also cascades
    // from exhibitors. Its key lists exhibitorId first.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `interactive_map_shapes` (`interactive_map_shape_id` INTEGER NOT NULL, `interactiveMapLocationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `thickness` INTEGER NOT NULL, `angle` REAL, `isTransparent` INTEGER NOT NULL, `points` TEXT, `center_x` REAL, `center_y` REAL, `size_x` REAL, `size_y` REAL, `radius_x` REAL, `radius_y` REAL, PRIMARY KEY(`interactive_map_shape_id`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactive_map_shape_id` ON `interactive_map_shapes` (`interactive_map_shape_id`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactiveMapLocationId` ON `interactive_map_shapes` (`interactiveMapLocationId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_map_location_exhibitor_join` (`interactiveMapLocationId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // banners index targetComponentId even though no key constrains that column; validation
    // expects the index under this exact name.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_exhibitorId` ON `interactive_map_location_exhibitor_join` (`exhibitorId`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_interactiveMapLocationId` ON `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`)",
        "CREATE TABLE IF NOT EXISTS `banners` (`banner_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `targetComponentId` INTEGER, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `placement` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`banner_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_banners_banner_id` ON `banners` (`banner_id`)");
    // check_in_users is created with no keys. The event ticket table cascades from it through a
    // nullable userId.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_banners_componentId` ON `banners` (`componentId`)",
        "CREATE INDEX IF NOT EXISTS `index_banners_targetComponentId` ON `banners` (`targetComponentId`)",
        "CREATE TABLE IF NOT EXISTS `check_in_users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `email` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `groupTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `check_in_event_tickets` (`checkInEventTicketId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `checkedIn` INTEGER NOT NULL, `eventTicketName` TEXT NOT NULL, `eventTicketAddons` TEXT NOT NULL, `userId` TEXT, `badge_id` INTEGER, `badge_firstName` TEXT, `badge_lastName` TEXT, `badge_position` TEXT, `badge_company` TEXT, PRIMARY KEY(`checkInEventTicketId`), FOREIGN KEY(`userId`) REFERENCES `check_in_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The agenda ticket table cascades from check_in_users in the same way. user_tags cascade from
    // events directly.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_check_in_event_tickets_userId` ON `check_in_event_tickets` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `check_in_agenda_tickets` (`checkInAgendaTicketId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `checkedIn` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `userId` TEXT, `badge_id` INTEGER, `badge_firstName` TEXT, `badge_lastName` TEXT, `badge_position` TEXT, `badge_company` TEXT, PRIMARY KEY(`checkInAgendaTicketId`), FOREIGN KEY(`userId`) REFERENCES `check_in_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_check_in_agenda_tickets_userId` ON `check_in_agenda_tickets` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `user_tags` (`user_tag_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`user_tag_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // exhibitor_contact_users cascade from exhibitors and are keyed by a TEXT id, unlike the
    // INTEGER-keyed exhibitor_contact_persons.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_user_tags_eventId` ON `user_tags` (`eventId`)",
        "CREATE INDEX IF NOT EXISTS `index_user_tags_user_tag_id` ON `user_tags` (`user_tag_id`)",
        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_users` (`exhibitor_contact_user_id` TEXT NOT NULL, `exhibitorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `company` TEXT, `position` TEXT, `biography` TEXT, `phone` TEXT, `email` TEXT, `country` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `tags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`exhibitor_contact_user_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitor_contact_user_id` ON `exhibitor_contact_users` (`exhibitor_contact_user_id`)");
    // booking_reservations cascade from components through the snake_case component_id column;
    // every one of their columns is NOT NULL.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitorId` ON `exhibitor_contact_users` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `booking_reservations` (`booking_reservation_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, `booking_session_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `day_date` TEXT NOT NULL, `filter_id` INTEGER NOT NULL, `filter_name` TEXT NOT NULL, `place_id` INTEGER NOT NULL, `place_buildingName` TEXT NOT NULL, `place_roomName` TEXT NOT NULL, PRIMARY KEY(`booking_reservation_id`), FOREIGN KEY(`component_id`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_booking_reservation_id` ON `booking_reservations` (`booking_reservation_id`)",
        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_component_id` ON `booking_reservations` (`component_id`)");
    // The two coupon tables have no keys. In the join table, the exhibitor key uses ON DELETE NO
    // ACTION, while the category key cascades.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `event_coupons` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `qrCode` TEXT NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `event_coupon_categories` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `redeemedByExhibitorCount` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `event_coupon_category_exhibitor_join` (`eventCouponCategoryId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`eventCouponCategoryId`, `exhibitorId`), FOREIGN KEY(`eventCouponCategoryId`) REFERENCES `event_coupon_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_eventCouponCategoryId` ON `event_coupon_category_exhibitor_join` (`eventCouponCategoryId`)");
    // speaker_moderators uses NO ACTION on both keys, so no deletion propagates into it; its key
    // is (userId, speakerId).
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_exhibitorId` ON `event_coupon_category_exhibitor_join` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `speaker_moderators` (`speakerId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_speakerId` ON `speaker_moderators` (`speakerId`)",
        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_userId` ON `speaker_moderators` (`userId`)");
    // exhibitor_moderators follows the same rules with an INTEGER exhibitorId. event_badge_configs
    // cascade from events and allow NULL only in topText and bottomText.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `exhibitor_moderators` (`exhibitorId` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `exhibitorId`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_exhibitorId` ON `exhibitor_moderators` (`exhibitorId`)",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_userId` ON `exhibitor_moderators` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `event_badge_configs` (`event_badge_config_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `printerDeviceName` TEXT NOT NULL, `printerLabelSize` TEXT NOT NULL, `automaticPrinting` INTEGER NOT NULL, `topText` TEXT, `topTextFontSize` INTEGER NOT NULL, `topTextFontStyle` TEXT NOT NULL, `bottomText` TEXT, `bottomTextSize` INTEGER NOT NULL, `bottomTextStyle` TEXT NOT NULL, `userNameFontSize` INTEGER NOT NULL, `userNameFontStyle` TEXT NOT NULL, `userPositionFontSize` INTEGER NOT NULL, `userPositionFontStyle` TEXT NOT NULL, `userCompanyFontSize` INTEGER NOT NULL, `userCompanyFontStyle` TEXT NOT NULL, `qrCodeSize` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userPositionVisible` INTEGER NOT NULL, `userCompanyVisible` INTEGER NOT NULL, `userFirstNameVisible` INTEGER NOT NULL, `userLastNameVisible` INTEGER NOT NULL, `qrCodeVisible` INTEGER NOT NULL, PRIMARY KEY(`event_badge_config_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // event_addons cascade from event_ticket_reservations, the only key that table is a parent of.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_event_badge_config_id` ON `event_badge_configs` (`event_badge_config_id`)",
        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_eventId` ON `event_badge_configs` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `event_addons` (`id` INTEGER NOT NULL, `eventTicketReservationId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventTicketReservationId`) REFERENCES `event_ticket_reservations`(`event_ticket_reservation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_event_addons_id` ON `event_addons` (`id`)");
    // meeting_filter_groups cascade from events, and meeting_filter_tags cascade from their group.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_addons_eventTicketReservationId` ON `event_addons` (`eventTicketReservationId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `multiChoice` INTEGER NOT NULL, `required` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionVisible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_eventId` ON `meeting_filter_groups` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_tags` (`id` INTEGER NOT NULL, `pelraVanFilterGroupId` INTEGER NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, `groupOrder` INTEGER NOT NULL, `hex` TEXT NOT NULL, `selected` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The group–component join is keyed by both columns and cascades from both parents.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_tags_pelraVanFilterGroupId` ON `meeting_filter_tags` (`pelraVanFilterGroupId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`pelraVanFilterGroupId`, `componentId`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_pelraVanFilterGroupId` ON `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId`)",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_componentId` ON `meeting_filter_groups_component_joins` (`componentId`)");
    // forms and lead_scans both cascade from components. lead_scans must carry note, rating and
    // responses on every row.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `forms` (`id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `jsonConfig` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_forms_id` ON `forms` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_forms_componentId` ON `forms` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scans` (`lead_scan_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `userIdentityToken` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeUrl` TEXT, `instagramUrl` TEXT, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `note` TEXT NOT NULL, `rating` INTEGER NOT NULL, `responses` TEXT NOT NULL, PRIMARY KEY(`lead_scan_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // lead_scan_forms declares its key as plain INTEGER without NOT NULL, so an insert with a NULL
    // id gets a rowid-based value.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_lead_scans_lead_scan_id` ON `lead_scans` (`lead_scan_id`)",
        "CREATE INDEX IF NOT EXISTS `index_lead_scans_componentId` ON `lead_scans` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scan_forms` (`lead_scan_form_id` INTEGER, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `formConfig` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, PRIMARY KEY(`lead_scan_form_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_lead_scan_form_id` ON `lead_scan_forms` (`lead_scan_form_id`)");
    // lead_scan_form_fields use the same nullable INTEGER key and cascade from their form.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_componentId` ON `lead_scan_forms` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scan_form_fields` (`lead_scan_form_field_id` INTEGER, `fieldId` TEXT NOT NULL, `leadScanFormId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`lead_scan_form_field_id`), FOREIGN KEY(`leadScanFormId`) REFERENCES `lead_scan_forms`(`lead_scan_form_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_lead_scan_form_field_id` ON `lead_scan_form_fields` (`lead_scan_form_field_id`)",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_leadScanFormId` ON `lead_scan_form_fields` (`leadScanFormId`)");
    // Room's bookkeeping table. It is created after every schema object, so if an earlier
    // statement throws, this call never writes the identity row.
    frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row under id 42; running it again overwrites the stored
    // hash instead of adding a second row. Room reads this hash on later opens, so the value must
    // change whenever the schema does.
    frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbca7c246963a645e14d637bbf1f7588')");
  }

  // Schema callbacks of the Room database: dropping all tables, notifying the registered callbacks
  // on create, open and destructive migration, and the FTS sync triggers around migrations.
  @Override
  public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // Runs after createAllTables on a new file. The whole loop is skipped when the callback list
    // is null. The size is read once before the loop starts, so callbacks added while it runs are
    // not called, and the callbacks run in list order.
    if (RoomDB_Impl.createCallbacks(database) != null) {
      // Each element is cast to RoomDatabase.Callback; an element of any other type throws
      // ClassCastException and stops the remaining callbacks.
      for (int _i = 0, _size = RoomDB_Impl.createCallbacksToCount(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) RoomDB_Impl.createCallbacksToRun(database).get(_i)).onCreate(db);
      }
    }
  }
  /**
   * Runs on every open, after creation or migration. The order of steps matters: the connection is
   * attached first, then foreign keys are switched on, and only then do the invalidation tracker
   * and the open callbacks touch it.
   */
  @Override
  public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
    RoomDB_Impl.attachDatabase(database, db);
    final FrameworkSQLiteDatabase _w_db = (FrameworkSQLiteDatabase) db;
    _w_db.execSQL("PRAGMA foreign_keys = ON");
    // The tracker is started on the connection that already has foreign keys enforced.
    database.internalInitInvalidationTracker(_w_db);
    if (RoomDB_Impl.openCallbacks(database) != null) {
      for (int _i = 0, _size = RoomDB_Impl.openCallbacksToCount(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) RoomDB_Impl.openCallbacksToRun(database).get(_i)).onOpen(_w_db);
      }
    }
  }
  /**
   * Runs before migration steps. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
   * triggers, so migration statements run on exhibitors without the triggers firing. onPostMigrate
   * re-creates the triggers afterwards.
   */
  @Override
  public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }
  /**
   * Re-creates the four triggers removed before migration. The text must match the trigger
   * statements in createAllTables exactly, so a migrated file and a freshly created one end up
   * with the same triggers.
   */
  @Override
  public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
    final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) db;
    // The two BEFORE triggers delete the index entry of the row about to change or be deleted,
    // keyed by OLD.rowid.
    _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
    _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
    // The two AFTER triggers add the current text under NEW.rowid. Together with the BEFORE
    // triggers, an update becomes a delete followed by an insert in the index. These statements
    // only restore the triggers and do not rebuild exhibitors_fts, so a migration that changes
    // exhibitor rows must update the index itself.
    _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
    _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
  }
  /**
   * Used for destructive migration. It drops every table this delegate creates and then runs the
   * destructive-migration callbacks. Indices and the exhibitor triggers go with their tables,
   * because SQLite drops them along with the table they belong to. room_master_table is not in
   * this list.
   */
  @Override
  public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Same framework cast as the other lifecycle methods; the destructive callbacks receive this
    // cast connection.
    final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) db;
    // Tables are dropped in the order createAllTables creates them, and IF EXISTS makes a drop a
    // no-op when a table is absent. With foreign keys enforced, SQLite deletes a table's rows
    // before dropping it and applies foreign-key actions to those rows, so dropping users first
    // empties cascading children such as user_details before their own DROP.
    _db.execSQL("DROP TABLE IF EXISTS `users`");
    _db.execSQL("DROP TABLE IF EXISTS `user_details`");
    _db.execSQL("DROP TABLE IF EXISTS `user_specific_fields`");
    // components and events are dropped early. Many feature tables further down cascade from them,
    // so those tables are often already empty when their own DROP runs.
    _db.execSQL("DROP TABLE IF EXISTS `components`");
    _db.execSQL("DROP TABLE IF EXISTS `events`");
    _db.execSQL("DROP TABLE IF EXISTS `event_days`");
    _db.execSQL("DROP TABLE IF EXISTS `event_ticket_reservations`");
    _db.execSQL("DROP TABLE IF EXISTS `unavailability`");
    // Dropping speakers removes speaker_details rows and session_speaker_join rows through their
    // CASCADE keys.
    _db.execSQL("DROP TABLE IF EXISTS `speakers`");
    _db.execSQL("DROP TABLE IF EXISTS `speaker_details`");
    _db.execSQL("DROP TABLE IF EXISTS `speaker_categories`");
    // Dropping sessions clears the session child tables that follow in the list, including child
    // sessions through the self reference.
    _db.execSQL("DROP TABLE IF EXISTS `sessions`");
    _db.execSQL("DROP TABLE IF EXISTS `my_sessions`");
    _db.execSQL("DROP TABLE IF EXISTS `agenda_session_rating_responses`");
    _db.execSQL("DROP TABLE IF EXISTS `session_attachments`");
    _db.execSQL("DROP TABLE IF EXISTS `sessions_attendances`");
    _db.execSQL("DROP TABLE IF EXISTS `session_tickets`");
    _db.execSQL("DROP TABLE IF EXISTS `agenda_session_ticket_reservations`");
    _db.execSQL("DROP TABLE IF EXISTS `session_ratings`");
    _db.execSQL("DROP TABLE IF EXISTS `session_speaker_join`");
    _db.execSQL("DROP TABLE IF EXISTS `session_discussion_posts`");
    _db.execSQL("DROP TABLE IF EXISTS `event_user_join`");
    _db.execSQL("DROP TABLE IF EXISTS `component_user_join`");
    _db.execSQL("DROP TABLE IF EXISTS `session_user_join`");
    _db.execSQL("DROP TABLE IF EXISTS `bralavo_channels`");
    // bralavo_threads is dropped after its channel table; its comments follow in the next
    // statement.
    _db.execSQL("DROP TABLE IF EXISTS `bralavo_threads`");
    _db.execSQL("DROP TABLE IF EXISTS `bralavo_comments`");
    _db.execSQL("DROP TABLE IF EXISTS `notifications`");
    _db.execSQL("DROP TABLE IF EXISTS `friends`");
    _db.execSQL("DROP TABLE IF EXISTS `friend_invitations`");
    _db.execSQL("DROP TABLE IF EXISTS `inbox_threads`");
    _db.execSQL("DROP TABLE IF EXISTS `inbox_messages`");
    _db.execSQL("DROP TABLE IF EXISTS `inbox_thread_user_join`");
    _db.execSQL("DROP TABLE IF EXISTS `partners_categories`");
    _db.execSQL("DROP TABLE IF EXISTS `partners`");
    _db.execSQL("DROP TABLE IF EXISTS `partner_contact_persons`");
    _db.execSQL("DROP TABLE IF EXISTS `quizzes`");
    _db.execSQL("DROP TABLE IF EXISTS `quiz_questions`");
    _db.execSQL("DROP TABLE IF EXISTS `quiz_answers`");
    _db.execSQL("DROP TABLE IF EXISTS `quiz_responses`");
    _db.execSQL("DROP TABLE IF EXISTS `quiz_results`");
    _db.execSQL("DROP TABLE IF EXISTS `resource_categories`");
    _db.execSQL("DROP TABLE IF EXISTS `resources`");
    // Dropping exhibitors also drops the four FTS sync triggers defined on it, so the virtual
    // table dropped next has no triggers pointing at it.
    _db.execSQL("DROP TABLE IF EXISTS `exhibitors`");
    // The FTS4 virtual table is dropped with an ordinary DROP TABLE, like the other tables.
    _db.execSQL("DROP TABLE IF EXISTS `exhibitors_fts`");
    _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_persons`");
    _db.execSQL("DROP TABLE IF EXISTS `exhibitor_attachments`");
    _db.execSQL("DROP TABLE IF EXISTS `venues_categories`");
    _db.execSQL("DROP TABLE IF EXISTS `venues`");
    // The tables from here on are the ones checked by the static validateSchema helper; the list
    // continues in their creation order.
    _db.execSQL("DROP TABLE IF EXISTS `photo_booth_photos`");
    _db.execSQL("DROP TABLE IF EXISTS `audio_visuals_categories`");
    _db.execSQL("DROP TABLE IF EXISTS `audio_visuals`");
    _db.execSQL("DROP TABLE IF EXISTS `social_media_news`");
    _db.execSQL("DROP TABLE IF EXISTS `social_media_channel`");
    _db.execSQL("DROP TABLE IF EXISTS `meeting_sessions`");
    _db.execSQL("DROP TABLE IF EXISTS `bm_meetings`");
    _db.execSQL("DROP TABLE IF EXISTS `interactive_maps`");
    _db.execSQL("DROP TABLE IF EXISTS `interactive_map_locations`");
    _db.execSQL("DROP TABLE IF EXISTS `interactive_map_shapes`");
    _db.execSQL("DROP TABLE IF EXISTS `interactive_map_location_exhibitor_join`");
    _db.execSQL("DROP TABLE IF EXISTS `banners`");
    // check_in_users is dropped before its two ticket tables, whose rows cascade away with it.
    _db.execSQL("DROP TABLE IF EXISTS `check_in_users`");
    _db.execSQL("DROP TABLE IF EXISTS `check_in_event_tickets`");
    _db.execSQL("DROP TABLE IF EXISTS `check_in_agenda_tickets`");
    _db.execSQL("DROP TABLE IF EXISTS `user_tags`");
    _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_users`");
    _db.execSQL("DROP TABLE IF EXISTS `booking_reservations`");
    // The coupon tables and their join table are dropped in creation order.
    _db.execSQL("DROP TABLE IF EXISTS `event_coupons`");
    _db.execSQL("DROP TABLE IF EXISTS `event_coupon_categories`");
    _db.execSQL("DROP TABLE IF EXISTS `event_coupon_category_exhibitor_join`");
    _db.execSQL("DROP TABLE IF EXISTS `speaker_moderators`");
    _db.execSQL("DROP TABLE IF EXISTS `exhibitor_moderators`");
    _db.execSQL("DROP TABLE IF EXISTS `event_badge_configs`");
    _db.execSQL("DROP TABLE IF EXISTS `event_addons`");
    // meeting_filter_groups is dropped before its tag and join tables, which cascade from it.
    _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_groups`");
    _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_tags`");
    _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_groups_component_joins`");
    _db.execSQL("DROP TABLE IF EXISTS `forms`");
    _db.execSQL("DROP TABLE IF EXISTS `lead_scans`");
    _db.execSQL("DROP TABLE IF EXISTS `lead_scan_forms`");
    // The last table in the list. The list must name every table createAllTables creates;
    // otherwise a destructive migration leaves that table in place, and the IF NOT EXISTS
    // statements then keep its old layout.
    _db.execSQL("DROP TABLE IF EXISTS `lead_scan_form_fields`");
    // Destructive callbacks run only after every DROP has succeeded; an exception from any DROP
    // skips them. As in the other loops, the size is fixed before the loop starts.
    if (RoomDB_Impl.destructiveCallbacks(database) != null) {
      for (int _i = 0, _size = RoomDB_Impl.destructiveCallbacksToCount(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) RoomDB_Impl.destructiveCallbacksToRun(database).get(_i)).onDestructiveMigration(_db);
      }
    }
  }

  // Supplies the expected layout of every table in this database and checks an opened file against
  // it. RoomOpenHelper treats a false result from onValidateSchema as a schema it cannot use and
  // raises an error carrying the message.
  // Compares every expected table with the one found in the database and reports the first mismatch.
  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // users is keyed by a TEXT id and has no foreign keys or indices of its own, but many tables
    // point at users.id. The attachment_ group holds an optional picture, and all eight of its
    // columns are nullable.
    final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(16);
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
    _columnsUsers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The empty expected sets mean the live users table must declare no foreign keys either.
    final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
    // Checking starts with users. Because the method returns at the first mismatch, a failing
    // users table hides any problems in the tables checked after it.
    final TableInfo _existingUsers = TableInfo.read(db, "users");
    if (!_infoUsers.equals(_existingUsers)) {
      return new RoomOpenHelper.ValidationResult(false, "users(com.quaderel.data.database.model.user.UserDB).\n"
              + " Expected:\n" + _infoUsers + "\n"
              + " Found:\n" + _existingUsers);
    }
    // user_details has one row per user, keyed by userId, which is also its CASCADE key to
    // users.id. Besides the key, only email and showContactDetails are required.
    final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(14);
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
    _columnsUserDetails.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // externalUuid is optional TEXT with no foreign key or index.
    _columnsUserDetails.put("externalUuid", new TableInfo.Column("externalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysUserDetails.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
    final TableInfo _existingUserDetails = TableInfo.read(db, "user_details");
    if (!_infoUserDetails.equals(_existingUserDetails)) {
      return new RoomOpenHelper.ValidationResult(false, "user_details(com.quaderel.data.database.model.user.UserDetailsDB).\n"
              + " Expected:\n" + _infoUserDetails + "\n"
              + " Found:\n" + _existingUserDetails);
    }
    // user_specific_fields has userId at position 1 and eventId at position 2, matching PRIMARY
    // KEY(`userId`, `eventId`). The put order lists eventId first, which does not matter. Rows
    // cascade from both the user and the event.
    final HashMap<String, TableInfo.Column> _columnsUserSpecificFields = new HashMap<String, TableInfo.Column>(3);
    _columnsUserSpecificFields.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("specificFields", new TableInfo.Column("specificFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserSpecificFields = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysUserSpecificFields.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysUserSpecificFields.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesUserSpecificFields = new HashSet<TableInfo.Index>(1);
    // This is the only non-unique multi-column index in the expected layout. Its column list is
    // compared in order, so (eventId, userId) would not match.
    _indicesUserSpecificFields.add(new TableInfo.Index("index_user_specific_fields_userId_eventId", false, Arrays.asList("userId","eventId")));
    final TableInfo _infoUserSpecificFields = new TableInfo("user_specific_fields", _columnsUserSpecificFields, _foreignKeysUserSpecificFields, _indicesUserSpecificFields);
    final TableInfo _existingUserSpecificFields = TableInfo.read(db, "user_specific_fields");
    if (!_infoUserSpecificFields.equals(_existingUserSpecificFields)) {
      return new RoomOpenHelper.ValidationResult(false, "user_specific_fields(com.quaderel.data.database.model.user.UserSpecificFieldsDB).\n"
              + " Expected:\n" + _infoUserSpecificFields + "\n"
              + " Found:\n" + _existingUserSpecificFields);
    }
    // components is keyed by component_id and cascades from events through eventId. icon_uuid and
    // icon_url are required here, as they are in venues.
    final HashMap<String, TableInfo.Column> _columnsComponents = new HashMap<String, TableInfo.Column>(11);
    // component_id is referenced with CASCADE by nine tables: speakers, sessions,
    // bralavo_channels, partners_categories, quizzes, resource_categories, exhibitors,
    // venues_categories and component_user_join. Deleting one component clears every row hanging
    // from it.
    _columnsComponents.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isVisibleInApp", new TableInfo.Column("isVisibleInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("additionalInfoJson", new TableInfo.Column("additionalInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("icon_uuid", new TableInfo.Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysComponents = new HashSet<TableInfo.ForeignKey>(1);
    // The only key of components points at events, which is checked right after this table.
    _foreignKeysComponents.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesComponents = new HashSet<TableInfo.Index>(2);
    _indicesComponents.add(new TableInfo.Index("index_components_eventId", false, Arrays.asList("eventId")));
    _indicesComponents.add(new TableInfo.Index("index_components_component_id", false, Arrays.asList("component_id")));
    final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
    final TableInfo _existingComponents = TableInfo.read(db, "components");
    if (!_infoComponents.equals(_existingComponents)) {
      return new RoomOpenHelper.ValidationResult(false, "components(com.quaderel.data.database.model.event.ComponentDB).\n"
              + " Expected:\n" + _infoComponents + "\n"
              + " Found:\n" + _existingComponents);
    }
    // events has 61 columns, the widest table here, and no foreign keys or indices. It is the root
    // of the cascade tree: components, event days, sessions, user tags, badge configs, filter
    // groups and other tables point at event_id.
    final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(61);
    _columnsEvents.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("placeAddress", new TableInfo.Column("placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessModeType", new TableInfo.Column("accessModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessCodeRequired", new TableInfo.Column("accessCodeRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("startDateTimestamp", new TableInfo.Column("startDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("endDateTimestamp", new TableInfo.Column("endDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("entranceWithTicket", new TableInfo.Column("entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("hasUserTags", new TableInfo.Column("hasUserTags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // lat and lon are required REAL values, unlike venues, which stores its coordinates as TEXT.
    _columnsEvents.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted", new TableInfo.Column("highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The six color columns are required TEXT values with no format constraint in the schema.
    _columnsEvents.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mainTextColor", new TableInfo.Column("mainTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("menuItemTextColor", new TableInfo.Column("menuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemTextColor", new TableInfo.Column("selectedMenuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemBackgroundColor", new TableInfo.Column("selectedMenuItemBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("sideMenuBackgroundColor", new TableInfo.Column("sideMenuBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Four image groups follow (logo_, banner_, mobile_side_menu_, highlighted_banner_), each with
    // eight nullable columns: id, fileUrl, two thumbnail URLs, contentType, height, width and
    // size. 4 × 8 gives the last 32 of the 61 columns.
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
    final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
    final TableInfo _existingEvents = TableInfo.read(db, "events");
    if (!_infoEvents.equals(_existingEvents)) {
      return new RoomOpenHelper.ValidationResult(false, "events(com.quaderel.data.database.model.event.EventDB).\n"
              + " Expected:\n" + _infoEvents + "\n"
              + " Found:\n" + _existingEvents);
    }
    // event_days has three required columns and cascades from events. sessions.eventDayId points
    // here, so deleting a day deletes its sessions.
    final HashMap<String, TableInfo.Column> _columnsEventDays = new HashMap<String, TableInfo.Column>(3);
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
    // event_ticket_reservations has 24 columns and no foreign keys. Its event_ and badge_data_
    // groups are plain columns not linked to events, so a reservation stays when the event row is
    // deleted.
    final HashMap<String, TableInfo.Column> _columnsEventTicketReservations = new HashMap<String, TableInfo.Column>(24);
    _columnsEventTicketReservations.put("event_ticket_reservation_id", new TableInfo.Column("event_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("reservationToken", new TableInfo.Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_title", new TableInfo.Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    _columnsEventTicketReservations.put("badge_data_id", new TableInfo.Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_firstName", new TableInfo.Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_lastName", new TableInfo.Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_position", new TableInfo.Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_company", new TableInfo.Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEventTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
    // Only the key column is indexed; event_addons reaches this table through its own foreign key.
    final HashSet<TableInfo.Index> _indicesEventTicketReservations = new HashSet<TableInfo.Index>(1);
    _indicesEventTicketReservations.add(new TableInfo.Index("index_event_ticket_reservations_event_ticket_reservation_id", false, Arrays.asList("event_ticket_reservation_id")));
    final TableInfo _infoEventTicketReservations = new TableInfo("event_ticket_reservations", _columnsEventTicketReservations, _foreignKeysEventTicketReservations, _indicesEventTicketReservations);
    final TableInfo _existingEventTicketReservations = TableInfo.read(db, "event_ticket_reservations");
    if (!_infoEventTicketReservations.equals(_existingEventTicketReservations)) {
      return new RoomOpenHelper.ValidationResult(false, "event_ticket_reservations(com.quaderel.data.database.model.ticket.EventTicketReservationDB).\n"
              + " Expected:\n" + _infoEventTicketReservations + "\n"
              + " Found:\n" + _existingEventTicketReservations);
    }
    // unavailability has four required columns and cascades from events, with indices on its key
    // and on eventId.
    final HashMap<String, TableInfo.Column> _columnsUnavailability = new HashMap<String, TableInfo.Column>(4);
    _columnsUnavailability.put("unavailability_id", new TableInfo.Column("unavailability_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("fromTimestamp", new TableInfo.Column("fromTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("toTimestamp", new TableInfo.Column("toTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUnavailability = new HashSet<TableInfo.ForeignKey>(1);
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
    // speakers is keyed by the TEXT speaker_id. speakerComponentId ties each speaker to one
    // component with CASCADE. vip is a required flag, and the attachment_ group is optional.
    final HashMap<String, TableInfo.Column> _columnsSpeakers = new HashMap<String, TableInfo.Column>(17);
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
    // The child column is speakerComponentId rather than componentId; the column name must match
    // the CREATE statement exactly.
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
    // speaker_details is keyed by speakerId, which is also its cascade key, so there is one
    // details row per speaker. Besides the key, only showPublicData and tags are required.
    final HashMap<String, TableInfo.Column> _columnsSpeakerDetails = new HashMap<String, TableInfo.Column>(14);
    _columnsSpeakerDetails.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // speaker_categories has five required columns and no foreign keys or indices, so categories
    // are not tied to any event or component and no cascade removes them.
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
    // sessions has 29 columns. The path_ and place_ groups are inline and all NOT NULL, so every
    // session needs a path and a place. Besides agendaSessionParentId, the optional fields are
    // registration, registrationLimit, qrCode and videoCallUrl.
    final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(29);
    _columnsSessions.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaComponentId", new TableInfo.Column("agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaSessionParentId", new TableInfo.Column("agendaSessionParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // There are four keys, all cascading. Deleting an event reaches a session three ways:
    // directly, through its component and through its event day. Whichever path runs first removes
    // the row.
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(4);
    _foreignKeysSessions.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("agendaComponentId"), Arrays.asList("component_id")));
    _foreignKeysSessions.add(new TableInfo.ForeignKey("event_days", "CASCADE", "NO ACTION", Arrays.asList("eventDayId"), Arrays.asList("event_day_id")));
    _foreignKeysSessions.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    // The self-referencing key makes session deletion follow the parent chain downward. A NULL
    // agendaSessionParentId is never checked, so top-level sessions need no parent.
    _foreignKeysSessions.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionParentId"), Arrays.asList("session_id")));
    // Only the key and agendaComponentId are indexed. eventId, eventDayId and
    // agendaSessionParentId carry keys but no index in this layout.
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
    // my_sessions is a single-column table of session ids; deleting a session removes its entry.
    final HashMap<String, TableInfo.Column> _columnsMySessions = new HashMap<String, TableInfo.Column>(1);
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
    // agenda_session_rating_responses is keyed by its own id and cascades from sessions.
    // answerIdsResponse and openQuestionResponse are both nullable TEXT.
    final HashMap<String, TableInfo.Column> _columnsAgendaBrileTiaResponses = new HashMap<String, TableInfo.Column>(5);
    _columnsAgendaBrileTiaResponses.put("agenda_session_rating_response_id", new TableInfo.Column("agenda_session_rating_response_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaBrileTiaResponses.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // agendaBrileTiaId is NOT NULL but has no foreign key. Only agendaSessionId is tied to
    // sessions.
    _columnsAgendaBrileTiaResponses.put("agendaBrileTiaId", new TableInfo.Column("agendaBrileTiaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // session_attachments has no index on agendaSessionId, unlike the rating responses table.
    // contentType and size may be null.
    final HashMap<String, TableInfo.Column> _columnsSessionAttachments = new HashMap<String, TableInfo.Column>(6);
    _columnsSessionAttachments.put("session_attachment_id", new TableInfo.Column("session_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // sessions_attendances is keyed by agendaSessionId alone, so there is at most one attendance
    // row per session. userId is nullable and has no foreign key to users.
    final HashMap<String, TableInfo.Column> _columnsSessionsAttendances = new HashMap<String, TableInfo.Column>(5);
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
    // price, quantity and ticketsLeft are required INTEGER columns. currency is separate TEXT, so
    // price holds a number without its unit.
    final HashMap<String, TableInfo.Column> _columnsSessionTickets = new HashMap<String, TableInfo.Column>(8);
    _columnsSessionTickets.put("session_ticket_id", new TableInfo.Column("session_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // agenda_session_ticket_reservations has 35 columns and no foreign keys. Its session_ group is
    // nullable while its core event_ fields are required, so a reservation always names an event
    // but may lack session data.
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
    final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaSessionTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
    // The only expected index is on the key column; there is no index on session_id, because
    // nothing references it.
    final HashSet<TableInfo.Index> _indicesAgendaSessionTicketReservations = new HashSet<TableInfo.Index>(1);
    _indicesAgendaSessionTicketReservations.add(new TableInfo.Index("index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id", false, Arrays.asList("agenda_session_ticket_reservation_id")));
    final TableInfo _infoAgendaSessionTicketReservations = new TableInfo("agenda_session_ticket_reservations", _columnsAgendaSessionTicketReservations, _foreignKeysAgendaSessionTicketReservations, _indicesAgendaSessionTicketReservations);
    final TableInfo _existingAgendaSessionTicketReservations = TableInfo.read(db, "agenda_session_ticket_reservations");
    if (!_infoAgendaSessionTicketReservations.equals(_existingAgendaSessionTicketReservations)) {
      return new RoomOpenHelper.ValidationResult(false, "agenda_session_ticket_reservations(com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB).\n"
              + " Expected:\n" + _infoAgendaSessionTicketReservations + "\n"
              + " Found:\n" + _existingAgendaSessionTicketReservations);
    }
    // session_ratings has one row per session, keyed by agendaSessionId. rating is nullable REAL
    // and reviews a required count, so a session with no reviews can hold a NULL rating and 0
    // reviews.
    final HashMap<String, TableInfo.Column> _columnsSessionRatings = new HashMap<String, TableInfo.Column>(3);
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
    // Key positions 1, 2 and 3 for speakerId, sessionId and speakerCategoryId follow the PRIMARY
    // KEY order of the CREATE statement. componentId and order are at position 0.
    final HashMap<String, TableInfo.Column> _columnsSessionSpeakerJoin = new HashMap<String, TableInfo.Column>(5);
    _columnsSessionSpeakerJoin.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("speakerCategoryId", new TableInfo.Column("speakerCategoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSpeakerJoin = new HashSet<TableInfo.ForeignKey>(3);
    // All three keys cascade, so a speaker link goes with its speaker, its session or its
    // category.
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("speaker_categories", "CASCADE", "NO ACTION", Arrays.asList("speakerCategoryId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesSessionSpeakerJoin = new HashSet<TableInfo.Index>(4);
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerId", false, Arrays.asList("speakerId")));
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerCategoryId", false, Arrays.asList("speakerCategoryId")));
    // The one unique index in the schema. Its flag is true here and the CREATE statement uses
    // CREATE UNIQUE INDEX; both must agree, or equality fails.
    _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerId_sessionId_speakerCategoryId", true, Arrays.asList("speakerId","sessionId","speakerCategoryId")));
    final TableInfo _infoSessionSpeakerJoin = new TableInfo("session_speaker_join", _columnsSessionSpeakerJoin, _foreignKeysSessionSpeakerJoin, _indicesSessionSpeakerJoin);
    final TableInfo _existingSessionSpeakerJoin = TableInfo.read(db, "session_speaker_join");
    if (!_infoSessionSpeakerJoin.equals(_existingSessionSpeakerJoin)) {
      return new RoomOpenHelper.ValidationResult(false, "session_speaker_join(com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB).\n"
              + " Expected:\n" + _infoSessionSpeakerJoin + "\n"
              + " Found:\n" + _existingSessionSpeakerJoin);
    }
    // session_discussion_posts is keyed by postId and cascades from sessions. userId is nullable;
    // likesCount and isLiked are required.
    final HashMap<String, TableInfo.Column> _columnsSessionDiscussionPosts = new HashMap<String, TableInfo.Column>(7);
    _columnsSessionDiscussionPosts.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionDiscussionPosts.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDiscussionPosts = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysSessionDiscussionPosts.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    // The users key uses NO ACTION, while the sessions key cascades. Deleting a session removes
    // its posts, but deleting a user who still has posts is refused under enforced foreign keys
    // unless those posts' userId is set to NULL first.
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
    // event_user_join has the key (userId, eventId) at positions 1 and 2 and cascades from both
    // parents.
    final HashMap<String, TableInfo.Column> _columnsEventUserJoin = new HashMap<String, TableInfo.Column>(2);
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
    // component_user_join mirrors event_user_join with componentId in place of eventId.
    final HashMap<String, TableInfo.Column> _columnsComponentUserJoin = new HashMap<String, TableInfo.Column>(2);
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
    // session_user_join has the key (userId, sessionId). Its indices are added sessionId first;
    // set equality ignores that order.
    final HashMap<String, TableInfo.Column> _columnsSessionUserJoin = new HashMap<String, TableInfo.Column>(2);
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
    // Channels cascade from components through componentId, so a component deletion reaches
    // channels, threads and comments.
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
    // bralavo_threads has 21 columns. likesCounter, commentsCounter and isLiked are stored values
    // with no link to the comments table, so the schema does not keep them in step with comment
    // rows.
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
    // Two cascading keys, to the channel and to the author; deleting either removes the thread.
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
    // bralavo_comments spells createdAtTimeStamp with a capital S and updatedAtTimestamp with a
    // lowercase s. Names are compared exactly, so each spelling must match the CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsBralavoComments = new HashMap<String, TableInfo.Column>(8);
    _columnsBralavoComments.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_message", new TableInfo.Column("comment_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_uuid", new TableInfo.Column("comment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // threadId cascades from bralavo_threads and comment_user_id from users, so a comment is
    // removed with either its thread or its author.
    _columnsBralavoComments.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_user_id", new TableInfo.Column("comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("createdAtTimeStamp", new TableInfo.Column("createdAtTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // isFetchedFromRemote is a required INTEGER flag stored on each comment.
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
    // notifications has 27 columns and no keys or indices. readAt and targetId are nullable
    // INTEGER, and every event_ column is optional.
    final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(27);
    _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // deepLink, iconUrl, title and message are all required TEXT.
    _columnsNotifications.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
    final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
    if (!_infoNotifications.equals(_existingNotifications)) {
      return new RoomOpenHelper.ValidationResult(false, "notifications(com.quaderel.data.database.model.notification.NotificationDB).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
    }
    // friends is a single-column table keyed by userId and cascading from users.
    final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(1);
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
    // friend_invitations holds one row per userId with a required type, and cascades from users.
    final HashMap<String, TableInfo.Column> _columnsFriendInvitations = new HashMap<String, TableInfo.Column>(2);
    _columnsFriendInvitations.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
    // inbox_threads has no keys. thread_read_at and thread_local_read_at are separate nullable
    // INTEGER columns, and thread_is_archived is a required flag.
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
    // inbox_messages stores createdAt and updatedAt as TEXT. tempId is nullable TEXT and state a
    // required INTEGER.
    final HashMap<String, TableInfo.Column> _columnsInboxMessages = new HashMap<String, TableInfo.Column>(8);
    _columnsInboxMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysInboxMessages = new HashSet<TableInfo.ForeignKey>(2);
    // A message cascades from its thread and from its author.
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
    // inbox_thread_user_join has the key (thread_id, user_id), with thread_id at position 1, and
    // cascades from both parents.
    final HashMap<String, TableInfo.Column> _columnsInboxThreadUserJoin = new HashMap<String, TableInfo.Column>(2);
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
    // partners_categories cascade from components through partnersComponentId. level and order are
    // both required INTEGER values.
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
    // partners has 25 columns and cascades from its category. The picture_ group is optional, as
    // are every contact and profile column.
    final HashMap<String, TableInfo.Column> _columnsPartners = new HashMap<String, TableInfo.Column>(25);
    _columnsPartners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("partnersCategoryId", new TableInfo.Column("partnersCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // partner_contact_persons cascade from partners. firstName is the only required name column;
    // lastName may be null.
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
    // quizzes cascade from components. mode is TEXT here, and the counters and flags are required
    // INTEGER values.
    final HashMap<String, TableInfo.Column> _columnsQuizzes = new HashMap<String, TableInfo.Column>(11);
    _columnsQuizzes.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // quiz_questions cascade from quizzes; text, mode and order are required.
    final HashMap<String, TableInfo.Column> _columnsQuizQuestions = new HashMap<String, TableInfo.Column>(5);
    _columnsQuizQuestions.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestions = new HashSet<TableInfo.ForeignKey>(1);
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
    // quiz_answers cascade from their question; isCorrect is a required INTEGER flag.
    final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(6);
    _columnsQuizAnswers.put("quiz_answer_id", new TableInfo.Column("quiz_answer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(1);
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
    // quiz_responses have the key (quizAnswerId, quizQuestionId) and cascade from both the answer
    // and the question. text is the only nullable column.
    final HashMap<String, TableInfo.Column> _columnsQuizResponses = new HashMap<String, TableInfo.Column>(3);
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
    // quiz_results has one row per quiz, keyed by quizId, and cascades from quizzes. It has no
    // indices.
    final HashMap<String, TableInfo.Column> _columnsQuizResults = new HashMap<String, TableInfo.Column>(5);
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
    // resource_categories cascade from components through eventComponentId, and store createdAt
    // and updatedAt as required TEXT.
    final HashMap<String, TableInfo.Column> _columnsResourceCategories = new HashMap<String, TableInfo.Column>(6);
    _columnsResourceCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResourceCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // resources cascade from their category; html, css and url are all optional.
    final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(10);
    _columnsResources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("resourcesCategoryId", new TableInfo.Column("resourcesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // exhibitors has 39 columns and cascades from components. The picture_ and vippicture_ groups
    // are each eight nullable columns, so an exhibitor may have either picture, both or none.
    final HashMap<String, TableInfo.Column> _columnsExhibitors = new HashMap<String, TableInfo.Column>(39);
    _columnsExhibitors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // tags is required TEXT and is one of the three columns indexed by exhibitors_fts.
    _columnsExhibitors.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("videoCallUrl", new TableInfo.Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitors.put("promotionVideoUrl", new TableInfo.Column("promotionVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // FTS tables are checked with FtsTableInfo, which compares the name, the column names and the
    // options given in the SQL, such as content=`exhibitors`, rather than column types and keys.
    // The expected SQL text must stay identical to the statement in createAllTables.
    final HashSet<String> _columnsExhibitorsFts = new HashSet<String>(4);
    _columnsExhibitorsFts.add("name");
    _columnsExhibitorsFts.add("subname");
    _columnsExhibitorsFts.add("tags");
    final FtsTableInfo _infoExhibitorsFts = new FtsTableInfo("exhibitors_fts", _columnsExhibitorsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `exhibitors_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`exhibitors`)");
    // FtsTableInfo.read builds the same view from the live virtual table.
    final FtsTableInfo _existingExhibitorsFts = FtsTableInfo.read(db, "exhibitors_fts");
    if (!_infoExhibitorsFts.equals(_existingExhibitorsFts)) {
      return new RoomOpenHelper.ValidationResult(false, "exhibitors_fts(com.quaderel.data.database.model.exhibitors.ExhibitorFtsDB).\n"
              + " Expected:\n" + _infoExhibitorsFts + "\n"
              + " Found:\n" + _existingExhibitorsFts);
    }
    // exhibitor_contact_persons cascade from exhibitors. Unlike partner contact persons, their
    // lastName, description, phone and email are required.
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
    // exhibitor_attachments cascade from exhibitors, and every one of their columns is required.
    // There is no index on exhibitorId.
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
    // venues_categories cascade from components, with indices on the key and on componentId.
    final HashMap<String, TableInfo.Column> _columnsVenuesCategories = new HashMap<String, TableInfo.Column>(4);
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
    // venues has 22 columns and cascades from its category. The color columns and the icon_ pair
    // are required, while deepLink and the image_ group are optional.
    final HashMap<String, TableInfo.Column> _columnsVenues = new HashMap<String, TableInfo.Column>(22);
    _columnsVenues.put("venue_id", new TableInfo.Column("venue_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venuesCategoryId", new TableInfo.Column("venuesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venue_name", new TableInfo.Column("venue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("pinHex", new TableInfo.Column("pinHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconHex", new TableInfo.Column("iconHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconBackgroundHex", new TableInfo.Column("iconBackgroundHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // The remaining 32 tables are checked by validateSchema. Its failure result is returned
    // unchanged, so the message still names the table that failed.
    final RoomOpenHelper.ValidationResult _result = validateSchema(db);
    if (!_result.isValid) {
      return _result;
    }
    // Reached only when all 81 tables, counting exhibitors_fts, match their expected layouts.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
