/*
 * Backs RoomDB with a SQLite file through the standard open helper. createOpenHelper hands
 * DatabaseSchemaDelegate to the helper that creates and opens the file, and
 * createInvalidationTracker names the tables that observers can watch. clearAllTables empties
 * those same tables in one transaction and then compacts the file. The static accessors give the
 * delegate a way to set the opened handle and to read the registered callbacks. Each DAO getter
 * builds its object on first call with this database as argument, caches it in its own volatile
 * field and returns that object from then on.
 */
package com.quaderel.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.schema.DatabaseSchemaDelegate;
import activity.ActivityDao;
import activity.ActivityDao_Impl;
import agenda.AgendaRoomDao;
import agenda.AgendaRoomDao_Impl;
import agenda.CalendarEventDao;
import agenda.CalendarEventDao_Impl;
import agendaitem.AgendaComponentDao;
import agendaitem.AgendaComponentDao_Impl;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaItemDao_Impl;
import agendaitem.AgendaNoteDao;
import agendaitem.AgendaNoteDao_Impl;
import agendaitem.UnavailabilityQueryDao;
import agendaitem.UnavailabilityQueryDao_Impl;
import app.checkin.database.CheckInAgendaTicketDao;
import app.checkin.database.CheckInEventTicketDao;
import app.checkin.database.ExhibitorContactDao;
import app.checkin.database.ExhibitorContactDao_Impl;
import app.checkin.database.ExhibitorFavoriteDao;
import app.checkin.database.ExhibitorFavoriteDao_Impl;
import app.database.insert.ProfileDao;
import app.database.insert.ProfileDao_Impl;
import app.database.insert.SettingsDao;
import app.database.insert.SettingsDao_Impl;
import chat.ChatDao;
import chat.ChatDao_Impl;
import chat.ChatMessageDao;
import chat.ChatMessageDao_Impl;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.bralavo.BralaVoDao_Impl;
import com.quaderel.data.database.dao.friend.FriendDaoBase;
import com.quaderel.data.database.dao.friend.FriendDao_Impl;
import com.quaderel.data.database.dao.friend.FriendRequestDao;
import com.quaderel.data.database.dao.friend.FriendRequestDao_Impl;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDao_Impl;
import com.quaderel.data.database.dao.inbox.InboxThreadDao;
import com.quaderel.data.database.dao.inbox.InboxThreadDao_Impl;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao_Impl;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.dao.notification.NotificationDao_Impl;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao_Impl;
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter;
import com.quaderel.data.database.dao.session.BrileTiaWriter;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao2;
import com.quaderel.data.database.dao.session.SessionAttendanceDao2_Impl;
import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionDao_Impl;
import com.quaderel.data.database.dao.session.SessionDiscussionPostWriter;
import com.quaderel.data.database.dao.session.SessionExtraDao;
import com.quaderel.data.database.dao.session.SessionExtraDao_Impl;
import com.quaderel.data.database.dao.session.SessionFlagWriterBase;
import com.quaderel.data.database.dao.session.SessionRelatedDao;
import com.quaderel.data.database.dao.session.SessionRelatedDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaCommentDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao_Impl;
import data.database.leadscan.LeadScanConverter;
import data.database.leadscan.LeadScanConverter_Impl;
import data.database.leadscan.LeadScanFormFieldTypeConverter;
import data.database.leadscan.LeadScanFormFieldTypeConverter_Impl;
import data.database.leadscan.VoteOptionDao;
import data.database.leadscan.VoteOptionDao_Impl;
import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.EventCouponCategoryExhibitorJoinDaoImpl;
import db.eventcoupon.PhotoTagDao;
import db.eventcoupon.PhotoTagDao_Impl;
import eventsession.EventSessionMapper;
import eventsession.EventSessionMapper_Impl;
import eventsession.SessionConverter;
import eventsession.SessionConverter_Impl;
import map.AppDatabase;
import map.AppDatabase_Impl;
import map.LocationDao;
import map.LocationDao_Impl;
import map.LocationMapDao;
import map.LocationMapDao_Impl;
import mapping.MapDao;
import mapping.MapDao_Impl;
import meeting.BusinessMatchingFilterGroupComponentJoinDao;
import meeting.BusinessMatchingFilterGroupComponentJoinDao_Impl;
import meeting.BusinessMatchingFilterGroupDao;
import meeting.BusinessMatchingFilterGroupDao_Impl;
import meeting.BusinessMatchingFilterTagDao;
import meeting.BusinessMatchingFilterTagDao_Impl;
import meeting.MeetingAttendeeDao;
import meeting.MeetingAttendeeDao_Impl;
import meeting.MeetingRoomDao;
import meeting.MeetingRoomDao_Impl;
import news.NewsDao;
import news.NewsDao_Impl;
import product.ProductCategoryDao;
import product.ProductCategoryDao_Impl;
import product.ProductDao;
import product.ProductDao_Impl;
import product.ProductOrderDao;
import product.ProductOrderDao_Impl;
import quiz.QuizAnswerDao;
import quiz.QuizAnswerDao_Impl;
import quiz.QuizDao;
import quiz.QuizDao_Impl;
import quiz.QuizQuestionDao;
import quiz.QuizQuestionDao_Impl;
import quiz.QuizResultDao;
import quiz.QuizResultDao_Impl;
import quizapp.AppSettingsDao;
import quizapp.AppSettingsDao_Impl;
import quizapp.QuizAnswerConverter;
import quizapp.QuizAnswerConverter_Impl;
import quizapp.QuizAppDao;
import quizapp.QuizAppDao_Impl;
import quizapp.QuizAppResultDao;
import quizapp.QuizAppResultDao_Impl;
import quizapp.QuizQuestionConverter;
import quizapp.QuizQuestionConverter_Impl;
import resource.ResourceDao;
import resource.ResourceDao_Impl;
import resource.ResourceTypeConverter;
import resource.ResourceTypeConverter_Impl;
import schedule.ScheduleDao;
import schedule.ScheduleDao_Impl;
import speaker.InteractiveMapShapeConverter;
import speaker.InteractiveMapShapeConverter_Impl;
import speaker.SpeakerDao;
import speaker.SpeakerDao_Impl;
import speaker.SpeakerDetailDao;
import speaker.SpeakerDetailDao_Impl;
import speaker.SpeakerSessionDao;
import speaker.SpeakerSessionDao_Impl;
import ticket.TicketDao;
import ticket.TicketDao_Impl;
import ticket.TicketOrderDao;
import ticket.TicketOrderDao_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room's runtime subclass of RoomDB: opens the schema of DatabaseSchemaDelegate (version 97) and
 * creates each DAO on first use.
 */
public final class RoomDB_Impl extends RoomDB {
    /**
     * The DAO fields are volatile because the getters read them without holding the lock. Without
     * volatile, a thread could see a reference to a DAO whose construction is not yet visible to
     * it.
     */
    private volatile InboxThreadDao _inboxDao;
    private volatile InboxMessageDao _inboxMessageDao;
    private volatile InboxThreadUserJoinDao _inboxThreadUserJoinDao;
    private volatile ProfileDao _profileDao;
    private volatile SettingsDao _settingsDao;
    private volatile TicketDao _ticketDao;
    private volatile TicketOrderDao _ticketOrderDao;
    /**
     * The field name matches the overridden getter getSessionTicketDao, while the object it holds
     * is an AgendaBrileTiaResponseWriter.
     */
    private volatile AgendaBrileTiaResponseWriter _sessionTicketDao;
    private volatile LocationMapDao _locationMapDao;
    private volatile LocationDao _locationDao;
    /**
     * Declared as the AppDatabase type from the map package and filled with AppDatabase_Impl under
     * the name _mapSettingsDao.
     */
    private volatile AppDatabase _mapSettingsDao;
    /**
     * These three PelraVan fields hold the BusinessMatchingFilter DAOs for group-component joins,
     * groups and tags, one object each.
     */
    private volatile BusinessMatchingFilterGroupComponentJoinDao _pelraVanFilterGroupComponentJoinDao;
    private volatile BusinessMatchingFilterGroupDao _pelraVanFilterGroupDao;
    private volatile BusinessMatchingFilterTagDao _pelraVanFilterTagDao;
    private volatile MeetingAttendeeDao _meetingAttendeeDao;
    private volatile MeetingRoomDao _meetingRoomDao;
    private volatile ProductDao _productDao;
    private volatile ProductCategoryDao _productCategoryDao;
    private volatile ProductOrderDao _productOrderDao;
    private volatile BralaVoDao _bralaVoDao;
    private volatile LeadScanConverter _leadScanDao;
    private volatile VoteOptionDao _voteOptionDao;
    private volatile LeadScanFormFieldTypeConverter _leadScanFormFieldTypeDao;
    private volatile SpeakerDao _speakerDao;
    private volatile SpeakerDetailDao _speakerDetailDao;
    private volatile SpeakerSessionDao _speakerSessionDao;
    private volatile InteractiveMapShapeConverter _interactiveMapShapeDao;
    private volatile ResourceDao _resourceDao;
    private volatile ResourceTypeConverter _resourceTypeDao;
    private volatile SocialMediaPostDao _socialMediaDao;
    /**
     * Declared as SocialMediaCommentDao; its getter fills it with a SocialMediaNewsDao_Impl.
     */
    private volatile SocialMediaCommentDao _socialMediaLinkDao;
    private volatile SessionDao _sessionDao;
    private volatile CheckInAgendaTicketDao _checkInAgendaTicketDao;
    private volatile ExhibitorFavoriteDao _exhibitorFavoriteDao;
    private volatile ExhibitorContactDao _exhibitorContactDao;
    private volatile CheckInEventTicketDao _checkInEventTicketDao;
    private volatile SessionAttachmentWriter _sessionSpeakerDao;
    /**
     * Declared as the base type SessionFlagWriterBase; its getter stores a
     * SessionDiscussionPostWriter here.
     */
    private volatile SessionFlagWriterBase _sessionScheduleDao;
    private volatile BrileTiaWriter _sessionBookmarkDao;
    private volatile SessionExtraDao _sessionVoteDao;
    private volatile AgendaRoomDao _agendaRoomDao;
    private volatile CalendarEventDao _calendarEventDao;
    private volatile SessionRelatedDao _sessionTrackDao;
    /**
     * A separate field from _sessionAttendanceDao, which is declared further down; the two hold
     * different objects.
     */
    private volatile SessionAttendanceDao2 _sessionAttendanceDao2;
    private volatile PrivaRioPhotoDao _privarioDao;
    private volatile SessionConverter _eventSessionDao;
    private volatile EventSessionMapper _eventSessionMapperDao;
    private volatile MapDao _mapDao;
    private volatile FriendDaoBase _friendDao;
    private volatile FriendRequestDao _friendRequestDao;
    private volatile NotificationDao _notificationDao;
    private volatile ActivityDao _activityDao;
    private volatile QuizResultDao _quizResultDao;
    private volatile QuizDao _quizDao;
    private volatile QuizQuestionDao _quizQuestionDao;
    private volatile QuizAnswerDao _quizAnswerDao;
    private volatile ChatDao _chatDao;
    private volatile ChatMessageDao _chatMessageDao;
    private volatile QuizAnswerConverter _quizAppAnswerDao;
    private volatile QuizAppDao _quizAppDao;
    private volatile QuizQuestionConverter _quizAppQuestionDao;
    private volatile QuizAppResultDao _quizAppResultDao;
    private volatile AppSettingsDao _appSettingsDao;
    private volatile SessionAttendanceDao _sessionAttendanceDao;
    /**
     * These two fields are declared as concrete classes rather than interfaces, and their getters
     * construct exactly those classes.
     */
    private volatile EventCouponCategoryDaoImpl _eventCouponCategoryDao;
    private volatile EventCouponCategoryExhibitorJoinDaoImpl _eventCouponCategoryExhibitorJoinDao;
    private volatile PhotoTagDao _photoTagDao;
    private volatile AgendaComponentDao _agendaComponentDao;
    private volatile UnavailabilityQueryDao _unavailabilityQueryDao;
    private volatile AgendaNoteDao _agendaNoteDao;
    private volatile AgendaItemDao _agendaItemDao;
    private volatile ScheduleDao _scheduleDao;
    private volatile NewsDao _newsDao;

    /**
     * Called by RoomDatabase when it is set up from the builder's configuration; the helper it
     * returns opens the file lazily.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper becomes the helper's callback, so DatabaseSchemaDelegate is consulted
        // when the file is created, opened or migrated. The same string is passed for both of its
        // string arguments.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this), "fbca7c246963a645e14d637bbf1f7588", "fbca7c246963a645e14d637bbf1f7588");
        // The name comes from the builder; a null name makes SupportSQLiteOpenHelper open an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory chosen in the configuration builds the helper, so swapping the SQLite
        // implementation needs no change here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Called by RoomDatabase to build the tracker that tells observers which tables changed after
     * a write.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Links exhibitors_fts to exhibitors, so the tracker treats a change to exhibitors as a
        // change to the full-text table as well.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        _shadowTablesMap.put("exhibitors_fts", "exhibitors");
        // No database views are declared, so the view map is empty.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the tables listed here can be observed; the tracker rejects an observer that names
        // any other table. The list names the same tables, in the same order, that clearAllTables
        // empties.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "user_details", "user_specific_fields", "components", "events", "event_days", "event_ticket_reservations", "unavailability", "speakers", "speaker_details", "speaker_categories", "sessions", "my_sessions", "agenda_session_rating_responses", "session_attachments", "sessions_attendances", "session_tickets", "agenda_session_ticket_reservations", "session_ratings", "session_speaker_join", "session_discussion_posts", "event_user_join", "component_user_join", "session_user_join", "bralavo_channels", "bralavo_threads", "bralavo_comments", "notifications", "friends", "friend_invitations", "inbox_threads", "inbox_messages", "inbox_thread_user_join", "partners_categories", "partners", "partner_contact_persons", "quizzes", "quiz_questions", "quiz_answers", "quiz_responses", "quiz_results", "resource_categories", "resources", "exhibitors", "exhibitors_fts", "exhibitor_contact_persons", "exhibitor_attachments", "venues_categories", "venues", "photo_booth_photos", "audio_visuals_categories", "audio_visuals", "social_media_news", "social_media_channel", "meeting_sessions", "bm_meetings", "interactive_maps", "interactive_map_locations", "interactive_map_shapes", "interactive_map_location_exhibitor_join", "banners", "check_in_users", "check_in_event_tickets", "check_in_agenda_tickets", "user_tags", "exhibitor_contact_users", "booking_reservations", "event_coupons", "event_coupon_categories", "event_coupon_category_exhibitor_join", "speaker_moderators", "exhibitor_moderators", "event_badge_configs", "event_addons", "meeting_filter_groups", "meeting_filter_tags", "meeting_filter_groups_component_joins", "forms", "lead_scans", "lead_scan_forms", "lead_scan_form_fields");
    }

    /**
     * Empties every table but keeps the schema. This blocks, so it must run off the main thread.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Foreign-key checks wait until commit, so deleting a parent table before its child
            // tables does not fail part-way. Once every table is empty, no reference is left
            // dangling at commit.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Started through RoomDatabase, so all the deletes share one transaction and either
            // every table is emptied or none is.
            super.beginTransaction();
            // The order of the deletes does not matter here, because foreign keys are checked only
            // at commit.
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `user_details`");
            _db.execSQL("DELETE FROM `user_specific_fields`");
            _db.execSQL("DELETE FROM `components`");
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `event_days`");
            _db.execSQL("DELETE FROM `event_ticket_reservations`");
            _db.execSQL("DELETE FROM `unavailability`");
            _db.execSQL("DELETE FROM `speakers`");
            _db.execSQL("DELETE FROM `speaker_details`");
            _db.execSQL("DELETE FROM `speaker_categories`");
            _db.execSQL("DELETE FROM `sessions`");
            _db.execSQL("DELETE FROM `my_sessions`");
            _db.execSQL("DELETE FROM `agenda_session_rating_responses`");
            _db.execSQL("DELETE FROM `session_attachments`");
            _db.execSQL("DELETE FROM `sessions_attendances`");
            _db.execSQL("DELETE FROM `session_tickets`");
            _db.execSQL("DELETE FROM `agenda_session_ticket_reservations`");
            _db.execSQL("DELETE FROM `session_ratings`");
            _db.execSQL("DELETE FROM `session_speaker_join`");
            _db.execSQL("DELETE FROM `session_discussion_posts`");
            _db.execSQL("DELETE FROM `event_user_join`");
            _db.execSQL("DELETE FROM `component_user_join`");
            _db.execSQL("DELETE FROM `session_user_join`");
            _db.execSQL("DELETE FROM `bralavo_channels`");
            _db.execSQL("DELETE FROM `bralavo_threads`");
            _db.execSQL("DELETE FROM `bralavo_comments`");
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `friends`");
            _db.execSQL("DELETE FROM `friend_invitations`");
            _db.execSQL("DELETE FROM `inbox_threads`");
            _db.execSQL("DELETE FROM `inbox_messages`");
            _db.execSQL("DELETE FROM `inbox_thread_user_join`");
            _db.execSQL("DELETE FROM `partners_categories`");
            _db.execSQL("DELETE FROM `partners`");
            _db.execSQL("DELETE FROM `partner_contact_persons`");
            _db.execSQL("DELETE FROM `quizzes`");
            _db.execSQL("DELETE FROM `quiz_questions`");
            _db.execSQL("DELETE FROM `quiz_answers`");
            _db.execSQL("DELETE FROM `quiz_responses`");
            _db.execSQL("DELETE FROM `quiz_results`");
            _db.execSQL("DELETE FROM `resource_categories`");
            _db.execSQL("DELETE FROM `resources`");
            _db.execSQL("DELETE FROM `exhibitors`");
            // The full-text table is emptied by its own statement, right after exhibitors.
            _db.execSQL("DELETE FROM `exhibitors_fts`");
            _db.execSQL("DELETE FROM `exhibitor_contact_persons`");
            _db.execSQL("DELETE FROM `exhibitor_attachments`");
            _db.execSQL("DELETE FROM `venues_categories`");
            _db.execSQL("DELETE FROM `venues`");
            _db.execSQL("DELETE FROM `photo_booth_photos`");
            _db.execSQL("DELETE FROM `audio_visuals_categories`");
            _db.execSQL("DELETE FROM `audio_visuals`");
            _db.execSQL("DELETE FROM `social_media_news`");
            _db.execSQL("DELETE FROM `social_media_channel`");
            _db.execSQL("DELETE FROM `meeting_sessions`");
            _db.execSQL("DELETE FROM `bm_meetings`");
            _db.execSQL("DELETE FROM `interactive_maps`");
            _db.execSQL("DELETE FROM `interactive_map_locations`");
            _db.execSQL("DELETE FROM `interactive_map_shapes`");
            _db.execSQL("DELETE FROM `interactive_map_location_exhibitor_join`");
            _db.execSQL("DELETE FROM `banners`");
            _db.execSQL("DELETE FROM `check_in_users`");
            _db.execSQL("DELETE FROM `check_in_event_tickets`");
            _db.execSQL("DELETE FROM `check_in_agenda_tickets`");
            _db.execSQL("DELETE FROM `user_tags`");
            _db.execSQL("DELETE FROM `exhibitor_contact_users`");
            _db.execSQL("DELETE FROM `booking_reservations`");
            _db.execSQL("DELETE FROM `event_coupons`");
            _db.execSQL("DELETE FROM `event_coupon_categories`");
            _db.execSQL("DELETE FROM `event_coupon_category_exhibitor_join`");
            _db.execSQL("DELETE FROM `speaker_moderators`");
            _db.execSQL("DELETE FROM `exhibitor_moderators`");
            _db.execSQL("DELETE FROM `event_badge_configs`");
            _db.execSQL("DELETE FROM `event_addons`");
            _db.execSQL("DELETE FROM `meeting_filter_groups`");
            _db.execSQL("DELETE FROM `meeting_filter_tags`");
            _db.execSQL("DELETE FROM `meeting_filter_groups_component_joins`");
            _db.execSQL("DELETE FROM `forms`");
            _db.execSQL("DELETE FROM `lead_scans`");
            _db.execSQL("DELETE FROM `lead_scan_forms`");
            _db.execSQL("DELETE FROM `lead_scan_form_fields`");
            // Without this mark, endTransaction rolls back and every table keeps its rows.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws; in that case the transaction is rolled back here.
            super.endTransaction();
            // Writes the write-ahead log back into the main file; it has no effect when the
            // database is not in WAL mode. The returned cursor is closed at once, because only the
            // side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                // Rebuilds the file without the pages the deletes freed, so the file shrinks on
                // disk.
                _db.execSQL("VACUUM");
            }
        }
    }

    // DatabaseSchemaDelegate reaches these protected members of RoomDatabase through this class.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    /**
     * Stores the opened handle in RoomDatabase's mDatabase, which its query and transaction
     * methods read. The instance is passed explicitly so that a static call from the delegate
     * reaches this database.
     */
    public static void attachDatabase(RoomDB_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    /**
     * Returns RoomDatabase's list of callbacks registered with the builder. This accessor and
     * every other callback accessor below return that same field, whatever their names.
     */
    public static List<? extends RoomDatabase.Callback> createCallbacks(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> createCallbacksToCount(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> createCallbacksToRun(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacks(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacksToCount(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacksToRun(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> destructiveCallbacks(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> destructiveCallbacksToCount(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> destructiveCallbacksToRun(RoomDB_Impl database) {
        return database.mCallbacks;
    }

    /**
     * Returns the single InboxThreadDao_Impl for this database; every getter below follows the
     * same steps with its own field.
     */
    @Override
    public InboxThreadDao getInboxDao() {
        // Fast path: once the field is set, a call costs one volatile read and takes no lock.
        if (_inboxDao != null) {
            return _inboxDao;
        }
        // Two threads can both see null above, and the lock on this lets only one of them in at a
        // time. Every getter here locks the same monitor, so building one DAO briefly holds up a
        // first call to any other.
        synchronized (this) {
            // Checked again under the lock, because the other thread may have built the DAO while
            // this one waited. Without this check, two instances would be made and one caller
            // would keep an object the field no longer holds.
            if (_inboxDao == null) {
                _inboxDao = new InboxThreadDao_Impl(this);
            }
            // Returned inside the block, so the caller gets the instance the field holds under the
            // lock.
            return _inboxDao;
        }
    }

    /**
     * Cached apart from the thread DAO, so building the message DAO does not build the thread DAO.
     */
    @Override
    public InboxMessageDao getInboxMessageDao() {
        if (_inboxMessageDao != null) {
            return _inboxMessageDao;
        }
        synchronized (this) {
            if (_inboxMessageDao == null) {
                _inboxMessageDao = new InboxMessageDao_Impl(this);
            }
            return _inboxMessageDao;
        }
    }

    /**
     * Serves the thread-user join through InboxThreadUserJoinDao_Impl, which gets this database as
     * its only argument.
     */
    @Override
    public InboxThreadUserJoinDao getInboxThreadUserJoinDao() {
        if (_inboxThreadUserJoinDao != null) {
            return _inboxThreadUserJoinDao;
        }
        synchronized (this) {
            if (_inboxThreadUserJoinDao == null) {
                _inboxThreadUserJoinDao = new InboxThreadUserJoinDao_Impl(this);
            }
            return _inboxThreadUserJoinDao;
        }
    }

    /**
     * ProfileDao and SettingsDao both come from app.database.insert and are cached in fields of
     * their own.
     */
    @Override
    public ProfileDao getProfileDao() {
        if (_profileDao != null) {
            return _profileDao;
        }
        synchronized (this) {
            if (_profileDao == null) {
                _profileDao = new ProfileDao_Impl(this);
            }
            return _profileDao;
        }
    }

    @Override
    public SettingsDao getSettingsDao() {
        if (_settingsDao != null) {
            return _settingsDao;
        }
        synchronized (this) {
            if (_settingsDao == null) {
                _settingsDao = new SettingsDao_Impl(this);
            }
            return _settingsDao;
        }
    }

    /**
     * TicketDao and TicketOrderDao are two objects in two fields, even though both come from the
     * ticket package.
     */
    @Override
    public TicketDao getTicketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        }
        synchronized (this) {
            if (_ticketDao == null) {
                _ticketDao = new TicketDao_Impl(this);
            }
            return _ticketDao;
        }
    }

    @Override
    public TicketOrderDao getTicketOrderDao() {
        if (_ticketOrderDao != null) {
            return _ticketOrderDao;
        }
        synchronized (this) {
            if (_ticketOrderDao == null) {
                _ticketOrderDao = new TicketOrderDao_Impl(this);
            }
            return _ticketOrderDao;
        }
    }

    /**
     * Constructs AgendaBrileTiaResponseWriter directly rather than through an _Impl class. The
     * method name comes from the overridden RoomDB method.
     */
    @Override
    public AgendaBrileTiaResponseWriter getSessionTicketDao() {
        if (_sessionTicketDao != null) {
            return _sessionTicketDao;
        }
        synchronized (this) {
            if (_sessionTicketDao == null) {
                _sessionTicketDao = new AgendaBrileTiaResponseWriter(this);
            }
            return _sessionTicketDao;
        }
    }

    /**
     * The location map DAO and the location DAO from the map package are cached separately.
     */
    @Override
    public LocationMapDao getLocationMapDao() {
        if (_locationMapDao != null) {
            return _locationMapDao;
        }
        synchronized (this) {
            if (_locationMapDao == null) {
                _locationMapDao = new LocationMapDao_Impl(this);
            }
            return _locationMapDao;
        }
    }

    @Override
    public LocationDao getLocationDao() {
        if (_locationDao != null) {
            return _locationDao;
        }
        synchronized (this) {
            if (_locationDao == null) {
                _locationDao = new LocationDao_Impl(this);
            }
            return _locationDao;
        }
    }

    /**
     * Hands out an AppDatabase_Impl as the AppDatabase type under the name getMapSettingsDao.
     */
    @Override
    public AppDatabase getMapSettingsDao() {
        if (_mapSettingsDao != null) {
            return _mapSettingsDao;
        }
        synchronized (this) {
            if (_mapSettingsDao == null) {
                _mapSettingsDao = new AppDatabase_Impl(this);
            }
            return _mapSettingsDao;
        }
    }

    /**
     * Returns the group-component join DAO; the group and tag DAOs below follow the same steps
     * with their own fields.
     */
    @Override
    public BusinessMatchingFilterGroupComponentJoinDao getPelraVanFilterGroupComponentJoinDao() {
        if (_pelraVanFilterGroupComponentJoinDao != null) {
            return _pelraVanFilterGroupComponentJoinDao;
        }
        synchronized (this) {
            if (_pelraVanFilterGroupComponentJoinDao == null) {
                _pelraVanFilterGroupComponentJoinDao = new BusinessMatchingFilterGroupComponentJoinDao_Impl(this);
            }
            return _pelraVanFilterGroupComponentJoinDao;
        }
    }

    @Override
    public BusinessMatchingFilterGroupDao getPelraVanFilterGroupDao() {
        if (_pelraVanFilterGroupDao != null) {
            return _pelraVanFilterGroupDao;
        }
        synchronized (this) {
            if (_pelraVanFilterGroupDao == null) {
                _pelraVanFilterGroupDao = new BusinessMatchingFilterGroupDao_Impl(this);
            }
            return _pelraVanFilterGroupDao;
        }
    }

    @Override
    public BusinessMatchingFilterTagDao getPelraVanFilterTagDao() {
        if (_pelraVanFilterTagDao != null) {
            return _pelraVanFilterTagDao;
        }
        synchronized (this) {
            if (_pelraVanFilterTagDao == null) {
                _pelraVanFilterTagDao = new BusinessMatchingFilterTagDao_Impl(this);
            }
            return _pelraVanFilterTagDao;
        }
    }

    /**
     * The meeting attendee and meeting room DAOs come from the meeting package and are built on
     * first call.
     */
    @Override
    public MeetingAttendeeDao getMeetingAttendeeDao() {
        if (_meetingAttendeeDao != null) {
            return _meetingAttendeeDao;
        }
        synchronized (this) {
            if (_meetingAttendeeDao == null) {
                _meetingAttendeeDao = new MeetingAttendeeDao_Impl(this);
            }
            return _meetingAttendeeDao;
        }
    }

    @Override
    public MeetingRoomDao getMeetingRoomDao() {
        if (_meetingRoomDao != null) {
            return _meetingRoomDao;
        }
        synchronized (this) {
            if (_meetingRoomDao == null) {
                _meetingRoomDao = new MeetingRoomDao_Impl(this);
            }
            return _meetingRoomDao;
        }
    }

    /**
     * The three product getters build ProductDao_Impl, ProductCategoryDao_Impl and
     * ProductOrderDao_Impl independently of each other.
     */
    @Override
    public ProductDao getProductDao() {
        if (_productDao != null) {
            return _productDao;
        }
        synchronized (this) {
            if (_productDao == null) {
                _productDao = new ProductDao_Impl(this);
            }
            return _productDao;
        }
    }

    @Override
    public ProductCategoryDao getProductCategoryDao() {
        if (_productCategoryDao != null) {
            return _productCategoryDao;
        }
        synchronized (this) {
            if (_productCategoryDao == null) {
                _productCategoryDao = new ProductCategoryDao_Impl(this);
            }
            return _productCategoryDao;
        }
    }

    @Override
    public ProductOrderDao getProductOrderDao() {
        if (_productOrderDao != null) {
            return _productOrderDao;
        }
        synchronized (this) {
            if (_productOrderDao == null) {
                _productOrderDao = new ProductOrderDao_Impl(this);
            }
            return _productOrderDao;
        }
    }

    /**
     * BralaVoDao_Impl gets this database as its only constructor argument, like every DAO built
     * here.
     */
    @Override
    public BralaVoDao getBralaVoDao() {
        if (_bralaVoDao != null) {
            return _bralaVoDao;
        }
        synchronized (this) {
            if (_bralaVoDao == null) {
                _bralaVoDao = new BralaVoDao_Impl(this);
            }
            return _bralaVoDao;
        }
    }

    /**
     * The getter named for lead scans returns a LeadScanConverter_Impl, typed as
     * LeadScanConverter.
     */
    @Override
    public LeadScanConverter getLeadScanDao() {
        if (_leadScanDao != null) {
            return _leadScanDao;
        }
        synchronized (this) {
            if (_leadScanDao == null) {
                _leadScanDao = new LeadScanConverter_Impl(this);
            }
            return _leadScanDao;
        }
    }

    @Override
    public VoteOptionDao getVoteOptionDao() {
        if (_voteOptionDao != null) {
            return _voteOptionDao;
        }
        synchronized (this) {
            if (_voteOptionDao == null) {
                _voteOptionDao = new VoteOptionDao_Impl(this);
            }
            return _voteOptionDao;
        }
    }

    /**
     * Returns LeadScanFormFieldTypeConverter_Impl, cached apart from the lead scan object above.
     */
    @Override
    public LeadScanFormFieldTypeConverter getLeadScanFormFieldTypeDao() {
        if (_leadScanFormFieldTypeDao != null) {
            return _leadScanFormFieldTypeDao;
        }
        synchronized (this) {
            if (_leadScanFormFieldTypeDao == null) {
                _leadScanFormFieldTypeDao = new LeadScanFormFieldTypeConverter_Impl(this);
            }
            return _leadScanFormFieldTypeDao;
        }
    }

    /**
     * SpeakerDao, SpeakerDetailDao and SpeakerSessionDao are each created on the first call to
     * their own getter.
     */
    @Override
    public SpeakerDao getSpeakerDao() {
        if (_speakerDao != null) {
            return _speakerDao;
        }
        synchronized (this) {
            if (_speakerDao == null) {
                _speakerDao = new SpeakerDao_Impl(this);
            }
            return _speakerDao;
        }
    }

    @Override
    public SpeakerDetailDao getSpeakerDetailDao() {
        if (_speakerDetailDao != null) {
            return _speakerDetailDao;
        }
        synchronized (this) {
            if (_speakerDetailDao == null) {
                _speakerDetailDao = new SpeakerDetailDao_Impl(this);
            }
            return _speakerDetailDao;
        }
    }

    @Override
    public SpeakerSessionDao getSpeakerSessionDao() {
        if (_speakerSessionDao != null) {
            return _speakerSessionDao;
        }
        synchronized (this) {
            if (_speakerSessionDao == null) {
                _speakerSessionDao = new SpeakerSessionDao_Impl(this);
            }
            return _speakerSessionDao;
        }
    }

    /**
     * Builds InteractiveMapShapeConverter_Impl from the speaker package and returns it as
     * InteractiveMapShapeConverter.
     */
    @Override
    public InteractiveMapShapeConverter getInteractiveMapShapeDao() {
        if (_interactiveMapShapeDao != null) {
            return _interactiveMapShapeDao;
        }
        synchronized (this) {
            if (_interactiveMapShapeDao == null) {
                _interactiveMapShapeDao = new InteractiveMapShapeConverter_Impl(this);
            }
            return _interactiveMapShapeDao;
        }
    }

    @Override
    public ResourceDao getResourceDao() {
        if (_resourceDao != null) {
            return _resourceDao;
        }
        synchronized (this) {
            if (_resourceDao == null) {
                _resourceDao = new ResourceDao_Impl(this);
            }
            return _resourceDao;
        }
    }

    /**
     * Returns ResourceTypeConverter_Impl, kept separately from the ResourceDao above.
     */
    @Override
    public ResourceTypeConverter getResourceTypeDao() {
        if (_resourceTypeDao != null) {
            return _resourceTypeDao;
        }
        synchronized (this) {
            if (_resourceTypeDao == null) {
                _resourceTypeDao = new ResourceTypeConverter_Impl(this);
            }
            return _resourceTypeDao;
        }
    }

    /**
     * Builds SocialMediaPostDao_Impl and returns it as a SocialMediaPostDao.
     */
    @Override
    public SocialMediaPostDao getSocialMediaDao() {
        if (_socialMediaDao != null) {
            return _socialMediaDao;
        }
        synchronized (this) {
            if (_socialMediaDao == null) {
                _socialMediaDao = new SocialMediaPostDao_Impl(this);
            }
            return _socialMediaDao;
        }
    }

    /**
     * Builds SocialMediaNewsDao_Impl and returns it as a SocialMediaCommentDao, so callers reach
     * only what that type declares.
     */
    @Override
    public SocialMediaCommentDao getSocialMediaLinkDao() {
        if (_socialMediaLinkDao != null) {
            return _socialMediaLinkDao;
        }
        synchronized (this) {
            if (_socialMediaLinkDao == null) {
                _socialMediaLinkDao = new SocialMediaNewsDao_Impl(this);
            }
            return _socialMediaLinkDao;
        }
    }

    @Override
    public SessionDao getSessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDao_Impl(this);
            }
            return _sessionDao;
        }
    }

    /**
     * Constructs CheckInAgendaTicketDao itself, with this database as argument.
     */
    @Override
    public CheckInAgendaTicketDao getCheckInAgendaTicketDao() {
        if (_checkInAgendaTicketDao != null) {
            return _checkInAgendaTicketDao;
        }
        synchronized (this) {
            if (_checkInAgendaTicketDao == null) {
                _checkInAgendaTicketDao = new CheckInAgendaTicketDao(this);
            }
            return _checkInAgendaTicketDao;
        }
    }

    /**
     * The exhibitor favourite and exhibitor contact DAOs both come from app.checkin.database, each
     * as an _Impl class.
     */
    @Override
    public ExhibitorFavoriteDao getExhibitorFavoriteDao() {
        if (_exhibitorFavoriteDao != null) {
            return _exhibitorFavoriteDao;
        }
        synchronized (this) {
            if (_exhibitorFavoriteDao == null) {
                _exhibitorFavoriteDao = new ExhibitorFavoriteDao_Impl(this);
            }
            return _exhibitorFavoriteDao;
        }
    }

    @Override
    public ExhibitorContactDao getExhibitorContactDao() {
        if (_exhibitorContactDao != null) {
            return _exhibitorContactDao;
        }
        synchronized (this) {
            if (_exhibitorContactDao == null) {
                _exhibitorContactDao = new ExhibitorContactDao_Impl(this);
            }
            return _exhibitorContactDao;
        }
    }

    /**
     * Like the agenda-ticket getter, this one constructs the concrete CheckInEventTicketDao
     * directly.
     */
    @Override
    public CheckInEventTicketDao getCheckInEventTicketDao() {
        if (_checkInEventTicketDao != null) {
            return _checkInEventTicketDao;
        }
        synchronized (this) {
            if (_checkInEventTicketDao == null) {
                _checkInEventTicketDao = new CheckInEventTicketDao(this);
            }
            return _checkInEventTicketDao;
        }
    }

    /**
     * getSessionSpeakerDao hands out a SessionAttachmentWriter built directly.
     */
    @Override
    public SessionAttachmentWriter getSessionSpeakerDao() {
        if (_sessionSpeakerDao != null) {
            return _sessionSpeakerDao;
        }
        synchronized (this) {
            if (_sessionSpeakerDao == null) {
                _sessionSpeakerDao = new SessionAttachmentWriter(this);
            }
            return _sessionSpeakerDao;
        }
    }

    /**
     * Stores a SessionDiscussionPostWriter in a field of type SessionFlagWriterBase, so callers
     * see only the base type's members.
     */
    @Override
    public SessionFlagWriterBase getSessionScheduleDao() {
        if (_sessionScheduleDao != null) {
            return _sessionScheduleDao;
        }
        synchronized (this) {
            if (_sessionScheduleDao == null) {
                _sessionScheduleDao = new SessionDiscussionPostWriter(this);
            }
            return _sessionScheduleDao;
        }
    }

    /**
     * getSessionBookmarkDao hands out a BrileTiaWriter built directly.
     */
    @Override
    public BrileTiaWriter getSessionBookmarkDao() {
        if (_sessionBookmarkDao != null) {
            return _sessionBookmarkDao;
        }
        synchronized (this) {
            if (_sessionBookmarkDao == null) {
                _sessionBookmarkDao = new BrileTiaWriter(this);
            }
            return _sessionBookmarkDao;
        }
    }

    /**
     * getSessionVoteDao returns SessionExtraDao_Impl as a SessionExtraDao.
     */
    @Override
    public SessionExtraDao getSessionVoteDao() {
        if (_sessionVoteDao != null) {
            return _sessionVoteDao;
        }
        synchronized (this) {
            if (_sessionVoteDao == null) {
                _sessionVoteDao = new SessionExtraDao_Impl(this);
            }
            return _sessionVoteDao;
        }
    }

    @Override
    public AgendaRoomDao getAgendaRoomDao() {
        if (_agendaRoomDao != null) {
            return _agendaRoomDao;
        }
        synchronized (this) {
            if (_agendaRoomDao == null) {
                _agendaRoomDao = new AgendaRoomDao_Impl(this);
            }
            return _agendaRoomDao;
        }
    }

    @Override
    public CalendarEventDao getCalendarEventDao() {
        if (_calendarEventDao != null) {
            return _calendarEventDao;
        }
        synchronized (this) {
            if (_calendarEventDao == null) {
                _calendarEventDao = new CalendarEventDao_Impl(this);
            }
            return _calendarEventDao;
        }
    }

    /**
     * getSessionTrackDao returns SessionRelatedDao_Impl as a SessionRelatedDao.
     */
    @Override
    public SessionRelatedDao getSessionTrackDao() {
        if (_sessionTrackDao != null) {
            return _sessionTrackDao;
        }
        synchronized (this) {
            if (_sessionTrackDao == null) {
                _sessionTrackDao = new SessionRelatedDao_Impl(this);
            }
            return _sessionTrackDao;
        }
    }

    /**
     * One of two attendance getters: this one caches a SessionAttendanceDao2_Impl.
     * getSessionAttendanceDao caches a SessionAttendanceDataAccess in another field, so the two
     * never share an object.
     */
    @Override
    public SessionAttendanceDao2 getSessionAttendanceDao2() {
        if (_sessionAttendanceDao2 != null) {
            return _sessionAttendanceDao2;
        }
        synchronized (this) {
            if (_sessionAttendanceDao2 == null) {
                _sessionAttendanceDao2 = new SessionAttendanceDao2_Impl(this);
            }
            return _sessionAttendanceDao2;
        }
    }

    @Override
    public PrivaRioPhotoDao getPrivarioDao() {
        if (_privarioDao != null) {
            return _privarioDao;
        }
        synchronized (this) {
            if (_privarioDao == null) {
                _privarioDao = new PrivaRioPhotoDao_Impl(this);
            }
            return _privarioDao;
        }
    }

    /**
     * getEventSessionDao returns SessionConverter_Impl, while getEventSessionMapperDao below
     * returns EventSessionMapper_Impl; the two are separate objects.
     */
    @Override
    public SessionConverter getEventSessionDao() {
        if (_eventSessionDao != null) {
            return _eventSessionDao;
        }
        synchronized (this) {
            if (_eventSessionDao == null) {
                _eventSessionDao = new SessionConverter_Impl(this);
            }
            return _eventSessionDao;
        }
    }

    @Override
    public EventSessionMapper getEventSessionMapperDao() {
        if (_eventSessionMapperDao != null) {
            return _eventSessionMapperDao;
        }
        synchronized (this) {
            if (_eventSessionMapperDao == null) {
                _eventSessionMapperDao = new EventSessionMapper_Impl(this);
            }
            return _eventSessionMapperDao;
        }
    }

    @Override
    public MapDao getMapDao() {
        if (_mapDao != null) {
            return _mapDao;
        }
        synchronized (this) {
            if (_mapDao == null) {
                _mapDao = new MapDao_Impl(this);
            }
            return _mapDao;
        }
    }

    /**
     * The field is declared as FriendDaoBase and filled with FriendDao_Impl.
     */
    @Override
    public FriendDaoBase getFriendDao() {
        if (_friendDao != null) {
            return _friendDao;
        }
        synchronized (this) {
            if (_friendDao == null) {
                _friendDao = new FriendDao_Impl(this);
            }
            return _friendDao;
        }
    }

    @Override
    public FriendRequestDao getFriendRequestDao() {
        if (_friendRequestDao != null) {
            return _friendRequestDao;
        }
        synchronized (this) {
            if (_friendRequestDao == null) {
                _friendRequestDao = new FriendRequestDao_Impl(this);
            }
            return _friendRequestDao;
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        }
        synchronized (this) {
            if (_notificationDao == null) {
                _notificationDao = new NotificationDao_Impl(this);
            }
            return _notificationDao;
        }
    }

    @Override
    public ActivityDao getActivityDao() {
        if (_activityDao != null) {
            return _activityDao;
        }
        synchronized (this) {
            if (_activityDao == null) {
                _activityDao = new ActivityDao_Impl(this);
            }
            return _activityDao;
        }
    }

    /**
     * The four quiz getters create QuizResultDao_Impl, QuizDao_Impl, QuizQuestionDao_Impl and
     * QuizAnswerDao_Impl, each on its own first call.
     */
    @Override
    public QuizResultDao getQuizResultDao() {
        if (_quizResultDao != null) {
            return _quizResultDao;
        }
        synchronized (this) {
            if (_quizResultDao == null) {
                _quizResultDao = new QuizResultDao_Impl(this);
            }
            return _quizResultDao;
        }
    }

    @Override
    public QuizDao getQuizDao() {
        if (_quizDao != null) {
            return _quizDao;
        }
        synchronized (this) {
            if (_quizDao == null) {
                _quizDao = new QuizDao_Impl(this);
            }
            return _quizDao;
        }
    }

    @Override
    public QuizQuestionDao getQuizQuestionDao() {
        if (_quizQuestionDao != null) {
            return _quizQuestionDao;
        }
        synchronized (this) {
            if (_quizQuestionDao == null) {
                _quizQuestionDao = new QuizQuestionDao_Impl(this);
            }
            return _quizQuestionDao;
        }
    }

    @Override
    public QuizAnswerDao getQuizAnswerDao() {
        if (_quizAnswerDao != null) {
            return _quizAnswerDao;
        }
        synchronized (this) {
            if (_quizAnswerDao == null) {
                _quizAnswerDao = new QuizAnswerDao_Impl(this);
            }
            return _quizAnswerDao;
        }
    }

    /**
     * ChatDao and ChatMessageDao are cached apart, like the inbox DAOs.
     */
    @Override
    public ChatDao getChatDao() {
        if (_chatDao != null) {
            return _chatDao;
        }
        synchronized (this) {
            if (_chatDao == null) {
                _chatDao = new ChatDao_Impl(this);
            }
            return _chatDao;
        }
    }

    @Override
    public ChatMessageDao getChatMessageDao() {
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        }
        synchronized (this) {
            if (_chatMessageDao == null) {
                _chatMessageDao = new ChatMessageDao_Impl(this);
            }
            return _chatMessageDao;
        }
    }

    /**
     * getQuizAppAnswerDao returns QuizAnswerConverter_Impl as QuizAnswerConverter;
     * getQuizAppQuestionDao does the same for questions.
     */
    @Override
    public QuizAnswerConverter getQuizAppAnswerDao() {
        if (_quizAppAnswerDao != null) {
            return _quizAppAnswerDao;
        }
        synchronized (this) {
            if (_quizAppAnswerDao == null) {
                _quizAppAnswerDao = new QuizAnswerConverter_Impl(this);
            }
            return _quizAppAnswerDao;
        }
    }

    @Override
    public QuizAppDao getQuizAppDao() {
        if (_quizAppDao != null) {
            return _quizAppDao;
        }
        synchronized (this) {
            if (_quizAppDao == null) {
                _quizAppDao = new QuizAppDao_Impl(this);
            }
            return _quizAppDao;
        }
    }

    @Override
    public QuizQuestionConverter getQuizAppQuestionDao() {
        if (_quizAppQuestionDao != null) {
            return _quizAppQuestionDao;
        }
        synchronized (this) {
            if (_quizAppQuestionDao == null) {
                _quizAppQuestionDao = new QuizQuestionConverter_Impl(this);
            }
            return _quizAppQuestionDao;
        }
    }

    @Override
    public QuizAppResultDao getQuizAppResultDao() {
        if (_quizAppResultDao != null) {
            return _quizAppResultDao;
        }
        synchronized (this) {
            if (_quizAppResultDao == null) {
                _quizAppResultDao = new QuizAppResultDao_Impl(this);
            }
            return _quizAppResultDao;
        }
    }

    /**
     * AppSettingsDao comes from the quizapp package and is separate from SettingsDao above.
     */
    @Override
    public AppSettingsDao getAppSettingsDao() {
        if (_appSettingsDao != null) {
            return _appSettingsDao;
        }
        synchronized (this) {
            if (_appSettingsDao == null) {
                _appSettingsDao = new AppSettingsDao_Impl(this);
            }
            return _appSettingsDao;
        }
    }

    /**
     * Constructs SessionAttendanceDataAccess directly and stores it in the field declared as
     * SessionAttendanceDao.
     */
    @Override
    public SessionAttendanceDao getSessionAttendanceDao() {
        if (_sessionAttendanceDao != null) {
            return _sessionAttendanceDao;
        }
        synchronized (this) {
            if (_sessionAttendanceDao == null) {
                _sessionAttendanceDao = new SessionAttendanceDataAccess(this);
            }
            return _sessionAttendanceDao;
        }
    }

    /**
     * The declared type is the concrete EventCouponCategoryDaoImpl, so callers depend on that
     * class rather than on an interface.
     */
    @Override
    public EventCouponCategoryDaoImpl getEventCouponCategoryDao() {
        if (_eventCouponCategoryDao != null) {
            return _eventCouponCategoryDao;
        }
        synchronized (this) {
            if (_eventCouponCategoryDao == null) {
                _eventCouponCategoryDao = new EventCouponCategoryDaoImpl(this);
            }
            return _eventCouponCategoryDao;
        }
    }

    /**
     * The same holds here: the concrete EventCouponCategoryExhibitorJoinDaoImpl is both the
     * declared type and the object built.
     */
    @Override
    public EventCouponCategoryExhibitorJoinDaoImpl getEventCouponCategoryExhibitorJoinDao() {
        if (_eventCouponCategoryExhibitorJoinDao != null) {
            return _eventCouponCategoryExhibitorJoinDao;
        }
        synchronized (this) {
            if (_eventCouponCategoryExhibitorJoinDao == null) {
                _eventCouponCategoryExhibitorJoinDao = new EventCouponCategoryExhibitorJoinDaoImpl(this);
            }
            return _eventCouponCategoryExhibitorJoinDao;
        }
    }

    /**
     * PhotoTagDao and PhotoTagDao_Impl come from the db.eventcoupon package.
     */
    @Override
    public PhotoTagDao getPhotoTagDao() {
        if (_photoTagDao != null) {
            return _photoTagDao;
        }
        synchronized (this) {
            if (_photoTagDao == null) {
                _photoTagDao = new PhotoTagDao_Impl(this);
            }
            return _photoTagDao;
        }
    }

    /**
     * The agenda component, unavailability, note and item DAOs are created on the first call to
     * their own getters.
     */
    @Override
    public AgendaComponentDao getAgendaComponentDao() {
        if (_agendaComponentDao != null) {
            return _agendaComponentDao;
        }
        synchronized (this) {
            if (_agendaComponentDao == null) {
                _agendaComponentDao = new AgendaComponentDao_Impl(this);
            }
            return _agendaComponentDao;
        }
    }

    @Override
    public UnavailabilityQueryDao getUnavailabilityQueryDao() {
        if (_unavailabilityQueryDao != null) {
            return _unavailabilityQueryDao;
        }
        synchronized (this) {
            if (_unavailabilityQueryDao == null) {
                _unavailabilityQueryDao = new UnavailabilityQueryDao_Impl(this);
            }
            return _unavailabilityQueryDao;
        }
    }

    @Override
    public AgendaNoteDao getAgendaNoteDao() {
        if (_agendaNoteDao != null) {
            return _agendaNoteDao;
        }
        synchronized (this) {
            if (_agendaNoteDao == null) {
                _agendaNoteDao = new AgendaNoteDao_Impl(this);
            }
            return _agendaNoteDao;
        }
    }

    @Override
    public AgendaItemDao getAgendaItemDao() {
        if (_agendaItemDao != null) {
            return _agendaItemDao;
        }
        synchronized (this) {
            if (_agendaItemDao == null) {
                _agendaItemDao = new AgendaItemDao_Impl(this);
            }
            return _agendaItemDao;
        }
    }

    @Override
    public ScheduleDao getScheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        }
        synchronized (this) {
            if (_scheduleDao == null) {
                _scheduleDao = new ScheduleDao_Impl(this);
            }
            return _scheduleDao;
        }
    }

    /**
     * Last of the getters. A new DAO needs its own volatile field and a getter with the same
     * double check, overriding a method declared in RoomDB.
     */
    @Override
    public NewsDao getNewsDao() {
        if (_newsDao != null) {
            return _newsDao;
        }
        synchronized (this) {
            if (_newsDao == null) {
                _newsDao = new NewsDao_Impl(this);
            }
            return _newsDao;
        }
    }
}
