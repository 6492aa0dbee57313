package app.database.schema;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate for the app database. validateSchema checks 32 tables in a fixed order
 * and returns at the first one that differs. A later mismatch therefore shows up only after every
 * earlier table matches.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database instance this delegate was created for. It is set once in the constructor and
   * cannot be reassigned.
   */
  public final RoomDB_Impl database;

  /**
   * Binds the delegate to one database and fixes the schema version it reports.
   */
  public DatabaseSchemaDelegate(RoomDB_Impl database) {
    // The version passed to the Room delegate. Any change to the columns, keys or indices checked
    // in validateSchema must go with a new number and a migration. Otherwise a database already at
    // this version keeps its old tables and fails the comparison.
    super(97);
    this.database = database;
  }

  // Compares each table of the opened database with the schema the entities expect; stops at the first mismatch.
  public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase database) {
    // The capacity argument equals the number of columns put next, 15 here. It is only a sizing
    // hint, so a stale count after adding a column does not change the comparison.
    final HashMap<String, TableInfo.Column> _Columns = new HashMap<String, TableInfo.Column>(15);
    // Arguments are name, declared SQLite type, NOT NULL, primary-key position and expected
    // default. A null default means the column must have no DEFAULT clause. Position 1 with no
    // other key column makes this the single-column key.
    _Columns.put("photo_booth_photo_id", new TableInfo.Column("photo_booth_photo_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // userId is TEXT because it must hold the same values as users.id, which the first foreign key
    // below references.
    _Columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // isLiked and isReported are NOT NULL INTEGER columns. Every stored photo needs a value for
    // both.
    _Columns.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_id", new TableInfo.Column("photo_booth_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // All photo_booth_ file columns are NOT NULL, so a photo row cannot exist without its file,
    // thumbnails, type, size and dimensions. This differs from the image_, attachment_ and
    // picture_ groups in other tables, which are entirely nullable.
    _Columns.put("photo_booth_fileUrl", new TableInfo.Column("photo_booth_fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_thumbnail200Url", new TableInfo.Column("photo_booth_thumbnail200Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_thumbnail750Url", new TableInfo.Column("photo_booth_thumbnail750Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_contentType", new TableInfo.Column("photo_booth_contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_height", new TableInfo.Column("photo_booth_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_width", new TableInfo.Column("photo_booth_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns.put("photo_booth_size", new TableInfo.Column("photo_booth_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Each ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
    // local columns and the referenced columns. The two column lists pair up by position.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys = new HashSet<TableInfo.ForeignKey>(2);
    // With ON DELETE CASCADE, deleting a user deletes that user's photos. Updates to users.id are
    // not propagated (NO ACTION).
    _ForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    // Deleting a component also deletes its photos. The referenced column is component_id, not id.
    _ForeignKeys.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    // Each Index takes a name, a unique flag and the indexed columns. All indexes in this schema
    // are non-unique single-column indexes, apart from none. The name is part of the comparison,
    // so renaming an index in the file fails the check.
    final HashSet<TableInfo.Index> _Indices = new HashSet<TableInfo.Index>(3);
    // The key column also carries its own non-unique index. It must exist under this exact name
    // alongside the primary key.
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_photo_booth_photo_id", false, Arrays.asList("photo_booth_photo_id")));
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_componentId", false, Arrays.asList("componentId")));
    _Indices.add(new TableInfo.Index("index_photo_booth_photos_userId", false, Arrays.asList("userId")));
    final TableInfo _Info = new TableInfo("photo_booth_photos", _Columns, _ForeignKeys, _Indices);
    final TableInfo _ExistingInfo = TableInfo.read(database, "photo_booth_photos");
    // Equality covers the table name, every column, every foreign key and every index. A
    // difference in any one of them, including an extra index or column found only in the file,
    // rejects the table.
    if (!_Info.equals(_ExistingInfo)) {
      // The message names the table and its entity class, then prints both descriptions. It is the
      // only detail the caller gets about which column, key or index differs.
      return new RoomOpenHelper.ValidationResult(false, "photo_booth_photos(com.quaderel.data.database.model.privario.PrivaRioPhotoDB).\n"
          + " Expected:\n" + _Info + "\n" + " Found:\n" + _ExistingInfo);
    }
    // Each block below follows the same pattern as photo_booth_photos. The blocks only read, so
    // their order affects which mismatch is reported first and nothing else.
    final HashMap<String, TableInfo.Column> _Columns1 = new HashMap<String, TableInfo.Column>(4);
    _Columns1.put("audio_visuals_category_id", new TableInfo.Column("audio_visuals_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns1.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns1.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // "order" is an SQL keyword. The column keeps that exact name here and in five other tables,
    // so hand-written SQL must quote it.
    _Columns1.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys1 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component deletes its audio-visual categories. Through audio_visuals' own key, it
    // also deletes the entries inside them.
    _ForeignKeys1.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<TableInfo.Index> _Indices1 = new HashSet<TableInfo.Index>(2);
    _Indices1.add(new TableInfo.Index("index_audio_visuals_categories_audio_visuals_category_id", false, Arrays.asList("audio_visuals_category_id")));
    _Indices1.add(new TableInfo.Index("index_audio_visuals_categories_componentId", false, Arrays.asList("componentId")));
    final TableInfo _Info1 = new TableInfo("audio_visuals_categories", _Columns1, _ForeignKeys1, _Indices1);
    final TableInfo _ExistingInfo1 = TableInfo.read(database, "audio_visuals_categories");
    if (!_Info1.equals(_ExistingInfo1)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_visuals_categories(com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB).\n"
          + " Expected:\n" + _Info1 + "\n" + " Found:\n" + _ExistingInfo1);
    }
    final HashMap<String, TableInfo.Column> _Columns2 = new HashMap<String, TableInfo.Column>(14);
    _Columns2.put("audio_visual_id", new TableInfo.Column("audio_visual_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // The category key is NOT NULL, so every audio-visual row must belong to an existing category.
    _Columns2.put("jalveTecCategoryId", new TableInfo.Column("jalveTecCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // linkUrl and every attachment column are nullable. Nothing in the schema requires an entry to
    // have either one.
    _Columns2.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_id", new TableInfo.Column("audio_visual_attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_fileUrl", new TableInfo.Column("audio_visual_attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_thumbnail200Url", new TableInfo.Column("audio_visual_attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_thumbnail750Url", new TableInfo.Column("audio_visual_attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_contentType", new TableInfo.Column("audio_visual_attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_height", new TableInfo.Column("audio_visual_attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_width", new TableInfo.Column("audio_visual_attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns2.put("audio_visual_attachment_size", new TableInfo.Column("audio_visual_attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys2 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a category cascades here. A single component delete therefore clears categories and
    // their audio visuals together.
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
    final HashMap<String, TableInfo.Column> _Columns3 = new HashMap<String, TableInfo.Column>(16);
    _Columns3.put("social_media_news_id", new TableInfo.Column("social_media_news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // uuid is TEXT NOT NULL, but no unique index exists. Duplicate uuids are accepted by the
    // table.
    _Columns3.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // remoteUrl and the whole image_ group are nullable. A news item needs only its title,
    // message, uuid, type, creation time and channel.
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
    // News rows depend on social_media_channel. That table cascades from components, so a
    // component delete removes channels and then their news.
    _ForeignKeys3.add(new TableInfo.ForeignKey("social_media_channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("social_media_channel_id")));
    final HashSet<TableInfo.Index> _Indices3 = new HashSet<TableInfo.Index>(2);
    _Indices3.add(new TableInfo.Index("index_social_media_news_social_media_news_id", false, Arrays.asList("social_media_news_id")));
    _Indices3.add(new TableInfo.Index("index_social_media_news_channelId", false, Arrays.asList("channelId")));
    final TableInfo _Info3 = new TableInfo("social_media_news", _Columns3, _ForeignKeys3, _Indices3);
    final TableInfo _ExistingInfo3 = TableInfo.read(database, "social_media_news");
    if (!_Info3.equals(_ExistingInfo3)) {
      return new RoomOpenHelper.ValidationResult(false, "social_media_news(com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB).\n"
          + " Expected:\n" + _Info3 + "\n" + " Found:\n" + _ExistingInfo3);
    }
    final HashMap<String, TableInfo.Column> _Columns4 = new HashMap<String, TableInfo.Column>(4);
    _Columns4.put("social_media_channel_id", new TableInfo.Column("social_media_channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns4.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // channelType and name are NOT NULL TEXT. A channel row cannot be stored without both.
    _Columns4.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys4 = new HashSet<TableInfo.ForeignKey>(1);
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
    final HashMap<String, TableInfo.Column> _Columns5 = new HashMap<String, TableInfo.Column>(11);
    _Columns5.put("meeting_session_id", new TableInfo.Column("meeting_session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns5.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // places is stored as one NOT NULL TEXT value rather than as rows of another table.
    _Columns5.put("places", new TableInfo.Column("places", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The day_ columns are NOT NULL, so every session carries its day inline. No foreign key ties
    // day_event_day_id or day_eventId to another table.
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
    final HashMap<String, TableInfo.Column> _Columns6 = new HashMap<String, TableInfo.Column>(15);
    _Columns6.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // meetingSessionId may be NULL, and SQLite skips the foreign key check for a NULL child value.
    // A meeting can exist without a session. Deleting a session removes only the meetings whose
    // value points at it.
    _Columns6.put("meetingSessionId", new TableInfo.Column("meetingSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // fromUserId and toUserId are both required. A meeting always names two users that exist in
    // users.
    _Columns6.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("customPlaceName", new TableInfo.Column("customPlaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("pelraVanType", new TableInfo.Column("pelraVanType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The place_ columns are all nullable, so a meeting may have no place. customPlaceName is a
    // separate nullable text column.
    _Columns6.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_title", new TableInfo.Column("place_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_priority", new TableInfo.Column("place_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns6.put("place_colorHex", new TableInfo.Column("place_colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys6 = new HashSet<TableInfo.ForeignKey>(4);
    // Deleting a component removes its meetings. Deleting a session does the same, through the
    // next key.
    _ForeignKeys6.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    _ForeignKeys6.add(new TableInfo.ForeignKey("meeting_sessions", "CASCADE", "NO ACTION", Arrays.asList("meetingSessionId"), Arrays.asList("meeting_session_id")));
    // The two keys to users differ only in the local column. ForeignKey equality includes the
    // columns, so the set keeps both entries. Deleting either the sender or the receiver deletes
    // the meeting.
    _ForeignKeys6.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("toUserId"), Arrays.asList("id")));
    _ForeignKeys6.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("fromUserId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices6 = new HashSet<TableInfo.Index>(2);
    // Only meeting_id and meetingSessionId are indexed. componentId, fromUserId and toUserId have
    // keys but no index here. Adding an index on them in the file also requires adding it to this
    // set.
    _Indices6.add(new TableInfo.Index("index_bm_meetings_meeting_id", false, Arrays.asList("meeting_id")));
    _Indices6.add(new TableInfo.Index("index_bm_meetings_meetingSessionId", false, Arrays.asList("meetingSessionId")));
    final TableInfo _Info6 = new TableInfo("bm_meetings", _Columns6, _ForeignKeys6, _Indices6);
    final TableInfo _ExistingInfo6 = TableInfo.read(database, "bm_meetings");
    if (!_Info6.equals(_ExistingInfo6)) {
      return new RoomOpenHelper.ValidationResult(false, "bm_meetings(com.quaderel.data.database.model.pelravan.PelraVanMeetingDB).\n"
          + " Expected:\n" + _Info6 + "\n" + " Found:\n" + _ExistingInfo6);
    }
    final HashMap<String, TableInfo.Column> _Columns7 = new HashMap<String, TableInfo.Column>(12);
    _Columns7.put("interactive_map_id", new TableInfo.Column("interactive_map_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The image_ group is nullable, so a map row can be stored without an image.
    _Columns7.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns7.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys7 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component removes its maps. That cascades on to locations, then to shapes and to
    // exhibitor joins.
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
    final HashMap<String, TableInfo.Column> _Columns8 = new HashMap<String, TableInfo.Column>(3);
    _Columns8.put("interactive_map_location_id", new TableInfo.Column("interactive_map_location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Every location must belong to a map. The key below deletes locations with their map.
    _Columns8.put("interactiveMapId", new TableInfo.Column("interactiveMapId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys8 = new HashSet<TableInfo.ForeignKey>(1);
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
    final HashMap<String, TableInfo.Column> _Columns9 = new HashMap<String, TableInfo.Column>(14);
    _Columns9.put("interactive_map_shape_id", new TableInfo.Column("interactive_map_shape_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // type, color, thickness and isTransparent are always required. The geometry columns that
    // follow are all nullable, and the schema does not enforce which of them a given type uses.
    _Columns9.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("thickness", new TableInfo.Column("thickness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("angle", new TableInfo.Column("angle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("isTransparent", new TableInfo.Column("isTransparent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // points is stored as nullable TEXT, not as separate rows.
    _Columns9.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("center_x", new TableInfo.Column("center_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("center_y", new TableInfo.Column("center_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("size_x", new TableInfo.Column("size_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("size_y", new TableInfo.Column("size_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("radius_x", new TableInfo.Column("radius_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns9.put("radius_y", new TableInfo.Column("radius_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys9 = new HashSet<TableInfo.ForeignKey>(1);
    // Shapes are deleted with their location. Together with the map and component keys, this forms
    // a chain of three cascades.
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
    final HashMap<String, TableInfo.Column> _Columns10 = new HashMap<String, TableInfo.Column>(2);
    // The fourth argument is the column's 1-based place in the primary key, and 0 means the column
    // is not part of it. The key here is therefore (exhibitorId, interactiveMapLocationId):
    // exhibitorId is 1 and this column is 2. A table whose key lists them in the opposite order
    // fails the check.
    _Columns10.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    // exhibitorId comes first in the key even though it is put second, because the position
    // argument decides the order, not the put order.
    _Columns10.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys10 = new HashSet<TableInfo.ForeignKey>(2);
    // Both sides of this join cascade. Deleting a location or an exhibitor removes the link rows
    // while the other side stays.
    _ForeignKeys10.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));
    _ForeignKeys10.add(new TableInfo.ForeignKey("exhibitors", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices10 = new HashSet<TableInfo.Index>(2);
    // Each key column has its own index as well as the composite primary key. Both must exist
    // under these names.
    _Indices10.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
    _Indices10.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));
    final TableInfo _Info10 = new TableInfo("interactive_map_location_exhibitor_join", _Columns10, _ForeignKeys10, _Indices10);
    final TableInfo _ExistingInfo10 = TableInfo.read(database, "interactive_map_location_exhibitor_join");
    if (!_Info10.equals(_ExistingInfo10)) {
      return new RoomOpenHelper.ValidationResult(false, "interactive_map_location_exhibitor_join(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB).\n"
          + " Expected:\n" + _Info10 + "\n" + " Found:\n" + _ExistingInfo10);
    }
    final HashMap<String, TableInfo.Column> _Columns11 = new HashMap<String, TableInfo.Column>(16);
    _Columns11.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // eventId is NOT NULL but has no foreign key. Only componentId is tied to another table.
    _Columns11.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // targetComponentId is nullable and indexed, but it has no foreign key. Deleting a component
    // leaves banners that target it untouched; only the componentId key cascades.
    _Columns11.put("targetComponentId", new TableInfo.Column("targetComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns11.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // redirectUrl is NOT NULL, while the banner image is entirely optional.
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
    final HashSet<TableInfo.Index> _Indices11 = new HashSet<TableInfo.Index>(3);
    _Indices11.add(new TableInfo.Index("index_banners_banner_id", false, Arrays.asList("banner_id")));
    _Indices11.add(new TableInfo.Index("index_banners_componentId", false, Arrays.asList("componentId")));
    // targetComponentId may be NULL, and the index still has to exist for the table to match.
    _Indices11.add(new TableInfo.Index("index_banners_targetComponentId", false, Arrays.asList("targetComponentId")));
    final TableInfo _Info11 = new TableInfo("banners", _Columns11, _ForeignKeys11, _Indices11);
    final TableInfo _ExistingInfo11 = TableInfo.read(database, "banners");
    if (!_Info11.equals(_ExistingInfo11)) {
      return new RoomOpenHelper.ValidationResult(false, "banners(com.quaderel.data.database.model.banner.BannerDB).\n"
          + " Expected:\n" + _Info11 + "\n" + " Found:\n" + _ExistingInfo11);
    }
    final HashMap<String, TableInfo.Column> _Columns12 = new HashMap<String, TableInfo.Column>(16);
    // check_in_users is keyed by a TEXT id, and two ticket tables reference it. It has no foreign
    // keys or indices of its own.
    _Columns12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // groupTags is one NOT NULL TEXT value.
    _Columns12.put("groupTags", new TableInfo.Column("groupTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns12.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The expected key and index sets are empty. Any foreign key or index found on the file's
    // table makes it differ.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys12 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _Indices12 = new HashSet<TableInfo.Index>(0);
    final TableInfo _Info12 = new TableInfo("check_in_users", _Columns12, _ForeignKeys12, _Indices12);
    final TableInfo _ExistingInfo12 = TableInfo.read(database, "check_in_users");
    if (!_Info12.equals(_ExistingInfo12)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_users(com.quaderel.data.database.model.checkin.CheckInUserDB).\n"
          + " Expected:\n" + _Info12 + "\n" + " Found:\n" + _ExistingInfo12);
    }
    final HashMap<String, TableInfo.Column> _Columns13 = new HashMap<String, TableInfo.Column>(11);
    _Columns13.put("checkInEventTicketId", new TableInfo.Column("checkInEventTicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("eventTicketName", new TableInfo.Column("eventTicketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("eventTicketAddons", new TableInfo.Column("eventTicketAddons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // userId is nullable, so a ticket may belong to no check-in user. The key points at
    // check_in_users, not users. Deleting a check-in user deletes their tickets.
    _Columns13.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The badge_ columns are all nullable, including badge_id, so a ticket may have no badge data.
    _Columns13.put("badge_id", new TableInfo.Column("badge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_firstName", new TableInfo.Column("badge_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_lastName", new TableInfo.Column("badge_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_position", new TableInfo.Column("badge_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns13.put("badge_company", new TableInfo.Column("badge_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys13 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys13.add(new TableInfo.ForeignKey("check_in_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices13 = new HashSet<TableInfo.Index>(1);
    // Only userId is indexed. The table has no index on its own key column, unlike most tables
    // here.
    _Indices13.add(new TableInfo.Index("index_check_in_event_tickets_userId", false, Arrays.asList("userId")));
    final TableInfo _Info13 = new TableInfo("check_in_event_tickets", _Columns13, _ForeignKeys13, _Indices13);
    final TableInfo _ExistingInfo13 = TableInfo.read(database, "check_in_event_tickets");
    if (!_Info13.equals(_ExistingInfo13)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_event_tickets(com.quaderel.data.database.model.checkin.CheckInEventTicketDB).\n"
          + " Expected:\n" + _Info13 + "\n" + " Found:\n" + _ExistingInfo13);
    }
    final HashMap<String, TableInfo.Column> _Columns14 = new HashMap<String, TableInfo.Column>(10);
    _Columns14.put("checkInAgendaTicketId", new TableInfo.Column("checkInAgendaTicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // As with event tickets, userId is optional, references check_in_users and cascades on delete.
    _Columns14.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_id", new TableInfo.Column("badge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_firstName", new TableInfo.Column("badge_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_lastName", new TableInfo.Column("badge_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_position", new TableInfo.Column("badge_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns14.put("badge_company", new TableInfo.Column("badge_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys14 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys14.add(new TableInfo.ForeignKey("check_in_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _Indices14 = new HashSet<TableInfo.Index>(1);
    _Indices14.add(new TableInfo.Index("index_check_in_agenda_tickets_userId", false, Arrays.asList("userId")));
    final TableInfo _Info14 = new TableInfo("check_in_agenda_tickets", _Columns14, _ForeignKeys14, _Indices14);
    final TableInfo _ExistingInfo14 = TableInfo.read(database, "check_in_agenda_tickets");
    if (!_Info14.equals(_ExistingInfo14)) {
      return new RoomOpenHelper.ValidationResult(false, "check_in_agenda_tickets(com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB).\n"
          + " Expected:\n" + _Info14 + "\n" + " Found:\n" + _ExistingInfo14);
    }
    final HashMap<String, TableInfo.Column> _Columns15 = new HashMap<String, TableInfo.Column>(5);
    _Columns15.put("user_tag_id", new TableInfo.Column("user_tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns15.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys15 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys15.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _Indices15 = new HashSet<TableInfo.Index>(2);
    _Indices15.add(new TableInfo.Index("index_user_tags_eventId", false, Arrays.asList("eventId")));
    _Indices15.add(new TableInfo.Index("index_user_tags_user_tag_id", false, Arrays.asList("user_tag_id")));
    final TableInfo _Info15 = new TableInfo("user_tags", _Columns15, _ForeignKeys15, _Indices15);
    final TableInfo _ExistingInfo15 = TableInfo.read(database, "user_tags");
    if (!_Info15.equals(_ExistingInfo15)) {
      return new RoomOpenHelper.ValidationResult(false, "user_tags(com.quaderel.data.database.model.user.UserTagDB).\n"
          + " Expected:\n" + _Info15 + "\n" + " Found:\n" + _ExistingInfo15);
    }
    final HashMap<String, TableInfo.Column> _Columns16 = new HashMap<String, TableInfo.Column>(27);
    // The key is TEXT, not INTEGER like most tables. The matching index must exist as well.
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
    _Columns16.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns16.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // showContactDetails and tags are the only required columns after the names. All profile and
    // attachment fields are optional.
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
    // Deleting an exhibitor removes its contact users.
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
    final HashMap<String, TableInfo.Column> _Columns17 = new HashMap<String, TableInfo.Column>(13);
    _Columns17.put("booking_reservation_id", new TableInfo.Column("booking_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // The local column is named component_id, the same as the referenced column in components.
    // Other tables use componentId.
    _Columns17.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("booking_session_id", new TableInfo.Column("booking_session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("time_start", new TableInfo.Column("time_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("time_end", new TableInfo.Column("time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // day_, filter_ and place_ columns are all NOT NULL. A reservation always carries its day,
    // filter and place values inline.
    _Columns17.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("filter_name", new TableInfo.Column("filter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_buildingName", new TableInfo.Column("place_buildingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns17.put("place_roomName", new TableInfo.Column("place_roomName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys17 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component deletes its reservations. booking_session_id has no key and no index.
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
    final HashMap<String, TableInfo.Column> _Columns18 = new HashMap<String, TableInfo.Column>(15);
    _Columns18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns18.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // expiresAt is stored as TEXT, while other tables keep times as INTEGER. SQL comparisons on it
    // are text comparisons.
    _Columns18.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // event_coupons has no keys or indices. eventId is not tied to events, so coupons survive an
    // event delete.
    final HashSet<TableInfo.ForeignKey> _ForeignKeys18 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _Indices18 = new HashSet<TableInfo.Index>(0);
    final TableInfo _Info18 = new TableInfo("event_coupons", _Columns18, _ForeignKeys18, _Indices18);
    final TableInfo _ExistingInfo18 = TableInfo.read(database, "event_coupons");
    if (!_Info18.equals(_ExistingInfo18)) {
      return new RoomOpenHelper.ValidationResult(false, "event_coupons(com.quaderel.data.database.model.eventcoupon.EventCouponDB).\n"
          + " Expected:\n" + _Info18 + "\n" + " Found:\n" + _ExistingInfo18);
    }
    final HashMap<String, TableInfo.Column> _Columns19 = new HashMap<String, TableInfo.Column>(13);
    _Columns19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns19.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // redeemedByExhibitorCount is a required INTEGER. The link rows to exhibitors live in
    // event_coupon_category_exhibitor_join.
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
    final HashMap<String, TableInfo.Column> _Columns20 = new HashMap<String, TableInfo.Column>(2);
    // The key is (eventCouponCategoryId, exhibitorId), in that order.
    _Columns20.put("eventCouponCategoryId", new TableInfo.Column("eventCouponCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns20.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys20 = new HashSet<TableInfo.ForeignKey>(2);
    // Deleting a category removes its exhibitor links. The exhibitor key below does not cascade.
    _ForeignKeys20.add(new TableInfo.ForeignKey("event_coupon_categories", "CASCADE", "NO ACTION", Arrays.asList("eventCouponCategoryId"), Arrays.asList("id")));
    // This reference does not cascade, unlike the category key above. While foreign keys are
    // enforced, deleting an exhibitor that still has rows here is rejected instead of removing
    // those rows.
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
    final HashMap<String, TableInfo.Column> _Columns21 = new HashMap<String, TableInfo.Column>(2);
    // The key is (userId, speakerId), both TEXT. The referenced columns are users.id and
    // speakers.speaker_id.
    _Columns21.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns21.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys21 = new HashSet<TableInfo.ForeignKey>(2);
    // Neither key of a moderator row cascades. While foreign keys are enforced, a user or speaker
    // still named here cannot be deleted until the moderator row goes first.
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
    final HashMap<String, TableInfo.Column> _Columns22 = new HashMap<String, TableInfo.Column>(2);
    // The key mixes types: TEXT userId first, then INTEGER exhibitorId.
    _Columns22.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns22.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys22 = new HashSet<TableInfo.ForeignKey>(2);
    // Both keys use NO ACTION, as in speaker_moderators. Exhibitor moderator rows must be deleted
    // before the user or exhibitor they point at.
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
    final HashMap<String, TableInfo.Column> _Columns23 = new HashMap<String, TableInfo.Column>(25);
    // Every badge setting column except topText and bottomText is NOT NULL. A config row must
    // carry a full set of sizes, styles and visibility flags.
    _Columns23.put("event_badge_config_id", new TableInfo.Column("event_badge_config_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
    // updatedAt is TEXT, like expiresAt in event_coupons, not an INTEGER timestamp.
    _Columns23.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userPositionVisible", new TableInfo.Column("userPositionVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userCompanyVisible", new TableInfo.Column("userCompanyVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userFirstNameVisible", new TableInfo.Column("userFirstNameVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("userLastNameVisible", new TableInfo.Column("userLastNameVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns23.put("qrCodeVisible", new TableInfo.Column("qrCodeVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys23 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting an event removes its badge configs.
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
    final HashMap<String, TableInfo.Column> _Columns24 = new HashMap<String, TableInfo.Column>(3);
    _Columns24.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Each addon must belong to a reservation in event_ticket_reservations. Addons are deleted
    // with it.
    _Columns24.put("eventTicketReservationId", new TableInfo.Column("eventTicketReservationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns24.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys24 = new HashSet<TableInfo.ForeignKey>(1);
    _ForeignKeys24.add(new TableInfo.ForeignKey("event_ticket_reservations", "CASCADE", "NO ACTION", Arrays.asList("eventTicketReservationId"), Arrays.asList("event_ticket_reservation_id")));
    final HashSet<TableInfo.Index> _Indices24 = new HashSet<TableInfo.Index>(2);
    // This index covers the key column id.
    _Indices24.add(new TableInfo.Index("index_event_addons_id", false, Arrays.asList("id")));
    _Indices24.add(new TableInfo.Index("index_event_addons_eventTicketReservationId", false, Arrays.asList("eventTicketReservationId")));
    final TableInfo _Info24 = new TableInfo("event_addons", _Columns24, _ForeignKeys24, _Indices24);
    final TableInfo _ExistingInfo24 = TableInfo.read(database, "event_addons");
    if (!_Info24.equals(_ExistingInfo24)) {
      return new RoomOpenHelper.ValidationResult(false, "event_addons(com.quaderel.data.database.model.ticket.EventAddonDB).\n"
          + " Expected:\n" + _Info24 + "\n" + " Found:\n" + _ExistingInfo24);
    }
    final HashMap<String, TableInfo.Column> _Columns25 = new HashMap<String, TableInfo.Column>(8);
    _Columns25.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // multiChoice, required and questionVisible are NOT NULL INTEGER columns.
    _Columns25.put("multiChoice", new TableInfo.Column("multiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns25.put("questionVisible", new TableInfo.Column("questionVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys25 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting an event removes its filter groups. That cascades on to their tags and component
    // joins.
    _ForeignKeys25.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _Indices25 = new HashSet<TableInfo.Index>(1);
    // Only eventId is indexed; the key column has no separate index.
    _Indices25.add(new TableInfo.Index("index_meeting_filter_groups_eventId", false, Arrays.asList("eventId")));
    final TableInfo _Info25 = new TableInfo("meeting_filter_groups", _Columns25, _ForeignKeys25, _Indices25);
    final TableInfo _ExistingInfo25 = TableInfo.read(database, "meeting_filter_groups");
    if (!_Info25.equals(_ExistingInfo25)) {
      return new RoomOpenHelper.ValidationResult(false, "meeting_filter_groups(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB).\n"
          + " Expected:\n" + _Info25 + "\n" + " Found:\n" + _ExistingInfo25);
    }
    final HashMap<String, TableInfo.Column> _Columns26 = new HashMap<String, TableInfo.Column>(8);
    _Columns26.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Each tag must belong to a filter group and is deleted with it.
    _Columns26.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("groupOrder", new TableInfo.Column("groupOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("hex", new TableInfo.Column("hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns26.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // eventId is required but has no foreign key. Only the group key ties tags to other tables.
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
    final HashMap<String, TableInfo.Column> _Columns27 = new HashMap<String, TableInfo.Column>(2);
    // The key is (pelraVanFilterGroupId, componentId).
    _Columns27.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns27.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys27 = new HashSet<TableInfo.ForeignKey>(2);
    // Both keys cascade, so the join row disappears when either the group or the component is
    // deleted.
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
    final HashMap<String, TableInfo.Column> _Columns28 = new HashMap<String, TableInfo.Column>(7);
    _Columns28.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // subtitle is the only nullable column in forms.
    _Columns28.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // jsonConfig is one required TEXT value holding the whole form configuration.
    _Columns28.put("jsonConfig", new TableInfo.Column("jsonConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns28.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys28 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component removes its forms.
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
    final HashMap<String, TableInfo.Column> _Columns29 = new HashMap<String, TableInfo.Column>(23);
    _Columns29.put("lead_scan_id", new TableInfo.Column("lead_scan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // userIdentityToken, email, both names, note, rating and responses are required. Every profile
    // field in between is optional.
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
    _Columns29.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns29.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // responses is a single NOT NULL TEXT column.
    _Columns29.put("responses", new TableInfo.Column("responses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys29 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component removes its lead scans.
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
    final HashMap<String, TableInfo.Column> _Columns30 = new HashMap<String, TableInfo.Column>(9);
    // The key column is expected without NOT NULL, since the third argument is false. Every other
    // table's key column here is NOT NULL. A lead_scan_forms table that declares this column NOT
    // NULL does not match.
    _Columns30.put("lead_scan_form_id", new TableInfo.Column("lead_scan_form_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // formConfig is required TEXT. isDefault and isDraft are required INTEGER columns.
    _Columns30.put("formConfig", new TableInfo.Column("formConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns30.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys30 = new HashSet<TableInfo.ForeignKey>(1);
    // Deleting a component removes its lead-scan forms and, through the next table's key, their
    // fields.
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
    // As in lead_scan_forms, the key column is expected without NOT NULL. Declaring it NOT NULL in
    // the table makes the comparison fail.
    _Columns31.put("lead_scan_form_field_id", new TableInfo.Column("lead_scan_form_field_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // fieldId is TEXT, separate from the INTEGER key column.
    _Columns31.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("leadScanFormId", new TableInfo.Column("leadScanFormId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _Columns31.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _ForeignKeys31 = new HashSet<TableInfo.ForeignKey>(1);
    // Fields are deleted with their form. Through lead_scan_forms, they are also removed when the
    // component goes.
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
    // Reached only when all 32 tables match, and only here is the message null. Nothing is written
    // to the database on any path, so validation can be repeated without side effects.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
