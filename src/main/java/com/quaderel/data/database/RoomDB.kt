/*
 * Declares the app database as an abstract RoomDatabase subclass. Each abstract property exposes
 * one data-access object, grouped by feature: inbox, profile, tickets, maps, meetings, products,
 * speakers, sessions, friends, quizzes, coupons and agenda. Because every accessor is abstract,
 * the concrete code must come from a subclass, which for Room is its generated implementation. A
 * shared instance is kept in the companion and starts out null.
 */
package com.quaderel.data.database

import activity.ActivityDao
import agenda.AgendaRoomDao
import agenda.CalendarEventDao
import agendaitem.AgendaComponentDao
import agendaitem.AgendaItemDao
import agendaitem.AgendaNoteDao
import agendaitem.UnavailabilityQueryDao
import androidx.room.RoomDatabase
import chat.ChatDao
import chat.ChatMessageDao
import app.checkin.database.CheckInAgendaTicketDao
import app.checkin.database.CheckInEventTicketDao
import app.checkin.database.ExhibitorContactDao
import app.checkin.database.ExhibitorFavoriteDao
import com.quaderel.data.database.dao.bralavo.BralaVoDao
import com.quaderel.data.database.dao.friend.FriendDaoBase
import com.quaderel.data.database.dao.friend.FriendRequestDao
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.dao.inbox.InboxThreadDao
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao
import com.quaderel.data.database.dao.notification.NotificationDao
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter
import com.quaderel.data.database.dao.session.SessionAttachmentWriter
import com.quaderel.data.database.dao.session.SessionAttendanceDao
import com.quaderel.data.database.dao.session.SessionAttendanceDao2
import com.quaderel.data.database.dao.session.SessionDao
import com.quaderel.data.database.dao.session.SessionExtraDao
import com.quaderel.data.database.dao.session.SessionFlagWriterBase
import com.quaderel.data.database.dao.session.BrileTiaWriter
import com.quaderel.data.database.dao.session.SessionRelatedDao
import com.quaderel.data.database.dao.socialmedia.SocialMediaCommentDao
import com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao
import db.eventcoupon.EventCouponCategoryDaoImpl
import db.eventcoupon.EventCouponCategoryExhibitorJoinDaoImpl
import db.eventcoupon.PhotoTagDao
import eventsession.EventSessionMapper
import eventsession.SessionConverter
import data.database.leadscan.LeadScanConverter
import data.database.leadscan.LeadScanFormFieldTypeConverter
import data.database.leadscan.VoteOptionDao
import map.AppDatabase
import map.LocationDao
import map.LocationMapDao
import mapping.MapDao
import meeting.BusinessMatchingFilterGroupComponentJoinDao
import meeting.BusinessMatchingFilterGroupDao
import meeting.BusinessMatchingFilterTagDao
import meeting.MeetingAttendeeDao
import meeting.MeetingRoomDao
import news.NewsDao
import product.ProductCategoryDao
import product.ProductDao
import product.ProductOrderDao
import app.database.insert.ProfileDao
import app.database.insert.SettingsDao
import quiz.QuizAnswerDao
import quiz.QuizDao
import quiz.QuizQuestionDao
import quiz.QuizResultDao
import quizapp.AppSettingsDao
import quizapp.QuizAnswerConverter
import quizapp.QuizAppDao
import quizapp.QuizAppResultDao
import quizapp.QuizQuestionConverter
import resource.ResourceDao
import resource.ResourceTypeConverter
import schedule.ScheduleDao
import speaker.InteractiveMapShapeConverter
import speaker.SpeakerDao
import speaker.SpeakerDetailDao
import speaker.SpeakerSessionDao
import ticket.TicketDao
import ticket.TicketOrderDao

abstract class RoomDB : RoomDatabase() {

    /**
     * The three inbox accessors cover threads, messages and the join between threads and users;
     * the one named inboxDao returns the thread DAO.
     */
    abstract val inboxDao: InboxThreadDao
    abstract val inboxMessageDao: InboxMessageDao
    abstract val inboxThreadUserJoinDao: InboxThreadUserJoinDao
    abstract val profileDao: ProfileDao
    abstract val settingsDao: SettingsDao
    /**
     * These ticket accessors are separate from the check-in ticket accessors further down, which
     * use their own types from app.checkin.database.
     */
    abstract val ticketDao: TicketDao
    abstract val ticketOrderDao: TicketOrderDao
    /**
     * Property names do not always follow their types; sessionTicketDao is typed
     * AgendaBrileTiaResponseWriter. When changing an accessor, find its callers by type as
     * well as by name.
     */
    abstract val sessionTicketDao: AgendaBrileTiaResponseWriter
    /**
     * mapSettingsDao is typed AppDatabase from the map package, a different class from this
     * RoomDB, so a search for AppDatabase usages also finds this accessor.
     */
    abstract val locationMapDao: LocationMapDao
    abstract val locationDao: LocationDao
    abstract val mapSettingsDao: AppDatabase
    /**
     * Accessors prefixed pelraVan return the BusinessMatching filter DAOs from the meeting
     * package, so finding their callers means searching for both spellings.
     */
    abstract val pelraVanFilterGroupComponentJoinDao: BusinessMatchingFilterGroupComponentJoinDao
    abstract val pelraVanFilterGroupDao: BusinessMatchingFilterGroupDao
    abstract val pelraVanFilterTagDao: BusinessMatchingFilterTagDao
    abstract val meetingAttendeeDao: MeetingAttendeeDao
    abstract val meetingRoomDao: MeetingRoomDao
    abstract val productDao: ProductDao
    abstract val productCategoryDao: ProductCategoryDao
    abstract val productOrderDao: ProductOrderDao
    abstract val bralaVoDao: BralaVoDao
    /**
     * leadScanDao and leadScanFormFieldTypeDao are typed as converter classes, as are
     * interactiveMapShapeDao, resourceTypeDao, eventSessionDao, quizAppAnswerDao and
     * quizAppQuestionDao. Callers can use only what those classes declare.
     */
    abstract val leadScanDao: LeadScanConverter
    abstract val voteOptionDao: VoteOptionDao
    abstract val leadScanFormFieldTypeDao: LeadScanFormFieldTypeConverter
    abstract val speakerDao: SpeakerDao
    abstract val speakerDetailDao: SpeakerDetailDao
    abstract val speakerSessionDao: SpeakerSessionDao
    abstract val interactiveMapShapeDao: InteractiveMapShapeConverter
    abstract val resourceDao: ResourceDao
    abstract val resourceTypeDao: ResourceTypeConverter
    /**
     * socialMediaDao returns the post DAO and socialMediaLinkDao returns the comment DAO.
     */
    abstract val socialMediaDao: SocialMediaPostDao
    abstract val socialMediaLinkDao: SocialMediaCommentDao
    abstract val sessionDao: SessionDao
    abstract val checkInAgendaTicketDao: CheckInAgendaTicketDao
    abstract val exhibitorFavoriteDao: ExhibitorFavoriteDao
    abstract val exhibitorContactDao: ExhibitorContactDao
    abstract val checkInEventTicketDao: CheckInEventTicketDao
    /**
     * Session accessor names do not match their types: sessionSpeakerDao is
     * SessionAttachmentWriter, sessionScheduleDao is SessionFlagWriterBase, sessionBookmarkDao is
     * BrileTiaWriter, sessionVoteDao is SessionExtraDao and sessionTrackDao is SessionRelatedDao.
     */
    abstract val sessionSpeakerDao: SessionAttachmentWriter
    abstract val sessionScheduleDao: SessionFlagWriterBase
    abstract val sessionBookmarkDao: BrileTiaWriter
    abstract val sessionVoteDao: SessionExtraDao
    abstract val agendaRoomDao: AgendaRoomDao
    abstract val calendarEventDao: CalendarEventDao
    abstract val sessionTrackDao: SessionRelatedDao
    /**
     * sessionAttendanceDao2 and the sessionAttendanceDao declared near the end have different
     * types, SessionAttendanceDao2 and SessionAttendanceDao, so they are not interchangeable.
     */
    abstract val sessionAttendanceDao2: SessionAttendanceDao2
    abstract val privarioDao: PrivaRioPhotoDao
    abstract val eventSessionDao: SessionConverter
    abstract val eventSessionMapperDao: EventSessionMapper
    abstract val mapDao: MapDao
    /**
     * friendDao is typed as FriendDaoBase, while friend requests have their own FriendRequestDao
     * accessor.
     */
    abstract val friendDao: FriendDaoBase
    abstract val friendRequestDao: FriendRequestDao
    abstract val notificationDao: NotificationDao
    abstract val activityDao: ActivityDao
    /**
     * The quiz accessors and the quizApp accessors come from separate packages, quiz and quizapp;
     * for example, quizResultDao and quizAppResultDao are unrelated types.
     */
    abstract val quizResultDao: QuizResultDao
    abstract val quizDao: QuizDao
    abstract val quizQuestionDao: QuizQuestionDao
    abstract val quizAnswerDao: QuizAnswerDao
    abstract val chatDao: ChatDao
    abstract val chatMessageDao: ChatMessageDao
    abstract val quizAppAnswerDao: QuizAnswerConverter
    abstract val quizAppDao: QuizAppDao
    abstract val quizAppQuestionDao: QuizQuestionConverter
    abstract val quizAppResultDao: QuizAppResultDao
    abstract val appSettingsDao: AppSettingsDao
    abstract val sessionAttendanceDao: SessionAttendanceDao
    /**
     * The coupon accessors are typed with their Impl classes directly rather than with a separate
     * DAO interface.
     */
    abstract val eventCouponCategoryDao: EventCouponCategoryDaoImpl
    abstract val eventCouponCategoryExhibitorJoinDao: EventCouponCategoryExhibitorJoinDaoImpl
    abstract val photoTagDao: PhotoTagDao
    abstract val agendaComponentDao: AgendaComponentDao
    abstract val unavailabilityQueryDao: UnavailabilityQueryDao
    abstract val agendaNoteDao: AgendaNoteDao
    abstract val agendaItemDao: AgendaItemDao
    abstract val scheduleDao: ScheduleDao
    abstract val newsDao: NewsDao

    companion object {
        /**
         * Starts as null, and nothing in this class assigns it, so readers must handle null until
         * it is set. As a plain public var, any caller can replace it.
         */
        var instance: RoomDB? = null
    }
}
