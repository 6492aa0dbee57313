package com.quaderel.data.storage.pelravan;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import combiners.BiCombiner;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import dao.AgendaComponentDao;
import dao.AgendaItemDao;
import dao.AgendaNoteDao;

import filterrequests.LoadBusinessMatchingFiltersRequest;
import filterrequests.ObserveBusinessMatchingFiltersRequest;
import filterrequests.SaveBusinessMatchingFiltersRequest;

import functions.IdFunction;

import io.reactivex.internal.operators.single.c_2;

import matchingdao.PelraVanFilterGroupComponentJoinDao;
import matchingdao.PelraVanFilterGroupDao;
import matchingdao.PelraVanFilterTagDao;
import matchingdao.FilterGroupCallable;
import matchingdao.MeetingAttendeeCallable;
import matchingdao.MeetingAttendeeDao;
import matchingdao.MeetingRoomCallable;
import matchingdao.MeetingRoomDao;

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

import profile.ProfileListener;

import remote.RemoteDataSource;

import repository.BusinessMatchingRepository;
import repository.StorageRepository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import rxcore.Observable;
import rxcore.Single;

import rxobservable.ObservableMap;

import rxsingle.ReactiveSingleMap;

import sync.SyncCombiner;
import sync.SyncFunction;

/**
 * Business-matching repository. Mutations go to the server first, then pass through a step bound
 * to this storage. Observations combine Room queries with the event's agenda components.
 */
public final class PelraVanStorage implements BusinessMatchingRepository {
    public final RoomDB database;
    public final RemoteDataSource api;
    public final MeetingRoomDao sessionDao;
    public final MeetingAttendeeDao meetingDao;
    public final ProfileListener helper;
    public final AgendaItemDao componentDao;
    public final StorageRepository userDao;
    public final AgendaComponentDao meetingTagDao;
    public final PelraVanFilterGroupDao filterGroupDao;
    public final PelraVanFilterTagDao filterTagDao;
    public final PelraVanFilterGroupComponentJoinDao filterDao;

    public PelraVanStorage(RoomDB database, PelraVanFilterGroupComponentJoinDao filterDao,
                                   PelraVanFilterGroupDao filterGroupDao, PelraVanFilterTagDao filterTagDao,
                                   MeetingAttendeeDao meetingDao, MeetingRoomDao sessionDao, AgendaComponentDao meetingTagDao,
                                   AgendaItemDao componentDao, AgendaNoteDao agendaNoteDao, ProfileListener helper, RemoteDataSource api,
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
    public c_2 getComponentForMeeting(ComponentForMeetingParams colors) {
        MeetingAttendeeDao meetingDao2 = this.meetingDao;
        // LIMIT 1 returns at most one component per meeting. Because of the LEFT JOIN, a meeting
        // whose component is not stored yields null component columns.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT components.* FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE meeting_id = ? LIMIT 1", 1);
        roomSqlqueryA.bindLong(1, (long) colors.meetingId);
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao2, roomSqlqueryA, 3);
        // This is a one-shot read that does not follow later table changes.
        Single singleUsingHelper = RxRoom.createSingle(meetingCallable);
        PelraVanStorage$getComponentForMeeting$1 bookingStorage$observeAcceptedReservations$2 = new PelraVanStorage$getComponentForMeeting$1();
        SyncFunction digest = new SyncFunction(14, bookingStorage$observeAcceptedReservations$2);

        return new c_2(singleUsingHelper, digest, 2);
    }

    @Override
    public c_2 deleteMeeting(PelraVanDeleteParams acceptMeetingParams) {
        // The cast requires api to be a RestApiManager. The delete params also go to the follow-up
        // step, so the step still knows which meeting was removed after the server replies.
        c_2 deleteMeeting = ((RestApiManager) api).deleteMeeting(acceptMeetingParams);
        PelraVanStorage$deleteMeeting$1 deleteMeetingStorage$deleteMeeting$1 = new PelraVanStorage$deleteMeeting$1(this, acceptMeetingParams);
        final SyncFunction idFunction = new SyncFunction(7, deleteMeetingStorage$deleteMeeting$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(deleteMeeting, idFunction, 3);
        PelraVanStorage$deleteMeeting$2 bookingStorage$cancelReservation$2 = PelraVanStorage$deleteMeeting$2.INSTANCE;

        SyncFunction idFunction2 = new SyncFunction(8, bookingStorage$cancelReservation$2);
        return new c_2(reactiveSingleMap, idFunction2, 2);
    }

    @Override
    public c_2 loadMeetings(MeetingsParams loadReservationParams) {
        c_2 singleFromNetwork = ((RestApiManager) api).getMeetings(loadReservationParams);
        // The params travel with the server reply into the follow-up step, and only a single
        // mapping stage follows.
        PelraVanStorage$loadMeetings$1 bookingStorage$loadReservations$1 = new PelraVanStorage$loadMeetings$1(this, loadReservationParams);
        final SyncFunction idFunction = new SyncFunction(19, bookingStorage$loadReservations$1);

        return new c_2(singleFromNetwork, idFunction, 2);
    }

    @Override
    public Observable observeAcceptedMeetings(PelraVanMeetingsQuery colors) {
        // This is the first input to the combination: the event's components, observed by event id
        // and then mapped.
        Observable actual = this.componentDao.observeByEventId(colors.eventId);
        PelraVanStorage$observeAcceptedMeetings$1 digest = PelraVanStorage$observeAcceptedMeetings$1.INSTANCE;
        SyncFunction digest2 = new SyncFunction(2, digest);

        ObservableMap map = new ObservableMap(actual, digest2, 2);
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // The query has one placeholder and takes the component id.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        // users is listed with bm_meetings, so a change to either table re-runs the meeting query.
        String[] strArr = {"users", "bm_meetings"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 1);

        Observable actual1 = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanStorage$observeAcceptedMeetings$2 digest1 = new PelraVanStorage$observeAcceptedMeetings$2();
        SyncFunction digest3 = new SyncFunction(3, digest1);

        // combineLatest emits nothing until both the component stream and the meeting stream have
        // produced a value. After that it emits on every change of either, and SyncCombiner mode 0
        // merges the latest pair.
        return Observable.combineLatest(map, new ObservableMap(actual1, digest3, 2),
                new SyncCombiner(this, 0));

    }

    @Override
    public Observable observeAcceptedMeetingsFromEvent(PelraVanMeetingsQuery colors) {
        AgendaItemDao meetingScheduleDao = this.componentDao;
        // The same event id drives both the component stream and the meeting query below.
        int i = colors.eventId;

        Observable actual = meetingScheduleDao.observeByEventId(i);
        PelraVanStorage$observeAcceptedMeetingsFromEvent$1 digest = PelraVanStorage$observeAcceptedMeetingsFromEvent$1.INSTANCE;
        SyncFunction digest2 = new SyncFunction(17, digest);

        ObservableMap map = new ObservableMap(actual, digest2, 2);
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // Filtering on components.eventId keeps only meetings whose component row exists locally.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE components.eventId = ? AND status = 'accepted' ", 1);
        roomSqlqueryA.bindLong(1, (long) i);
        // components is listed too, so adding or changing components refreshes this event-wide
        // list.
        String[] strArr = {"users", "bm_meetings", "components"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 2);

        Observable actual1 = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanStorage$observeAcceptedMeetingsFromEvent$2 digest1 = new PelraVanStorage$observeAcceptedMeetingsFromEvent$2();
        SyncFunction digest3 = new SyncFunction(18, digest1);

        // SyncCombiner mode 1 merges the pair for the event-wide variant. The mode 0 pairing above
        // is for the single-component variant.
        return Observable.combineLatest(map, new ObservableMap(actual1, digest3, 2),
                new SyncCombiner(this, 1));
    }

    @Override
    public Observable observeEventDaysWithSessions(EventDaysQuery colors) {
        // Event days come from the event's components. They are combined below with the
        // component's meeting sessions.
        Observable meetingScheduleDao = this.componentDao.observeByEventId(colors.eventId);
        PelraVanStorage$observeEventDaysWithSessions$1 digest = PelraVanStorage$observeEventDaysWithSessions$1.INSTANCE;
        SyncFunction digest2 = new SyncFunction(9, digest);

        ObservableMap actual = new ObservableMap(meetingScheduleDao, digest2, 2);
        MeetingRoomDao sessionDao = this.sessionDao;
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        String[] strArr = {"meeting_sessions"};
        MeetingRoomCallable meetingRoomCallable = new MeetingRoomCallable(sessionDao, roomSqlqueryA, 1);
        // This query runs without a transaction, unlike the meeting queries. It re-runs on changes
        // to meeting_sessions only.
        Observable actual1 = RxRoom.createObservable(sessionDao.db, false, strArr, meetingRoomCallable);
        PelraVanStorage$observeEventDaysWithSessions$2 digest1 = new PelraVanStorage$observeEventDaysWithSessions$2();
        SyncFunction digest3 = new SyncFunction(10, digest1);

        ObservableMap actual2 = new ObservableMap(actual1, digest3, 2);

        // The third step is bound to this storage and runs on each mapped session list before it
        // is combined with the days.
        PelraVanStorage$observeEventDaysWithSessions$3 digest4 = new PelraVanStorage$observeEventDaysWithSessions$3(this);
        SyncFunction digest5 = new SyncFunction(11, digest4);

        // Both sources must emit once before any day list is produced. BiCombiner then pairs the
        // latest days with the latest sessions.
        return Observable.combineLatest(actual, new ObservableMap(actual2, digest5, 2), new BiCombiner(16));
    }

    @Override
    public c_2 acceptMeeting(PelraVanAcceptParams acceptMeetingParams) {
        // The accept request is sent first. The step bound to this storage only runs on the
        // server's reply.
        c_2 acceptMeeting = ((RestApiManager) api).acceptMeeting(acceptMeetingParams);
        PelraVanStorage$acceptMeeting$1 bookingStorage$createReservation$1 = new PelraVanStorage$acceptMeeting$1(this);
        SyncFunction idFunction = new SyncFunction(5, bookingStorage$createReservation$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(acceptMeeting, idFunction, 3);
        PelraVanStorage$acceptMeeting$2 bookingStorage$createReservation$2 = PelraVanStorage$acceptMeeting$2.INSTANCE;
        SyncFunction digest2 = new SyncFunction(6, bookingStorage$createReservation$2);

        return new c_2(reactiveSingleMap, digest2, 2);
    }

    @Override
    public c_2 createMeeting(CreateMeetingParams createMeetingParams) {
        c_2 createMeeting = ((RestApiManager) api).createMeeting(createMeetingParams);
        PelraVanStorage$createMeeting$1 pelraVanStorage$createMeeting$1 = new PelraVanStorage$createMeeting$1(this);
        IdFunction idFunction = new IdFunction(24, pelraVanStorage$createMeeting$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(createMeeting, idFunction, 3);
        PelraVanStorage$createMeeting$2 pelraVanStorage$createMeeting$2 = PelraVanStorage$createMeeting$2.INSTANCE;
        IdFunction idFunction2 = new IdFunction(25, pelraVanStorage$createMeeting$2);

        return new c_2(reactiveSingleMap, idFunction2, 2);
    }

    @Override
    public c_2 rejectMeeting(RejectMeetingParams acceptMeetingParams) {
        c_2 reject = ((RestApiManager) api).rejectMeeting(acceptMeetingParams);
        PelraVanStorage$rejectMeeting$1 bookingStorage$deleteMeeting$1 = new PelraVanStorage$rejectMeeting$1(this);
        IdFunction digest = new IdFunction(28, bookingStorage$deleteMeeting$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(reject, digest, 3);
        PelraVanStorage$rejectMeeting$2 digest2 = PelraVanStorage$rejectMeeting$2.INSTANCE;
        IdFunction idFunction = new IdFunction(29, digest2);

        return new c_2(reactiveSingleMap, idFunction, 2);
    }

    @Override
    public c_2 rescheduleMeeting(RescheduleMeetingParams colors) {
        // Rescheduling follows the same order: server call, then the storage-bound step, then the
        // final mapping.
        c_2 rejectMeetingResponseSingle = ((RestApiManager) api).rescheduleMeeting(colors);
        PelraVanStorage$rescheduleMeeting$1 bookingStorage$deleteMeeting$1 = new PelraVanStorage$rescheduleMeeting$1(this);
        SyncFunction digest2 = new SyncFunction(0, bookingStorage$deleteMeeting$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(rejectMeetingResponseSingle, digest2, 3);
        PelraVanStorage$rescheduleMeeting$2 bookingStorage$deleteMeeting$2 = PelraVanStorage$rescheduleMeeting$2.INSTANCE;
        SyncFunction digest3 = new SyncFunction(1, bookingStorage$deleteMeeting$2);

        return new c_2(reactiveSingleMap, digest3, 2);
    }

    @Override
    public c_2 loadSessions(SessionsParams loadReservationParams) {
        c_2 getMeetingSessions = ((RestApiManager) api).getMeetingSessions(loadReservationParams);
        // The session params go to the follow-up step, so its work can be tied to the requested
        // component.
        PelraVanStorage$loadSessions$1 bookingStorage$loadReservations$1 = new PelraVanStorage$loadSessions$1(this, loadReservationParams);
        SyncFunction idFunction = new SyncFunction(12, bookingStorage$loadReservations$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(getMeetingSessions, idFunction, 3);
        PelraVanStorage$loadSessions$2 bookingStorage$loadReservations$2 = PelraVanStorage$loadSessions$2.INSTANCE;
        SyncFunction digest2 = new SyncFunction(13, bookingStorage$loadReservations$2);

        return new c_2(reactiveSingleMap, digest2, 2);
    }

    @Override
    public c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody reservationQuery) {
        // This is a one-shot read of the component's stored sessions. It is mapped to the result,
        // so the answer reflects only what is in meeting_sessions at the moment of the call.
        int i = reservationQuery.component.id;
        MeetingRoomDao sessionDao = this.sessionDao;
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSqlqueryA.bindLong(1, (long) i);
        MeetingRoomCallable meetingRoomCallable = new MeetingRoomCallable(sessionDao, roomSqlqueryA, 0);
        Single singleUsingHelper = RxRoom.createSingle(meetingRoomCallable);
        PelraVanStorage$isComponentDataLoaded$1 digest = PelraVanStorage$isComponentDataLoaded$1.INSTANCE;
        SyncFunction digest2 = new SyncFunction(15, digest);

        return new c_2(singleUsingHelper, digest2, 2);
    }

    @Override
    public ObservableMap observePendingMeetings(PelraVanMeetingsQuery colors) {
        MeetingAttendeeDao meetingDao = this.meetingDao;
        // Pending means every status other than 'accepted'. There is no ORDER BY, so SQLite does
        // not fix the row order.
        RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'", 1);
        roomSqlqueryA.bindLong(1, (long) colors.componentId);
        String[] strArr = {"users", "bm_meetings"};
        MeetingAttendeeCallable meetingCallable = new MeetingAttendeeCallable(meetingDao, roomSqlqueryA, 0);

        Observable actual = RxRoom.createObservable(meetingDao.db, true, strArr, meetingCallable);
        PelraVanStorage$observePendingMeetings$1 digest = new PelraVanStorage$observePendingMeetings$1();
        SyncFunction digest2 = new SyncFunction(16, digest);

        return new ObservableMap(actual, digest2, 2);
    }

    @Override
    public c_2 loadFilters(LoadBusinessMatchingFiltersRequest reservationQuery) {
        c_2 singleFromNetwork = ((RestApiManager) api).loadPelraVanFilters(reservationQuery);
        // The request is passed on with the reply, so the follow-up step can tell which filters
        // were loaded.
        PelraVanStorage$loadFilters$1 bookingStorage$loadReservations$1 = new PelraVanStorage$loadFilters$1(this, reservationQuery);
        IdFunction idFunction = new IdFunction(22, bookingStorage$loadReservations$1);
        ReactiveSingleMap reactiveSingleMap = new ReactiveSingleMap(singleFromNetwork, idFunction, 3);
        PelraVanStorage$loadFilters$2 bookingStorage$loadReservations$2 = PelraVanStorage$loadFilters$2.INSTANCE;
        IdFunction idFunction2 = new IdFunction(23, bookingStorage$loadReservations$2);

        return new c_2(reactiveSingleMap, idFunction2, 2);
    }

    @Override
    public c_2 saveFilters(SaveBusinessMatchingFiltersRequest reservationQuery) {
        c_2 singleFromNetwork = ((RestApiManager) api).savePelraVanFilters(reservationQuery);
        // The save request is passed on with the server reply to the follow-up step.
        PelraVanStorage$saveFilters$1 bookingStorage$loadReservations$1 = new PelraVanStorage$saveFilters$1(this, reservationQuery);
        IdFunction idFunction = new IdFunction(26, bookingStorage$loadReservations$1);

        ReactiveSingleMap mapDomain = new ReactiveSingleMap(singleFromNetwork, idFunction, 3);
        PelraVanStorage$saveFilters$2 bookingStorage$loadReservations$2 = PelraVanStorage$saveFilters$2.INSTANCE;
        IdFunction idFunction2 = new IdFunction(27, bookingStorage$loadReservations$2);
        return new c_2(mapDomain, idFunction2, 2);
    }

    @Override
    public ObservableMap observeFilters(ObserveBusinessMatchingFiltersRequest reservationQuery) {
        Observable rxFilterGroups;
        PelraVanFilterGroupDao filterGroupDao = this.filterGroupDao;
        // componentId is a nullable Number. A value means component filters, and null falls back
        // to the event's filters.
        Number number = reservationQuery.componentId;

        // Filters of the given component, otherwise the filters of the whole event
        label:
        {
            if (number != null) {
                // intValue() narrows the stored number to int before it is bound.
                int i = number.intValue();
                // Groups are linked to a component through the join table. `order` is quoted
                // because ORDER is an SQL keyword.
                RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups INNER JOIN meeting_filter_groups_component_joins ON meeting_filter_groups_component_joins.pelraVanFilterGroupId=meeting_filter_groups.id WHERE meeting_filter_groups_component_joins.componentId=? ORDER BY `order`", 1);
                roomSqlqueryA.bindLong(1, (long) i);
                // meeting_filter_tags is listed, so tag edits re-emit the groups even though the
                // query reads no tag columns.
                String[] strArr = {"meeting_filter_tags", "meeting_filter_groups", "meeting_filter_groups_component_joins"};
                FilterGroupCallable filterGroupCallable = new FilterGroupCallable(filterGroupDao, roomSqlqueryA, 0);
                rxFilterGroups = RxRoom.createObservable(filterGroupDao.db, false, strArr, filterGroupCallable);
                if (rxFilterGroups != null) {
                    break label;
                }
            }
            // The event-wide groups use the same `order` sorting as the component query.
            RoomSQLiteQuery roomSqlqueryA = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups WHERE eventId=? ORDER BY `order`", 1);
            roomSqlqueryA.bindLong(1, (long) reservationQuery.eventId);
            String[] strArr2 = {"meeting_filter_tags", "meeting_filter_groups"};
            FilterGroupCallable filterGroupCallable = new FilterGroupCallable(filterGroupDao, roomSqlqueryA, 1);
            Observable observableFrom = RxRoom.createObservable(filterGroupDao.db, false, strArr2, filterGroupCallable);

            rxFilterGroups = observableFrom;
        }
        PelraVanStorage$observeFilters$1 bookingStorage$observeAcceptedReservations$1 = PelraVanStorage$observeFilters$1.INSTANCE;
        SyncFunction digest = new SyncFunction(4, bookingStorage$observeAcceptedReservations$1);

        return new ObservableMap(rxFilterGroups, digest, 2);
    }

}
