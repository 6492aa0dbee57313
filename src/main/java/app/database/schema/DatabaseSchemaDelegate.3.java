package app.database.schema;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

// Schema callbacks of the Room database: dropping all tables, notifying the registered callbacks
// on create, open and destructive migration, and the FTS sync triggers around migrations.
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * The Room database that owns the callback lists read by each method below.
     */
    public final RoomDB_Impl database;
    @Override
    public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (RoomDB_Impl.createCallbacks(database) != null) {
            // The callback count is read once before the loop and callbacks run in list order. A
            // null list means that no create callbacks run.
            for (int _i = 0, _size = RoomDB_Impl.createCallbacksToCount(database).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomDB_Impl.createCallbacksToRun(database).get(_i)).onCreate(db);
            }
        }
    }
    @Override
    public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is attached first, so the invalidation tracker and open callbacks below
        // work with this database.
        RoomDB_Impl.attachDatabase(database, db);
        // This cast, like the ones in the other methods, throws ClassCastException if the database
        // is not the framework implementation.
        final FrameworkSQLiteDatabase _w_db = (FrameworkSQLiteDatabase) db;
        // SQLite leaves foreign key enforcement off on every new connection, so it is switched on
        // here on each open, before any callback or query runs.
        _w_db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up before the open callbacks, so changes those callbacks make are
        // tracked.
        database.internalInitInvalidationTracker(_w_db);
        if (RoomDB_Impl.openCallbacks(database) != null) {
            for (int _i = 0, _size = RoomDB_Impl.openCallbacksToCount(database).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomDB_Impl.openCallbacksToRun(database).get(_i)).onOpen(_w_db);
            }
        }
    }
    @Override
    public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // The FTS sync triggers are dropped before migration statements run, so rewriting
        // `exhibitors` does not also write into `exhibitors_fts`. onPostMigrate creates them
        // again.
        DBUtil.dropFtsSyncTriggers(db);
    }
    @Override
    public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) db;
        // These triggers keep `exhibitors_fts` in step with `exhibitors`, keyed by docid equal to
        // the exhibitor rowid. An update is a delete of the old row before and an insert of the
        // new row after, so the index never holds stale text. IF NOT EXISTS lets this run again
        // without failing.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
    }
    @Override
    public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) db;
        // Every drop uses IF EXISTS, so a schema that lacks some of these tables is cleared
        // without error. The FTS table `exhibitors_fts` is dropped with the rest.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_details`");
        _db.execSQL("DROP TABLE IF EXISTS `user_specific_fields`");
        _db.execSQL("DROP TABLE IF EXISTS `components`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `event_days`");
        _db.execSQL("DROP TABLE IF EXISTS `event_ticket_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `unavailability`");
        _db.execSQL("DROP TABLE IF EXISTS `speakers`");
        _db.execSQL("DROP TABLE IF EXISTS `speaker_details`");
        _db.execSQL("DROP TABLE IF EXISTS `speaker_categories`");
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
        _db.execSQL("DROP TABLE IF EXISTS `exhibitors`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitors_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_persons`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `venues_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `venues`");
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
        _db.execSQL("DROP TABLE IF EXISTS `check_in_users`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_event_tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_agenda_tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `user_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_users`");
        _db.execSQL("DROP TABLE IF EXISTS `booking_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `event_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `event_coupon_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `event_coupon_category_exhibitor_join`");
        _db.execSQL("DROP TABLE IF EXISTS `speaker_moderators`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_moderators`");
        _db.execSQL("DROP TABLE IF EXISTS `event_badge_configs`");
        _db.execSQL("DROP TABLE IF EXISTS `event_addons`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_filter_groups_component_joins`");
        _db.execSQL("DROP TABLE IF EXISTS `forms`");
        _db.execSQL("DROP TABLE IF EXISTS `lead_scans`");
        _db.execSQL("DROP TABLE IF EXISTS `lead_scan_forms`");
        _db.execSQL("DROP TABLE IF EXISTS `lead_scan_form_fields`");
        // Destructive-migration callbacks run only after every table is gone, and only when
        // callbacks are registered.
        if (RoomDB_Impl.destructiveCallbacks(database) != null) {
            for (int _i = 0, _size = RoomDB_Impl.destructiveCallbacksToCount(database).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomDB_Impl.destructiveCallbacksToRun(database).get(_i)).onDestructiveMigration(_db);
            }
        }
    }
}
