/*
 * Keeps business-matching meetings, meeting sessions and matching filters in step between the REST
 * API and Room tables, and exposes them as RxJava streams. Each write-style method sends a request
 * through the RestApiManager-typed api. It runs a local update helper in doOnSuccess so the
 * database changes only after the server call succeeds, then maps the result through PelraVanDone.
 * Each observe method builds a parameterised Room query and turns it into an Observable that
 * re-emits when the listed tables change. Several of them combine it with the event's components
 * via combineLatest, so output appears only after both sources have emitted. Helpers that receive
 * this instance reach the DAOs held in its fields.
 */
package com.quaderel.data.storage.pelravan;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import adapters.FunctionAdapter;

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;

import combiners.BiCombiner;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import filterrequests.LoadBusinessMatchingFiltersRequest;
import filterrequests.ObserveBusinessMatchingFiltersRequest;
import filterrequests.SaveBusinessMatchingFiltersRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import meeting.BusinessMatchingFilterGroupComponentJoinDao;
import meeting.BusinessMatchingFilterGroupDao;
import meeting.BusinessMatchingFilterTagDao;
import meeting.FilterGroupCallable;
import meeting.MeetingAttendeeCallable;
import meeting.MeetingAttendeeDao;
import meeting.MeetingRoomCallable;
import meeting.MeetingRoomDao;

import meetingparams.PelraVanAcceptParams;
import meetingparams.PelraVanDeleteParams;
import meetingparams.PelraVanMeetingsQuery;
import meetingparams.ComponentForMeetingParams;
import meetingparams.CreateMeetingParams;
import meetingparams.EventDaysQuery;
import meetingparams.MeetingsParams;
import meetingparams.RejectMeetingParams;
import meetingparams.RescheduleMeetingParams;
import meetingparams.SessionsParams;

import map.AppDatabase;

import remote.RemoteDataSource;

import repository.BusinessMatchingRepository;
import repository.StorageRepository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import sync.SyncCombiner;

/**
 * Every field is final and set once in the constructor. The api field is cast to RestApiManager
 * wherever a request is made, so it must be that type at runtime.
 */
public final class PelraVanStorage implements BusinessMatchingRepository {
    public final RoomDB database;
    public final RemoteDataSource api;
    public final MeetingRoomDao sessionDao;
    public final MeetingAttendeeDao meetingDao;
    public final AppDatabase helper;
    public final AgendaItemDao componentDao;
    public final StorageRepository userDao;
    public final AgendaComponentDao meetingTagDao;
    public final BusinessMatchingFilterGroupDao filterGroupDao;
    public final BusinessMatchingFilterTagDao filterTagDao;
    public final BusinessMatchingFilterGroupComponentJoinDao filterDao;

    public PelraVanStorage(RoomDB database, BusinessMatchingFilterGroupComponentJoinDao filterDao,
                                   BusinessMatchingFilterGroupDao filterGroupDao, BusinessMatchingFilterTagDao filterTagDao,
                                   MeetingAttendeeDao meetingDao, MeetingRoomDao sessionDao, AgendaComponentDao meetingTagDao,
                                   AgendaItemDao componentDao, AgendaNoteDao agendaNoteDao, AppDatabase helper, RemoteDataSource api,
                                   StorageRepository userDao) {
        this.database = database;
        this.helper = helper;
        this.sessionDao = sessionDao;
        this.meetingDao = meetingDao;
        this.componentDao = componentDao;
        this.meetingTagDao = meetingTagDao;
        this.api = api;
        this.userDao = userDao;
        this.filterGroupDao = filterGroupDao;
        this.filterTagDao = filterTagDao;
        this.filterDao = filterDao;
    }

    @Override
    public Single getComponentForMeeting(ComponentForMeetingParams colors) {
        MeetingAttendeeDao meetingDao2 = this.meetingDao;
        // LIMIT 1 keeps at most one row per meeting id. If the meeting exists but its component
        // row does not, the LEFT JOIN still returns a row with the components columns set to NULL.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT components.* FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE meeting_id = ? LIMIT 1", 1);
        roomSqlqueryA.bindLong(1, (long) colors.meetingId);
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao2, roomSqlqueryA, 3);
        // createSingle runs the query once per subscription and does not watch for table changes,
        // unlike the observe methods below.
        Single singleUsingHelper = RxRoom.createSingle(meetingCallable);
        PelraVanComponentToDomain bookingStorage$observeAcceptedReservations$2 = PelraVanComponentToDomain.INSTANCE;
        FunctionAdapter digest = new FunctionAdapter(14, bookingStorage$observeAcceptedReservations$2);

        return singleUsingHelper.map(digest);
    }

    @Override
    public Single deleteMeeting(PelraVanDeleteParams acceptMeetingParams) {
        Single deleteMeeting = ((RestApiManager) api).deleteMeeting(acceptMeetingParams);
        PelraVanMeetingDeletion deleteMeetingStorage$deleteMeeting$1 = new PelraVanMeetingDeletion(this, acceptMeetingParams);
        final FunctionAdapter idFunction = new FunctionAdapter(7, deleteMeetingStorage$deleteMeeting$1);
        // The local step runs only when the server confirms the delete. On a network error the
        // database is left as it was and the error goes to the subscriber.
        Single reactiveSingleMap = deleteMeeting.doOnSuccess(idFunction);
        PelraVanDone bookingStorage$cancelReservation$2 = PelraVanDone.INSTANCE;

        FunctionAdapter idFunction2 = new FunctionAdapter(8, bookingStorage$cancelReservation$2);
        // The caller receives whatever PelraVanDone maps the response to, not the server response
        // itself.
        return reactiveSingleMap.map(idFunction2);
    }

    @Override
    public Single loadMeetings(MeetingsParams loadReservationParams) {
        Single singleFromNetwork = ((RestApiManager) api).getMeetings(loadReservationParams);
        PelraVanMeetingsReplacer bookingStorage$loadReservations$1 = new PelraVanMeetingsReplacer(this, loadReservationParams);
        final FunctionAdapter idFunction = new FunctionAdapter(19, bookingStorage$loadReservations$1);

        // Loading uses map, so the replacer's return value is the emitted result, and it runs
        // inside the stream on each success.
        return singleFromNetwork.map(idFunction);
    }

    @Override
    public Observable observeAcceptedMeetings(PelraVanMeetingsQuery colors) {
        // The components of the event form the first input to combineLatest below; each component
        // list is reduced by PelraVanComponentIds before combining.
        Observable actual = this.componentDao.observeByEventId(colors.eventId);
        PelraVanComponentIds digest = PelraVanComponentIds.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(2, digest);

        Observable map = actual.map(digest2);
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // Matching is on the bound componentId only, with no ORDER BY, so row order is whatever
        // SQLite returns.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        // users is listed even though the SQL reads only bm_meetings, so changes to user rows also
        // trigger a re-query and a new emission.
        String[] strArr = {"users", "bm_meetings"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 1);

        Observable actual1 = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanMeetingsToDomain digest1 = PelraVanMeetingsToDomain.INSTANCE;
        FunctionAdapter digest3 = new FunctionAdapter(3, digest1);

        // combineLatest waits until both the component stream and the meeting stream have emitted
        // once. After that it calls SyncCombiner with the latest value of each whenever either
        // side emits again.
        return Observable.combineLatest(map, actual1.map(digest3),
                new SyncCombiner(this, 0));

    }

    @Override
    public Observable observeAcceptedMeetingsFromEvent(PelraVanMeetingsQuery colors) {
        AgendaItemDao meetingScheduleDao = this.componentDao;
        // The same event id feeds both the component stream and the SQL placeholder, so both
        // inputs describe one event.
        int i = colors.eventId;

        Observable actual = meetingScheduleDao.observeByEventId(i);
        PelraVanComponentIds digest = PelraVanComponentIds.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(17, digest);

        Observable map = actual.map(digest2);
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // The WHERE on components.eventId turns this LEFT JOIN into an inner match: meetings whose
        // component is missing have a NULL eventId and are excluded.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE components.eventId = ? AND status = 'accepted' ", 1);
        roomSqlqueryA.bindLong(1, (long) i);
        // Three tables are watched, so a change in users, bm_meetings or components re-runs the
        // query.
        String[] strArr = {"users", "bm_meetings", "components"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 2);

        Observable actual1 = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanMeetingsToDomain digest1 = PelraVanMeetingsToDomain.INSTANCE;
        FunctionAdapter digest3 = new FunctionAdapter(18, digest1);

        // Same combining as observeAcceptedMeetings, but the SyncCombiner is built with a
        // different second argument, so the combine step can differ between the two methods.
        return Observable.combineLatest(map, actual1.map(digest3),
                new SyncCombiner(this, 1));
    }

    @Override
    public Observable observeEventDaysWithSessions(EventDaysQuery colors) {
        Observable meetingScheduleDao = this.componentDao.observeByEventId(colors.eventId);
        PelraVanComponentIds digest = PelraVanComponentIds.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(9, digest);

        Observable actual = meetingScheduleDao.map(digest2);
        MeetingRoomDao sessionDao = this.sessionDao;
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        String[] strArr = {"meeting_sessions"};
        MeetingRoomCallable meetingRoomCallable = new MeetingRoomCallable(sessionDao, roomSqlqueryA, 1);
        // Unlike the meeting queries, this observable passes false for Room's in-transaction flag,
        // and it watches only meeting_sessions.
        Observable actual1 = RxRoom.createObservable(sessionDao.db, false, strArr, meetingRoomCallable);
        // The SQL has no ORDER BY, so any ordering of sessions is left to this map step and the
        // grouping step after it.
        PelraVanSessionsInTimeOrder digest1 = PelraVanSessionsInTimeOrder.INSTANCE;
        FunctionAdapter digest3 = new FunctionAdapter(10, digest1);

        Observable actual2 = actual1.map(digest3);

        // Given this storage instance, so the grouping step can use its fields while building the
        // per-day result.
        PelraVanSessionsByDay digest4 = new PelraVanSessionsByDay(this);
        FunctionAdapter digest5 = new FunctionAdapter(11, digest4);

        // Emits nothing until both the component ids and the grouped sessions have produced a
        // value. From then on each new value on either side is paired with the latest value of the
        // other.
        return Observable.combineLatest(actual, actual2.map(digest5), new BiCombiner(16));
    }

    @Override
    public Single acceptMeeting(PelraVanAcceptParams acceptMeetingParams) {
        Single acceptMeeting = ((RestApiManager) api).acceptMeeting(acceptMeetingParams);
        PelraVanMeetingsWriter bookingStorage$createReservation$1 = new PelraVanMeetingsWriter(this);
        FunctionAdapter idFunction = new FunctionAdapter(5, bookingStorage$createReservation$1);
        // The server response is written locally only after a successful accept, through the same
        // writer class that createMeeting and rescheduleMeeting use.
        Single reactiveSingleMap = acceptMeeting.doOnSuccess(idFunction);
        PelraVanDone bookingStorage$createReservation$2 = PelraVanDone.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(6, bookingStorage$createReservation$2);

        return reactiveSingleMap.map(digest2);
    }

    @Override
    public Single createMeeting(CreateMeetingParams createMeetingParams) {
        Single createMeeting = ((RestApiManager) api).createMeeting(createMeetingParams);
        // A fresh writer is created per call, holding only this storage, so no state carries over
        // between calls.
        PelraVanMeetingsWriter pelraVanStorage$createMeeting$1 = new PelraVanMeetingsWriter(this);
        FunctionAdapter idFunction = new FunctionAdapter(24, pelraVanStorage$createMeeting$1);
        Single reactiveSingleMap = createMeeting.doOnSuccess(idFunction);
        PelraVanDone pelraVanStorage$createMeeting$2 = PelraVanDone.INSTANCE;
        FunctionAdapter idFunction2 = new FunctionAdapter(25, pelraVanStorage$createMeeting$2);

        return reactiveSingleMap.map(idFunction2);
    }

    @Override
    public Single rejectMeeting(RejectMeetingParams acceptMeetingParams) {
        Single reject = ((RestApiManager) api).rejectMeeting(acceptMeetingParams);
        // Only this storage is passed in, so the local removal works from the server response it
        // receives in doOnSuccess rather than from the reject params.
        PelraVanDeclinedMeetingDeletion bookingStorage$deleteMeeting$1 = new PelraVanDeclinedMeetingDeletion(this);
        FunctionAdapter digest = new FunctionAdapter(28, bookingStorage$deleteMeeting$1);
        Single reactiveSingleMap = reject.doOnSuccess(digest);
        PelraVanDone digest2 = PelraVanDone.INSTANCE;
        FunctionAdapter idFunction = new FunctionAdapter(29, digest2);

        return reactiveSingleMap.map(idFunction);
    }

    @Override
    public Single rescheduleMeeting(RescheduleMeetingParams colors) {
        Single rejectMeetingResponseSingle = ((RestApiManager) api).rescheduleMeeting(colors);
        PelraVanMeetingsWriter bookingStorage$deleteMeeting$1 = new PelraVanMeetingsWriter(this);
        // Reschedule reuses the writer, so the local row is updated from the server's response
        // rather than from the request params.
        FunctionAdapter digest2 = new FunctionAdapter(0, bookingStorage$deleteMeeting$1);
        Single reactiveSingleMap = rejectMeetingResponseSingle.doOnSuccess(digest2);
        PelraVanDone bookingStorage$deleteMeeting$2 = PelraVanDone.INSTANCE;
        FunctionAdapter digest3 = new FunctionAdapter(1, bookingStorage$deleteMeeting$2);

        return reactiveSingleMap.map(digest3);
    }

    @Override
    public Single loadSessions(SessionsParams loadReservationParams) {
        Single getMeetingSessions = ((RestApiManager) api).getMeetingSessions(loadReservationParams);
        // The params are captured so the replacer knows which sessions to replace when the
        // response arrives.
        PelraVanSessionsReplacer bookingStorage$loadReservations$1 = new PelraVanSessionsReplacer(this, loadReservationParams);
        FunctionAdapter idFunction = new FunctionAdapter(12, bookingStorage$loadReservations$1);
        Single reactiveSingleMap = getMeetingSessions.doOnSuccess(idFunction);
        PelraVanDone bookingStorage$loadReservations$2 = PelraVanDone.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(13, bookingStorage$loadReservations$2);

        return reactiveSingleMap.map(digest2);
    }

    @Override
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody reservationQuery) {
        // reservationQuery.component must be non-null, or this line throws a NullPointerException
        // before any query runs.
        int i = reservationQuery.component.id;
        MeetingRoomDao sessionDao = this.sessionDao;
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSqlqueryA.bindLong(1, (long) i);
        MeetingRoomCallable meetingRoomCallable = new MeetingRoomCallable(sessionDao, roomSqlqueryA, 0);
        // The same sessions query as observeEventDaysWithSessions, but run once per subscription
        // with no table watching.
        Single singleUsingHelper = RxRoom.createSingle(meetingRoomCallable);
        PelraVanAnyStored digest = PelraVanAnyStored.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(15, digest);

        return singleUsingHelper.map(digest2);
    }

    @Override
    public Observable observePendingMeetings(PelraVanMeetingsQuery colors) {
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // Rows with a NULL status are excluded too, since NULL != 'accepted' is not true in SQL.
        // No ORDER BY is given.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        String[] strArr = {"users", "bm_meetings"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 0);

        Observable actual = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanMeetingsToDomain digest = PelraVanMeetingsToDomain.INSTANCE;
        FunctionAdapter digest2 = new FunctionAdapter(16, digest);

        // Uses the same mapping class as the accepted-meeting streams, but without combining with
        // component ids.
        return actual.map(digest2);
    }

    @Override
    public Single loadFilters(LoadBusinessMatchingFiltersRequest reservationQuery) {
        Single singleFromNetwork = ((RestApiManager) api).loadPelraVanFilters(reservationQuery);
        // Loading and saving both use PelraVanFiltersWriter, constructed with the request of the
        // respective type.
        PelraVanFiltersWriter bookingStorage$loadReservations$1 = new PelraVanFiltersWriter(this, reservationQuery);
        FunctionAdapter idFunction = new FunctionAdapter(22, bookingStorage$loadReservations$1);
        Single reactiveSingleMap = singleFromNetwork.doOnSuccess(idFunction);
        PelraVanDone bookingStorage$loadReservations$2 = PelraVanDone.INSTANCE;
        FunctionAdapter idFunction2 = new FunctionAdapter(23, bookingStorage$loadReservations$2);

        return reactiveSingleMap.map(idFunction2);
    }

    @Override
    public Single saveFilters(SaveBusinessMatchingFiltersRequest reservationQuery) {
        Single singleFromNetwork = ((RestApiManager) api).savePelraVanFilters(reservationQuery);
        PelraVanFiltersWriter bookingStorage$loadReservations$1 = new PelraVanFiltersWriter(this, reservationQuery);
        FunctionAdapter idFunction = new FunctionAdapter(26, bookingStorage$loadReservations$1);

        // Filters are written locally only after the server has accepted the save, so a failed
        // save leaves the stored filters unchanged.
        Single mapDomain = singleFromNetwork.doOnSuccess(idFunction);
        PelraVanDone bookingStorage$loadReservations$2 = PelraVanDone.INSTANCE;
        FunctionAdapter idFunction2 = new FunctionAdapter(27, bookingStorage$loadReservations$2);
        return mapDomain.map(idFunction2);
    }

    @Override
    public Observable observeFilters(ObserveBusinessMatchingFiltersRequest reservationQuery) {
        Observable rxFilterGroups;
        BusinessMatchingFilterGroupDao filterGroupDao = this.filterGroupDao;
        // Held as a nullable Number: null selects the event-wide query below.
        Number number = reservationQuery.componentId;

        // Filters of the given component, otherwise the filters of the whole event
        label:
        {
            if (number != null) {
                // Converted to int with intValue and then widened to long for binding, so a Long
                // componentId beyond int range would not keep its value.
                int i = number.intValue();
                // The INNER JOIN drops filter groups that have no join row for this component. The
                // backticks around order are needed because ORDER is an SQL keyword.
                RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups INNER JOIN meeting_filter_groups_component_joins ON meeting_filter_groups_component_joins.pelraVanFilterGroupId=meeting_filter_groups.id WHERE meeting_filter_groups_component_joins.componentId=? ORDER BY `order`", 1);
                roomSqlqueryA.bindLong(1, (long) i);
                // meeting_filter_tags is watched although the SQL does not read it, so a change to
                // tags also triggers a new emission.
                String[] strArr = {"meeting_filter_tags", "meeting_filter_groups", "meeting_filter_groups_component_joins"};
                FilterGroupCallable filterGroupCallable = new FilterGroupCallable(filterGroupDao, roomSqlqueryA, 0);
                rxFilterGroups = RxRoom.createObservable(filterGroupDao.db, false, strArr, filterGroupCallable);
                if (rxFilterGroups != null) {
                    break label;
                }
            }
            // Reached when componentId is null. It selects every filter group of the event,
            // ordered by the same order column.
            RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups WHERE eventId=? ORDER BY `order`", 1);
            roomSqlqueryA.bindLong(1, (long) reservationQuery.eventId);
            String[] strArr2 = {"meeting_filter_tags", "meeting_filter_groups"};
            FilterGroupCallable filterGroupCallable = new FilterGroupCallable(filterGroupDao, roomSqlqueryA, 1);
            Observable observableFrom = RxRoom.createObservable(filterGroupDao.db, false, strArr2, filterGroupCallable);

            rxFilterGroups = observableFrom;
        }
        PelraVanFilterGroupsToDomain bookingStorage$observeAcceptedReservations$1 = PelraVanFilterGroupsToDomain.INSTANCE;
        FunctionAdapter digest = new FunctionAdapter(4, bookingStorage$observeAcceptedReservations$1);

        // Both branches end up here, so callers get the same mapped shape whether the groups came
        // from the component or the event query.
        return rxFilterGroups.map(digest);
    }

}
