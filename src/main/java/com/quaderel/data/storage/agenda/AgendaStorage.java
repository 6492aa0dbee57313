/*
 * Connects agenda and session features to both the REST layer and the local Room database. Remote
 * operations call RestApiManager and attach a doOnSuccess step, so follow-up work runs only after
 * the server call succeeds and before the response is mapped into the returned value. Local reads
 * build RoomSQLiteQuery objects directly and wrap them with RxRoom. A read becomes a one-shot
 * Single, or an Observable that re-runs the query whenever a watched table changes. Several
 * loaders first look up an agenda component and flatMap into the step that needs it.
 */
package com.quaderel.data.storage.agenda;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.session.SessionDiscussionPostWriter;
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

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaNoteDao;

import discussion.DeleteSessionDiscussionPostArgument;
import discussion.SendSessionDiscussionPostArgument;
import discussion.SessionDiscussionPostsArgument;
import discussion.UpdateSessionDiscussionPostLikeArgument;

import java.util.List;

import eventsession.EventSessionMapper;
import eventsession.SessionConverter;

import map.AppDatabase;

import adapters.FunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.database.mapper.RoomQueryCallable;

import remote.RemoteDataSource;

import repository.AgendaRepository;
import repository.StorageRepository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import agenda.AgendaRoomDao;

import sessions.NestedSessionsArgument;

import tasks.AgendaCallable;
import tasks.AgendaTask;

import tickets.BuySessionTicketDomainBody;
import tickets.SessionDomainBody;

/**
 * Implements AgendaRepository and AgendaTask over one shared set of injected collaborators. The
 * fields are public and final, set once in the constructor and never reassigned in this class.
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
    /**
     * Declared as SessionFlagWriterBase, but observeSessionDiscussionPosts casts it to
     * SessionDiscussionPostWriter. The injected instance must also be of that type, or that call
     * throws ClassCastException.
     */
    public final SessionFlagWriterBase sessionFlagWriter;
    public final SessionAttendanceDao2 sessionAttendanceDao2;
    public final EventSessionMapper eventSessionMapper;
    public final AppDatabase profileListener;
    /**
     * Each remote method casts this to RestApiManager. A different RemoteDataSource implementation
     * makes those methods throw ClassCastException when called.
     */
    public final RemoteDataSource remoteDataSource;
    public final RoomDB roomDB;

    /**
     * Only stores its arguments. No query, request or subscription starts during construction.
     */
    public AgendaStorage(Context context, RoomDB roomDB, AgendaComponentDao agendaComponentDao, AgendaNoteDao agendaNoteDao, SessionAttendanceDao2 sessionAttendanceDao2, SessionAttachmentWriter sessionAttachmentWriter, SessionAttendanceDao sessionAttendanceDao, SessionDao sessionDao, SessionFlagWriterBase sessionFlagWriterBase, SessionRelatedDao sessionRelatedDao, SessionExtraDao sessionExtraDao, SessionConverter sessionConverter, EventSessionMapper eventSessionMapper, AgendaRoomDao agendaRoomDao, AppDatabase profileListener, RemoteDataSource remoteDataSource, StorageRepository storageRepository) {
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

    /**
     * The success step, which holds this storage, sees the raw purchase response before the final
     * map turns it into the result. If the request or that step throws, the Single ends in error
     * and the map is skipped.
     */
    public final Single buySessionTicket(BuySessionTicketDomainBody body) {
        Single request = ((RestApiManager) this.remoteDataSource).buySessionTicket(body);
        FunctionAdapter onBought = new FunctionAdapter(13, new SessionsStorageBuySessionTicket1(this));
        Single savedTicket = request.doOnSuccess(onBought);
        FunctionAdapter toResult = new FunctionAdapter(14, SessionsStorageBuySessionTicket2.INSTANCE);
        return savedTicket.map(toResult);
    }

    /**
     * Same request, success-step and map pattern as buySessionTicket. The success step is also
     * given the original argument, not only the response.
     */
    public final Single deleteSessionDiscussionPost(DeleteSessionDiscussionPostArgument argument) {
        Single request = ((RestApiManager) this.remoteDataSource).deleteSessionDiscussionPost(argument);
        FunctionAdapter onDeleted = new FunctionAdapter(22, new SessionsStorageDeleteSessionDiscussionPost1(this, argument));
        Single deletedPost = request.doOnSuccess(onDeleted);
        FunctionAdapter toResult = new FunctionAdapter(23, SessionsStorageDeleteSessionDiscussionPost2.INSTANCE);
        return deletedPost.map(toResult);
    }

    /**
     * Unlike the other remote calls, no map follows. The caller receives the server response
     * itself, after the success step (given this storage and the body) has run.
     */
    public final Single deleteSessionTicket(SessionDomainBody body) {
        Single request = ((RestApiManager) this.remoteDataSource).deleteSessionTicket(body);
        FunctionAdapter onDeleted = new FunctionAdapter(8, new SessionsStorageDeleteSessionTicket1(this, body));
        return request.doOnSuccess(onDeleted);
    }

    /**
     * A one-shot read of the event's saved schedule rows from sessionAttendanceDao2. Later changes
     * to those rows are not pushed to subscribers.
     */
    public final Single getMySessionsFromDB(int eventId) {
        Single mySessions = this.sessionAttendanceDao2.getMySessions(eventId);
        FunctionAdapter mapper = new FunctionAdapter(1, new SessionsStorageGetMySessionsFromDB1(this));
        return mySessions.map(mapper);
    }

    public final Single getSessionsAttendancesFromEvent(int eventId) {
        Single attendances = this.sessionAttendanceDao.getAttendancesByEventId(eventId);
        // This mapping step is built without a reference to this storage, so it can only work from
        // the loaded attendances.
        FunctionAdapter mapper = new FunctionAdapter(11, new SessionsStorageGetSessionsAttendancesFromEvent1());
        return attendances.map(mapper);
    }

    public final Single getSessionsForSpeakerFromDatabase(String speakerId) {
        SessionDao sessionDao = this.sessionDao;
        // DISTINCT removes repeated session rows produced when the join matches the same session
        // more than once. session_id is the last sort key, so sessions with equal timeStart and
        // order still come out in a fixed order. order is backquoted because it is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT sessions.* FROM sessions INNER JOIN session_speaker_join ON sessions.session_id=session_speaker_join.sessionId WHERE session_speaker_join.speakerId=? ORDER BY timeStart, `order`, session_id", 1);
        query.bindString(1, speakerId);
        // RxRoom.createSingle runs the query on subscription, not when this method is called.
        Single sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 4));
        FunctionAdapter mapper = new FunctionAdapter(26, new SessionsStorageGetSessionsForSpeakerFromDatabase1(this));
        return sessions.map(mapper);
    }

    public final Single getSessionsFromEventFromDB(int eventId) {
        SessionDao sessionDao = this.sessionDao;
        // Despite the LEFT JOIN, the WHERE test on components.eventId rejects rows with no
        // matching component, because their eventId is NULL. Example: a session whose
        // agendaComponentId is 7 is never returned for any event if no component 7 exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?", 1);
        query.bindLong(1, eventId);
        Single sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 3));
        FunctionAdapter mapper = new FunctionAdapter(27, new SessionsStorageGetSessionsFromEventFromDB1(this));
        return sessions.map(mapper);
    }

    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        // Reads body.component.id directly, so a null component throws NullPointerException before
        // any query is built.
        int componentId = body.component.id;
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaComponentId=?", 1);
        query.bindLong(1, componentId);
        Single sessions = RxRoom.createSingle(new SessionsCallable(sessionDao, query, 5));
        // The mapper sees only the sessions stored under that component id. It is a singleton with
        // no access to this storage.
        FunctionAdapter mapper = new FunctionAdapter(28, SessionsStorageIsComponentDataLoaded1.INSTANCE);
        return sessions.map(mapper);
    }

    public final Single loadMySchedule(int eventId) {
        // Uses agendaComponentDao.findById with eventId. If that lookup ends in error, the loader
        // never runs and the error reaches the caller.
        Single component = this.agendaComponentDao.findById(eventId);
        FunctionAdapter loader = new FunctionAdapter(15, new SessionsStorageLoadMySchedule1(this, eventId));
        return component.flatMap(loader);
    }

    public final Single loadSession(int eventId, int componentId, int sessionId) {
        Single component = this.agendaComponentDao.findById(eventId);
        // All three ids are captured by the loader, which runs only after the component lookup
        // emits.
        FunctionAdapter loader = new FunctionAdapter(6, new SessionsStorageLoadSession1(this, eventId, componentId, sessionId));
        return component.flatMap(loader);
    }

    public final Single loadSessionDiscussionPosts(SessionDiscussionPostsArgument argument) {
        RestApiManager restApiManager = (RestApiManager) this.remoteDataSource;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        // The ids are unpacked for the REST call, while the success step receives the whole
        // argument.
        Single request = restApiManager.loadSessionDiscussionPosts(argument.eventId, componentId, sessionId);
        FunctionAdapter onLoaded = new FunctionAdapter(29, new SessionsStorageLoadSessionDiscussionPosts1(this, argument));
        Single loadedPosts = request.doOnSuccess(onLoaded);
        FunctionAdapter toResult = new FunctionAdapter(0, SessionsStorageLoadSessionDiscussionPosts2.INSTANCE);
        return loadedPosts.map(toResult);
    }

    /** The session's stored discussion posts with their authors, newest first, as a paged source. */
    public final DataSource.Factory observeSessionDiscussionPosts(int sessionId) {
        return ((SessionDiscussionPostWriter) this.sessionFlagWriter).observePosts(sessionId);
    }

    public final Observable observeAttachmentsFromSession(int sessionId) {
        SessionAttachmentWriter attachmentDao = this.sessionAttachmentWriter;
        // COLLATE NOCASE makes the name order ignore letter case. So "beta.pdf" sorts before
        // "Gamma.pdf", where a plain byte-wise comparison would put it after.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_attachments WHERE agendaSessionId = ? ORDER BY name COLLATE NOCASE", 1);
        query.bindLong(1, sessionId);
        // Only session_attachments is watched, so the list re-emits only when that table changes.
        String[] tableNames = {"session_attachments"};
        RoomQueryCallable callable = new RoomQueryCallable(21, attachmentDao, query);
        // false means the query is not wrapped in a transaction. The callable re-runs each time
        // Room invalidates a watched table.
        Observable attachments = RxRoom.createObservable(attachmentDao.database, false, tableNames, callable);
        FunctionAdapter mapper = new FunctionAdapter(7, new SessionsStorageObserveAttachmentsFromSession1());
        return attachments.map(mapper);
    }

    public final Observable observeMySessions(int eventId) {
        SessionAttendanceDao2 mySessionsDao = this.sessionAttendanceDao2;
        // The INNER JOIN keeps only sessions that have a my_sessions row. The components join and
        // its WHERE filter then limit them to the given event.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?", 1);
        query.bindLong(1, eventId);
        // The watch list covers more tables than the SQL names. A change to, say, speakers or
        // session_tickets re-runs the query and emits a fresh list.
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions", "components"};
        MySessionsCallable callable = new MySessionsCallable(mySessionsDao, query, 1);
        Observable mySessions = RxRoom.createObservable(mySessionsDao.database, false, tableNames, callable);
        FunctionAdapter mapper = new FunctionAdapter(16, new SessionsStorageObserveMySessions1(this));
        return mySessions.map(mapper);
    }

    public final Observable observeNestedSessions(NestedSessionsArgument argument) {
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaSessionParentId=?", 1);
        query.bindLong(1, argument.parentSessionId);
        // Same watch list as observeMySessions minus components, so edits to components alone do
        // not re-emit here.
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions"};
        SessionsCallable callable = new SessionsCallable(sessionDao, query, 1);
        Observable nestedSessions = RxRoom.createObservable(sessionDao.database, false, tableNames, callable);
        FunctionAdapter mapper = new FunctionAdapter(12, new SessionsStorageObserveNestedSessions1(this));
        Observable mappedSessions = nestedSessions.map(mapper);
        // Sorting is a separate map after the main mapping. It reorders the mapped values again on
        // every re-emission.
        FunctionAdapter sorter = new FunctionAdapter(17, SessionsStorageSortSessions1.INSTANCE);
        return mappedSessions.map(sorter);
    }

    public final Observable observeSession(int sessionId) {
        SessionDao sessionDao = this.sessionDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE session_id=?", 1);
        query.bindLong(1, sessionId);
        // Any change to these tables, not only to this session's row, re-runs the query and emits
        // again.
        String[] tableNames = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join", "speakers", "speaker_categories", "sessions"};
        SessionsCallable callable = new SessionsCallable(sessionDao, query, 0);
        Observable session = RxRoom.createObservable(sessionDao.database, false, tableNames, callable);
        FunctionAdapter mapper = new FunctionAdapter(9, SessionsStorageObserveSession1.INSTANCE);
        Observable mappedSession = session.map(mapper);
        // The first map needs no storage reference; this second one is given this storage.
        FunctionAdapter details = new FunctionAdapter(10, new SessionsStorageObserveSession2(this));
        return mappedSession.map(details);
    }

    public final Single saveAttendancesAndChangeMyScheduleLocally(SessionAttendancesArgument argument) {
        // Single.defer builds the local save per subscription. Calling this method alone writes
        // nothing, and each new subscription runs the save again.
        Single saveLocally = Single.defer(new AgendaCallable(this, argument));
        // The result mapper receives both this storage and the argument.
        FunctionAdapter toResult = new FunctionAdapter(18, new SessionsStorageSaveAttendancesAndChangeMyScheduleLocally2(this, argument));
        return saveLocally.map(toResult);
    }

    public final Single selfCheckInSession(SelfCheckInArgument argument) {
        // Lookup, check-in request, success step and map run in that order. An error at any stage
        // skips the stages after it.
        Single component = this.agendaComponentDao.findById(argument.eventId);
        FunctionAdapter checkIn = new FunctionAdapter(19, new SessionsStorageSelfCheckInSession1(this, argument));
        Single checkInRequest = component.flatMap(checkIn);
        FunctionAdapter onCheckedIn = new FunctionAdapter(20, new SessionsStorageSelfCheckInSession2(this));
        Single checkedIn = checkInRequest.doOnSuccess(onCheckedIn);
        FunctionAdapter toResult = new FunctionAdapter(21, SessionsStorageSelfCheckInSession3.INSTANCE);
        return checkedIn.map(toResult);
    }

    public final Single sendSessionDiscussionPost(SendSessionDiscussionPostArgument argument) {
        int eventId = argument.eventId;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        String message = argument.message;
        boolean isAnonymous = argument.isAnonymous;
        // A null message is passed to the request unchanged; nothing here validates it.
        Single request = ((RestApiManager) this.remoteDataSource).sendSessionDiscussionPost(eventId, componentId, sessionId, message, isAnonymous);
        FunctionAdapter onSent = new FunctionAdapter(24, new SessionsStorageSendSessionDiscussionPost1(this));
        Single sentPost = request.doOnSuccess(onSent);
        FunctionAdapter toResult = new FunctionAdapter(25, SessionsStorageSendSessionDiscussionPost2.INSTANCE);
        return sentPost.map(toResult);
    }

    public final Single sendSessionsAttendances(int eventId, List attendances) {
        Single component = this.agendaComponentDao.findById(eventId);
        // The sender runs only after the component lookup succeeds. It receives the event id, this
        // storage and the caller's attendance list.
        FunctionAdapter sender = new FunctionAdapter(19, new SessionsStorageSendSessionsAttendances1(eventId, this, attendances));
        return component.flatMap(sender);
    }

    public final Single updateSessionDiscussionPostIsLikedStatus(UpdateSessionDiscussionPostLikeArgument argument) {
        int eventId = argument.eventId;
        int componentId = argument.componentId;
        int sessionId = argument.sessionId;
        int postId = argument.postId;
        boolean isLiked = argument.isLiked;
        Single request = ((RestApiManager) this.remoteDataSource).updateSessionDiscussionPostIsLikedStatus(eventId, componentId, sessionId, postId, isLiked);
        FunctionAdapter first = new FunctionAdapter(2, new SessionsStorageUpdateSessionDiscussionPostIsLikedStatus11(this, argument));
        // The first step runs when the Single is subscribed, before any response. It has this
        // storage and the argument, including postId and isLiked.
        Single firstStep = request.doOnSubscribe(first);
        FunctionAdapter second = new FunctionAdapter(3, new SessionsStorageUpdateSessionDiscussionPostIsLikedStatus12(this, argument));
        // Runs only when the request succeeds. For any one subscription, exactly one of this step
        // and the error step below runs.
        Single secondStep = firstStep.doOnSuccess(second);
        FunctionAdapter third = new FunctionAdapter(4, new SessionsStorageUpdateSessionDiscussionPostIsLikedStatus13(this, argument));
        // doOnError only observes the failure: after this step runs, the same error still reaches
        // the subscriber.
        Single thirdStep = secondStep.doOnError(third);
        FunctionAdapter toResult = new FunctionAdapter(5, SessionsStorageUpdateSessionDiscussionPostIsLikedStatus14.INSTANCE);
        // The final map applies only on success, after the second step has finished.
        return thirdStep.map(toResult);
    }
}
