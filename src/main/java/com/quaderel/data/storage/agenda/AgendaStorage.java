package com.quaderel.data.storage.agenda;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.MySessionsCallable;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao2;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionExtraDao;
import com.quaderel.data.database.dao.session.SessionFlagWriterBase;
import com.quaderel.data.database.dao.session.SessionRelatedDao;
import com.quaderel.data.database.dao.session.SessionsCallable;
import com.quaderel.data.rest.RestApiManager;

import attendance.SessionAttendancesArgument;

import checkin.SelfCheckInArgument;

import dao.AgendaComponentDao;
import dao.AgendaNoteDao;

import discussion.DeleteSessionDiscussionPostArgument;
import discussion.SendSessionDiscussionPostArgument;
import discussion.SessionDiscussionPostsArgument;
import discussion.UpdateSessionDiscussionPostLikeArgument;

import er.d_2;

import java.util.List;

import mappers.EventSessionMapper;
import mappers.SessionConverter;

import profile.ProfileListener;

import qq.l_2;
import qq.u_2;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.AgendaRepository;
import repository.StorageRepository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import rooms.AgendaRoomDao;

import sessions.NestedSessionsArgument;

import tasks.AgendaCallable;
import tasks.AgendaTask;
import agenda.tasks.ReactiveFunction;
import tasks.ReactiveIndexedFunction;

import tickets.BuySessionTicketDomainBody;
import tickets.SessionDomainBody;

/**
 * Agenda storage that answers from the local Room database, the REST API, or both, and hands back
 * the reactive chain without running it. Network calls go first, and local steps are chained after
 * them.
 */
public final class AgendaStorage implements AgendaRepository, AgendaTask {

    public final Context context;
    public final AgendaComponentDao agendaComponentDao;
    public final StorageRepository storageRepository;
    public final SessionDao sessionDao;
    public final AgendaNoteDao agendaNoteDao;
    public final SessionAttachmentWriter sessionAttachmentWriter;
    public final SessionAttendanceDao sessionAttendanceDao;
    public final SessionExtraDao sessionExtraDao;
    public final AgendaRoomDao agendaRoomDao;
    public final SessionRelatedDao sessionRelatedDao;
    public final SessionFlagWriterBase sessionFlagWriter;
    public final SessionAttendanceDao2 sessionAttendanceDao2;
    public final EventSessionMapper eventSessionMapper;
    public final ProfileListener profileListener;
    /**
     * Every network call casts this to RestApiManager, so any other RemoteDataSource
     * implementation makes those calls throw ClassCastException.
     */
    public final RemoteDataSource remoteDataSource;
    public final RoomDB roomDB;

    public AgendaStorage(Context context, RoomDB roomDB, AgendaComponentDao agendaComponentDao, AgendaNoteDao agendaNoteDao, SessionAttendanceDao2 sessionAttendanceDao2, SessionAttachmentWriter sessionAttachmentWriter, SessionAttendanceDao sessionAttendanceDao, SessionDao sessionDao, SessionFlagWriterBase sessionFlagWriterBase, SessionRelatedDao sessionRelatedDao, SessionExtraDao sessionExtraDao, SessionConverter sessionConverter, EventSessionMapper eventSessionMapper, AgendaRoomDao agendaRoomDao, ProfileListener profileListener, RemoteDataSource remoteDataSource, StorageRepository storageRepository) {
        this.context = context;
        this.agendaComponentDao = agendaComponentDao;
        this.storageRepository = storageRepository;
        this.sessionDao = sessionDao;
        this.agendaNoteDao = agendaNoteDao;
        this.sessionAttachmentWriter = sessionAttachmentWriter;
        this.sessionAttendanceDao = sessionAttendanceDao;
        this.sessionExtraDao = sessionExtraDao;
        this.agendaRoomDao = agendaRoomDao;
        this.sessionRelatedDao = sessionRelatedDao;
        this.sessionFlagWriter = sessionFlagWriterBase;
        this.sessionAttendanceDao2 = sessionAttendanceDao2;
        this.eventSessionMapper = eventSessionMapper;
        this.profileListener = profileListener;
        this.remoteDataSource = remoteDataSource;
        this.roomDB = roomDB;
    }

    public final io.reactivex.internal.operators.single.c_2 buySessionTicket(BuySessionTicketDomainBody body) {
        io.reactivex.internal.operators.single.c_2 request = ((RestApiManager) this.remoteDataSource).buySessionTicket(body);
        ReactiveIndexedFunction onBought = new ReactiveIndexedFunction(13, new SessionsStorage$buySessionTicket$1(this));
        // The local step is chained behind the purchase request, so it runs only with that
        // request's result.
        d_2 savedTicket = new d_2(request, onBought, 3);
        ReactiveIndexedFunction toResult = new ReactiveIndexedFunction(14, SessionsStorage$buySessionTicket$2.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(savedTicket, toResult, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 deleteSessionDiscussionPost(DeleteSessionDiscussionPostArgument argument) {
        io.reactivex.internal.operators.single.c_2 request = ((RestApiManager) this.remoteDataSource).deleteSessionDiscussionPost(argument);
        // The argument is passed along so the local step can tell which post was deleted.
        ReactiveFunction onDeleted = new ReactiveFunction(22, new SessionsStorage$deleteSessionDiscussionPost$1(this, argument));
        d_2 deletedPost = new d_2(request, onDeleted, 3);
        ReactiveFunction toResult = new ReactiveFunction(23, SessionsStorage$deleteSessionDiscussionPost$2.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(deletedPost, toResult, 2);
    }

    /**
     * Unlike buySessionTicket, the result of the local step is returned without a further mapping
     * step.
     */
    public final d_2 deleteSessionTicket(SessionDomainBody body) {
        io.reactivex.internal.operators.single.c_2 request = ((RestApiManager) this.remoteDataSource).deleteSessionTicket(body);
        ReactiveIndexedFunction onDeleted = new ReactiveIndexedFunction(8, new SessionsStorage$deleteSessionTicket$1(this, body));
        return new d_2(request, onDeleted, 3);
    }

    /**
     * Reads only the local database. No request is made here.
     */
    public final io.reactivex.internal.operators.single.c_2 getMySessionsFromDB(int eventId) {
        u_2 mySessions = this.sessionAttendanceDao2.getMySessions(eventId);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(1, new SessionsStorage$getMySessionsFromDB$1(this));
        return new io.reactivex.internal.operators.single.c_2(mySessions, mapper, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 getSessionsAttendancesFromEvent(int eventId) {
        u_2 attendances = this.sessionAttendanceDao.getAttendancesByEventId(eventId);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(11, new SessionsStorage$getSessionsAttendancesFromEvent$1());
        return new io.reactivex.internal.operators.single.c_2(attendances, mapper, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 getSessionsForSpeakerFromDatabase(String speakerId) {
        SessionDao sessionDao = this.sessionDao;
        // DISTINCT keeps each session once, even if the join table holds the same session and
        // speaker pair twice. session_id ends the ORDER BY so that sessions with equal timeStart
        // and order still come out in a fixed order. order is quoted because it is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT sessions.* FROM sessions INNER JOIN session_speaker_join ON sessions.session_id=session_speaker_join.sessionId WHERE session_speaker_join.speakerId=? ORDER BY timeStart, `order`, session_id", 1);
        // SQLite parameters are 1-based, and the count given to acquire must match the number of
        // placeholders.
        query.bindString(1, speakerId);
        // RxRoom.createSingle runs the query when the result is subscribed, not when this method
        // is called.
        u_2 sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 4));
        ReactiveFunction mapper = new ReactiveFunction(26, new SessionsStorage$getSessionsForSpeakerFromDatabase$1(this));
        return new io.reactivex.internal.operators.single.c_2(sessions, mapper, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 getSessionsFromEventFromDB(int eventId) {
        SessionDao sessionDao = this.sessionDao;
        // The LEFT JOIN acts as an inner join here. A session whose agendaComponentId matches no
        // component has a NULL eventId, fails the WHERE test and is left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?", 1);
        query.bindLong(1, eventId);
        u_2 sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 3));
        ReactiveFunction mapper = new ReactiveFunction(27, new SessionsStorage$getSessionsFromEventFromDB$1(this));
        return new io.reactivex.internal.operators.single.c_2(sessions, mapper, 2);
    }

    /**
     * Decided from local session rows for the component alone. The server is not asked.
     */
    public final io.reactivex.internal.operators.single.c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        int componentId = body.component.id;
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaComponentId=?", 1);
        query.bindLong(1, componentId);
        u_2 sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 5));
        ReactiveFunction mapper = new ReactiveFunction(28, SessionsStorage$isComponentDataLoaded$1.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(sessions, mapper, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 loadMySchedule(int eventId) {
        // The component lookup comes first, and the loader is chained on its result together with
        // eventId.
        u_2 component = this.agendaComponentDao.findById(eventId);
        ReactiveIndexedFunction loader = new ReactiveIndexedFunction(15, new SessionsStorage$loadMySchedule$1(this, eventId));
        return new io.reactivex.internal.operators.single.c_2(component, loader, 0);
    }

    public final io.reactivex.internal.operators.single.c_2 loadSession(int eventId, int componentId, int sessionId) {
        // The loader receives all three ids along with the looked-up component.
        u_2 component = this.agendaComponentDao.findById(eventId);
        ReactiveIndexedFunction loader = new ReactiveIndexedFunction(6, new SessionsStorage$loadSession$1(this, eventId, componentId, sessionId));
        return new io.reactivex.internal.operators.single.c_2(component, loader, 0);
    }

    public final io.reactivex.internal.operators.single.c_2 loadSessionDiscussionPosts(SessionDiscussionPostsArgument argument) {
        RestApiManager restApiManager = (RestApiManager) this.remoteDataSource;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        io.reactivex.internal.operators.single.c_2 request = restApiManager.loadSessionDiscussionPosts(argument.eventId, componentId, sessionId);
        ReactiveFunction onLoaded = new ReactiveFunction(29, new SessionsStorage$loadSessionDiscussionPosts$1(this, argument));
        d_2 loadedPosts = new d_2(request, onLoaded, 3);
        ReactiveIndexedFunction toResult = new ReactiveIndexedFunction(0, SessionsStorage$loadSessionDiscussionPosts$2.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(loadedPosts, toResult, 2);
    }

    public final dr.g_2 observeAttachmentsFromSession(int sessionId) {
        SessionAttachmentWriter attachmentDao = this.sessionAttachmentWriter;
        // COLLATE NOCASE sorts without regard to ASCII case, so "Agenda.pdf" and "agenda.pdf" end
        // up next to each other.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_attachments WHERE agendaSessionId = ? ORDER BY name COLLATE NOCASE", 1);
        query.bindLong(1, sessionId);
        String[] tableNames = {"session_attachments"};
        RoomQueryCallable callable = new RoomQueryCallable(21, attachmentDao, query);
        // false means the query is not wrapped in a transaction. The observable emits again each
        // time session_attachments changes.
        l_2 attachments = RxRoom.createObservable(attachmentDao.database, false, tableNames, callable);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(7, new SessionsStorage$observeAttachmentsFromSession$1());
        return new dr.g_2(attachments, mapper, 2);
    }

    public final dr.g_2 observeMySessions(int eventId) {
        SessionAttendanceDao2 mySessionsDao = this.sessionAttendanceDao2;
        // Only sessions with a my_sessions row are returned. As in the event query, the WHERE on
        // components.eventId also drops sessions that have no matching component.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?", 1);
        query.bindLong(1, eventId);
        // Room runs the query again whenever any of these tables changes. Every table the callable
        // reads, including those loaded for related data, must be listed, or edits there will not
        // cause a new emission. components is listed because the query joins it.
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions", "components"};
        MySessionsCallable callable = new MySessionsCallable(mySessionsDao, query, 1);
        l_2 mySessions = RxRoom.createObservable(mySessionsDao.database, false, tableNames, callable);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(16, new SessionsStorage$observeMySessions$1(this));
        return new dr.g_2(mySessions, mapper, 2);
    }

    public final dr.g_2 observeNestedSessions(NestedSessionsArgument argument) {
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaSessionParentId=?", 1);
        query.bindLong(1, argument.parentSessionId);
        // components is not listed here because this query does not read it.
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions"};
        SessionsCallable callable = new SessionsCallable(sessionDao, query, 1);
        l_2 nestedSessions = RxRoom.createObservable(sessionDao.database, false, tableNames, callable);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(12, new SessionsStorage$observeNestedSessions$1(this));
        dr.g_2 mappedSessions = new dr.g_2(nestedSessions, mapper, 2);
        // Sorting is chained after mapping, so it orders the mapped sessions, not the raw rows.
        ReactiveIndexedFunction sorter = new ReactiveIndexedFunction(17, SessionsStorage$sortSessions$1.INSTANCE);
        return new dr.g_2(mappedSessions, sorter, 2);
    }

    /**
     * Emits again on any change to the listed tables, even when this session's own row is
     * unchanged.
     */
    public final dr.g_2 observeSession(int sessionId) {
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE session_id=?", 1);
        query.bindLong(1, sessionId);
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions"};
        SessionsCallable callable = new SessionsCallable(sessionDao, query, 0);
        l_2 session = RxRoom.createObservable(sessionDao.database, false, tableNames, callable);
        ReactiveIndexedFunction mapper = new ReactiveIndexedFunction(9, SessionsStorage$observeSession$1.INSTANCE);
        // The row is mapped before the detail step, so the detail step never receives the raw
        // query result.
        io.reactivex.internal.operators.observable.f_2 mappedSession = new io.reactivex.internal.operators.observable.f_2(session, mapper);
        ReactiveIndexedFunction details = new ReactiveIndexedFunction(10, new SessionsStorage$observeSession$2(this));
        return new dr.g_2(mappedSession, details, 2);
    }

    /**
     * The local save and schedule change come first. The result step is chained after them and
     * also receives the argument.
     */
    public final io.reactivex.internal.operators.single.c_2 saveAttendancesAndChangeMyScheduleLocally(SessionAttendancesArgument argument) {
        er.g_2 saveLocally = new er.g_2(new AgendaCallable(this, argument), 1);
        ReactiveIndexedFunction toResult = new ReactiveIndexedFunction(18, new SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2(this, argument));
        return new io.reactivex.internal.operators.single.c_2(saveLocally, toResult, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 selfCheckInSession(SelfCheckInArgument argument) {
        // The check-in request is chained on the component lookup, and the local update follows
        // only after that request.
        u_2 component = this.agendaComponentDao.findById(argument.componentId);
        ReactiveFunction checkIn = new ReactiveFunction(19, new SessionsStorage$selfCheckInSession$1(this, argument));
        io.reactivex.internal.operators.single.c_2 checkInRequest = new io.reactivex.internal.operators.single.c_2(component, checkIn, 0);
        ReactiveFunction onCheckedIn = new ReactiveFunction(20, new SessionsStorage$selfCheckInSession$2(this));
        d_2 checkedIn = new d_2(checkInRequest, onCheckedIn, 3);
        ReactiveFunction toResult = new ReactiveFunction(21, SessionsStorage$selfCheckInSession$3.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(checkedIn, toResult, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 sendSessionDiscussionPost(SendSessionDiscussionPostArgument argument) {
        int eventId = argument.eventId;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        String message = argument.message;
        boolean isAnonymous = argument.isAnonymous;
        // isAnonymous is sent as given. This method applies no default.
        io.reactivex.internal.operators.single.c_2 request = ((RestApiManager) this.remoteDataSource).sendSessionDiscussionPost(eventId, componentId, sessionId, message, isAnonymous);
        ReactiveFunction onSent = new ReactiveFunction(24, new SessionsStorage$sendSessionDiscussionPost$1(this));
        d_2 sentPost = new d_2(request, onSent, 3);
        ReactiveFunction toResult = new ReactiveFunction(25, SessionsStorage$sendSessionDiscussionPost$2.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(sentPost, toResult, 2);
    }

    public final io.reactivex.internal.operators.single.c_2 sendSessionsAttendances(int eventId, List attendances) {
        u_2 component = this.agendaComponentDao.findById(eventId);
        // The attendance list is passed through unchanged to the step chained on the component
        // lookup.
        ReactiveIndexedFunction sender = new ReactiveIndexedFunction(19, new SessionsStorage$sendSessionsAttendances$1(eventId, this, attendances));
        return new io.reactivex.internal.operators.single.c_2(component, sender, 0);
    }

    public final io.reactivex.internal.operators.single.c_2 updateSessionDiscussionPostIsLikedStatus(UpdateSessionDiscussionPostLikeArgument argument) {
        int eventId = argument.eventId;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        int postId = argument.postId;
        boolean isLiked = argument.isLiked;
        io.reactivex.internal.operators.single.c_2 request = ((RestApiManager) this.remoteDataSource).updateSessionDiscussionPostIsLikedStatus(eventId, componentId, sessionId, postId, isLiked);
        // These three steps are chained in this order behind the request, and each one gets the
        // same argument. The like state sent to the server is argument.isLiked.
        ReactiveIndexedFunction first = new ReactiveIndexedFunction(2, new SessionsStorage$updateSessionDiscussionPostIsLikedStatus$1$1(this, argument));
        d_2 firstStep = new d_2(request, first, 2);
        ReactiveIndexedFunction second = new ReactiveIndexedFunction(3, new SessionsStorage$updateSessionDiscussionPostIsLikedStatus$1$2(this, argument));
        d_2 secondStep = new d_2(firstStep, second, 3);
        ReactiveIndexedFunction third = new ReactiveIndexedFunction(4, new SessionsStorage$updateSessionDiscussionPostIsLikedStatus$1$3(this, argument));
        d_2 thirdStep = new d_2(secondStep, third, 1);
        ReactiveIndexedFunction toResult = new ReactiveIndexedFunction(5, SessionsStorage$updateSessionDiscussionPostIsLikedStatus$1$4.INSTANCE);
        return new io.reactivex.internal.operators.single.c_2(thirdStep, toResult, 2);
    }
}
