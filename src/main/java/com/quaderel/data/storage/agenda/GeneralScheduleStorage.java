/*
 * Provides agenda components and sessions for the schedule. loadAgendaSessions looks up a
 * component by id and then hands control to a loader that holds this storage and the original
 * request. observeAgendaComponents and observeAgendaSessions build Room queries as observables
 * that run again whenever their listed tables change, and they map each result through helper
 * classes. The context, DAOs, mapper and converter are kept in public final fields, so helpers
 * that receive this storage can use them.
 */
package com.quaderel.data.storage.agenda;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionExtraDao;
import com.quaderel.data.database.dao.session.SessionRelatedDao;
import com.quaderel.data.database.dao.session.SessionsCallable;

import eventsession.EventSessionMapper;
import eventsession.SessionConverter;

import remote.RemoteDataSource;

import repository.GeneralScheduleRepository;
import repository.StorageRepository;

import adapters.FunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaNoteDao;

import dao.ComponentsQueryCallable;

import yi.LoadAgendaComponentsRequest;
import yi.LoadAgendaSessionsRequest;
import yi.ObserveAgendaSessionsRequest;

public final class GeneralScheduleStorage implements GeneralScheduleRepository {
    public final Context context;
    public final RoomDB database;
    public final StorageRepository localRepository;
    public final RemoteDataSource restClient;
    public final AgendaComponentDao agendaComponentDao;
    public final SessionDao sessionDao;
    public final AgendaNoteDao agendaNoteDao;
    public final SessionExtraDao sessionExtraDao;
    public final SessionRelatedDao agendaSessionSpeakerDao;
    public final EventSessionMapper mapper;
    public final SessionConverter converter;
    public final SessionAttachmentWriter agendaSessionMyTicketDao;

    public GeneralScheduleStorage(Context context, RoomDB appDatabase, StorageRepository localRepository, RemoteDataSource remoteDataSource, AgendaComponentDao AgendaComponentDao, SessionDao SessionDao, AgendaNoteDao AgendaNoteDao, SessionExtraDao SessionExtraDao, SessionRelatedDao agendaSessionSpeakerDao, EventSessionMapper eventSessionMapper, SessionConverter AgendaSessionDto, SessionAttachmentWriter AgendaSessionMyTicketDao) {
        this.context = context;
        this.database = appDatabase;
        this.localRepository = localRepository;
        this.restClient = remoteDataSource;
        this.agendaComponentDao = AgendaComponentDao;
        this.sessionDao = SessionDao;
        this.agendaNoteDao = AgendaNoteDao;
        this.sessionExtraDao = SessionExtraDao;
        this.agendaSessionSpeakerDao = agendaSessionSpeakerDao;
        this.mapper = eventSessionMapper;
        this.converter = AgendaSessionDto;
        this.agendaSessionMyTicketDao = AgendaSessionMyTicketDao;
    }

    @Override // repository.GeneralScheduleRepository
    public final Single loadAgendaSessions(LoadAgendaSessionsRequest getAgendaSessionsRequest) {
        // Only agendaComponentId is read here, and the rest of the request goes to the loader.
        Single agendaComponent = this.agendaComponentDao.getAgendaComponentById(getAgendaSessionsRequest.agendaComponentId);
        GeneralScheduleStorageLoadAgendaSessions1 sessionsLoader = new GeneralScheduleStorageLoadAgendaSessions1(this, getAgendaSessionsRequest);
        FunctionAdapter function = new FunctionAdapter(18, sessionsLoader);
        // flatMap starts the loader only after the component is emitted, so an error or empty
        // result from the lookup skips session loading and reaches the caller.
        return agendaComponent.flatMap(function);
    }

    @Override // repository.GeneralScheduleRepository
    public final Observable observeAgendaComponents(LoadAgendaComponentsRequest getDbAgendaComponentsRequest) {
        AgendaComponentDao componentDao = this.agendaComponentDao;
        // The filter on the literal 'AgendaComponent' keeps only agenda-type components, and order
        // is quoted in backticks because it is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='AgendaComponent' ORDER BY components.`order`",
                1);
        // The event id fills the single placeholder that acquire was sized for.
        query.bindLong(1, getDbAgendaComponentsRequest.eventId);
        String[] tables = {"components"};
        ComponentsQueryCallable callable = new ComponentsQueryCallable(componentDao, query, 5);
        // emits again whenever the observed tables change
        Observable observable = RxRoom.createObservable(componentDao.database, false, tables, callable);
        GeneralScheduleStorageObserveAgendaComponents1 componentsMapper = new GeneralScheduleStorageObserveAgendaComponents1();
        // This mapper takes no arguments, unlike the sessions mapper, which needs this storage.
        FunctionAdapter function = new FunctionAdapter(16, componentsMapper);
        return observable.map(function);
    }

    @Override // repository.GeneralScheduleRepository
    public final Observable observeAgendaSessions(ObserveAgendaSessionsRequest getDbAgendaSessionsRequest) {
        SessionDao sessionDao = this.sessionDao;
        // The IS NULL condition returns only top-level sessions, so child sessions never appear in
        // this stream.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaComponentId=? AND agendaSessionParentId IS NULL", 1);
        query.bindLong(1, getDbAgendaSessionsRequest.agendaComponentId);
        // The SQL reads only sessions, but a change to any table in this list makes Room run the
        // query again, so removing a name stops updates for changes in that table.
        String[] tables = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join",
                "speakers", "speaker_categories", "sessions"};
        SessionsCallable callable = new SessionsCallable(sessionDao, query, 2);
        // emits again whenever any of the session related tables change
        Observable observable = RxRoom.createObservable(sessionDao.database, false, tables, callable);
        // The mapper receives this storage so it can use its DAOs, mapper or converter when it
        // builds each emitted result.
        GeneralScheduleStorageObserveAgendaSessions1 sessionsMapper = new GeneralScheduleStorageObserveAgendaSessions1(this);
        FunctionAdapter function = new FunctionAdapter(17, sessionsMapper);
        // Each new query result is mapped again, so every table change listed above produces a
        // freshly mapped session list.
        return observable.map(function);
    }
}
