/*
 * Serves events, their components and banners to the domain layer, either read from the local Room
 * database or requested through the remote API. Local reads build a parameterized RoomSQLiteQuery,
 * run it through a query callable on the matching DAO, and pass the rows to a per-method function
 * wrapped in adapters.FunctionAdapter. The remote loads leaveEvent, loadEventDays,
 * loadEventWithComponents and loadMyEvents share one chain: the request, then a doOnSuccess side
 * effect built with this storage, then a map to the returned value. Because of that order, callers
 * see a result only after the side effect has finished without throwing.
 */
package com.quaderel.data.storage.events;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.ArrayList;
import java.util.List;

import agendaitem.AgendaComponentDao;
import banners.GetBannersFromEventDomainBody;
import banners.LoadBannersDomainBody;
import com.quaderel.data.database.model.banner.BannerDB;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;
import dao.ComponentsQueryCallable;
import dao.EventsQueryCallable;

import app.domain.event.DeleteEventsDomainBody;
import app.domain.event.EventIdDomainBody;
import app.domain.event.InsertEventWithComponentsDomainBody;
import app.domain.event.LoadEventDomainBody;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import remote.RemoteDataSource;

import repository.EventsRepository;

import app.domain.requests.ComponentIdDomainBody;

import zip.ZipCombiner;

public final class EventsStorage implements EventsRepository {

    /**
     * Used only to reach the schedule DAO, which reads and replaces banners.
     */
    @NotNull
    public final RoomDB database;

    @NotNull
    public final AgendaItemDao eventsDao;

    @NotNull
    public final AgendaComponentDao componentsDao;

    @NotNull
    public final AgendaNoteDao agendaNoteDao;

    /**
     * Each remote call casts this to RestApiManager, so the instance passed in must be one, or the
     * call fails with ClassCastException.
     */
    @NotNull
    public final RemoteDataSource apiService;


    public EventsStorage(
            @NotNull RoomDB database,
            @NotNull AgendaItemDao eventsDao,
            @NotNull AgendaComponentDao componentsDao,
            @NotNull AgendaNoteDao agendaNoteDao,
            @NotNull RemoteDataSource apiService
    ) {
        this.database = database;
        this.eventsDao = eventsDao;
        this.componentsDao = componentsDao;
        this.agendaNoteDao = agendaNoteDao;
        this.apiService = apiService;
    }

    @Override
    public final Single getLocalAttendeeComponents(EventIdDomainBody eventIdBody) {
        // The second argument of acquire is the number of ? placeholders and must match the one
        // eventId bound at index 1. `order` is backquoted because ORDER is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='AttendeesComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, eventIdBody.eventId);
        // RxRoom.createSingle runs the callable only on subscription. Its rows then reach the
        // mapper below, which is freshly created on each call.
        Single localComponentsSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 0));

        final int mapperId = 4;
        EventsStorage$getLocalAttendeeComponents$1 mapperFunction = new EventsStorage$getLocalAttendeeComponents$1();
        return localComponentsSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    public final Single getLocalPelraVanComponents(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='PelraVanComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, eventId);
        Single localComponentsSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 7));

        final int mapperId = 18;
        EventsStorage$getLocalPelraVanComponents$1 mapperFunction = new EventsStorage$getLocalPelraVanComponents$1();
        return localComponentsSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    @NotNull
    public final Single getLocalComponent(@NotNull ComponentIdDomainBody domainBody) {
        // LIMIT 1 keeps the read to at most one row, even if component_id were repeated.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE component_id=? LIMIT 1", 1);
        query.bindLong(1, domainBody.componentId);
        Single localComponentSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 4));

        final int mapperId = 15;
        // This mapper is a shared singleton, not a new instance per call.
        EventsStorage$getLocalComponent$1 mapperFunction = EventsStorage$getLocalComponent$1.INSTANCE;
        return localComponentSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    public final Single getLocalEventWithComponents(EventIdDomainBody domainBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, domainBody.eventId);
        Single localEventSingle = RxRoom.createSingle(new EventsQueryCallable(eventsDao, query, 3));

        final int mapperId = 8;
        EventsStorage$getLocalEventWithComponents$1 mapperFunction = EventsStorage$getLocalEventWithComponents$1.INSTANCE;
        return localEventSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    public final Single getLocalLeadScanComponents(EventIdDomainBody domainBody) {
        // With no ORDER BY, rows come back in whatever order SQLite yields, unlike the ordered
        // sibling queries.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='LeadScanComponent'", 1);
        query.bindLong(1, domainBody.eventId);
        Single localComponentsSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 3));

        final int mapperId = 11;
        EventsStorage$getLocalLeadScanComponents$1 mapperFunction = new EventsStorage$getLocalLeadScanComponents$1();
        return localComponentsSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    @NotNull
    public final Single getLocalPartnerComponents(@NotNull EventIdDomainBody domainBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='PartnerComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, domainBody.eventId);
        Single localComponentsSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 8));

        final int mapperId = 19;
        EventsStorage$getLocalPartnerComponents$1 mapperFunction = new EventsStorage$getLocalPartnerComponents$1();
        return localComponentsSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    @NotNull
    public final Single getLocalResourceComponents(@NotNull EventIdDomainBody domainBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='WwwResourcesComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, domainBody.eventId);
        Single localComponentsSingle = RxRoom.createSingle(new ComponentsQueryCallable(componentsDao, query, 1));

        final int mapperId = 20;
        EventsStorage$getLocalResourceComponents$1 mapperFunction = new EventsStorage$getLocalResourceComponents$1();
        return localComponentsSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }


    @NotNull
    public final Single leaveEvent(@NotNull EventIdDomainBody eventIdBody) {
        Single leaveSingle = ((RestApiManager) apiService).leaveFromEvent(eventIdBody.eventId);

        final int mapperId = 16;
        EventsStorage$leaveEvent$1 mapperFunction = new EventsStorage$leaveEvent$1(this, eventIdBody);
        // doOnSuccess passes the response on unchanged. If the side effect built with this storage
        // and eventIdBody throws, the Single errors and the map below never runs.
        Single map = leaveSingle.doOnSuccess(new adapters.FunctionAdapter(mapperId, mapperFunction));

        final int resultMapperId = 17;
        EventsStorage$leaveEvent$2 mapperFunction1 = EventsStorage$leaveEvent$2.INSTANCE;
        return map.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction1));
    }


    @Override
    @NotNull
    public final Single loadEventDays(@NotNull EventIdDomainBody eventIdBody) {
        Single loadDaysSingle = ((RestApiManager) apiService).getEventDays(eventIdBody);

        EventsStorage$loadEventDays$1 mapperFunction = new EventsStorage$loadEventDays$1(this, eventIdBody);
        // The side effect also receives eventIdBody, so it knows which event the days belong to.
        Single map = loadDaysSingle.doOnSuccess(new adapters.FunctionAdapter(6, mapperFunction));

        final int resultMapperId = 7;
        EventsStorage$loadEventDays$2 mapperFunction1 = EventsStorage$loadEventDays$2.INSTANCE;
        return map.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction1));
    }

    @Override
    @NotNull
    public final Single loadEventWithComponents(@NotNull LoadEventDomainBody loadBody) {
        RestApiManager api = (RestApiManager) this.apiService;
        int eventId = loadBody.eventId;
        final int id = 17;
        // Single.zip subscribes to both the event and components requests and emits once, after
        // both succeed, combining them through ZipCombiner. If either request fails, the whole
        // Single fails.
        Single zippedEventPairSingle = Single.zip(api.getEvent(eventId), api.getComponents(eventId), new ZipCombiner(id));
        final int mapperId = 9;
        // This side effect receives the whole loadBody, not just the id, together with this
        // storage.
        EventsStorage$loadEventWithComponents$2 mapperFunction = new EventsStorage$loadEventWithComponents$2(loadBody, this);
        Single map = zippedEventPairSingle.doOnSuccess(new adapters.FunctionAdapter(mapperId, mapperFunction));

        final int resultMapperId = 10;
        EventsStorage$loadEventWithComponents$3 mapperFunction1 = new EventsStorage$loadEventWithComponents$3();
        return map.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction1));
    }

    @NotNull
    public final Single loadMyEvents() {
        Single myEventsSingle = ((RestApiManager) apiService).getMyEvents();

        final int mapperId = 12;
        EventsStorage$loadMyEvents$1 mapperFunction = new EventsStorage$loadMyEvents$1(this);
        // The side effect needs only this storage, since the request has no parameters.
        Single map = myEventsSingle.doOnSuccess(new adapters.FunctionAdapter(mapperId, mapperFunction));

        final int resultMapperId = 13;
        EventsStorage$loadMyEvents$2 mapperFunction1 = EventsStorage$loadMyEvents$2.INSTANCE;
        return map.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction1));
    }

    @Override
    @NotNull
    public final Observable observeEventWithComponents(EventIdDomainBody eventIdBody) {
        // Each emission from the DAO stream is mapped separately, so every update yields a new
        // domain value.
        Observable eventsWithComponentsFlowable = eventsDao.getEventWithComponentsFlowable(eventIdBody.eventId);

        final int mapperId = 14;
        EventsStorage$observeEventWithComponents$1 mapperFunction = new EventsStorage$observeEventWithComponents$1();
        return eventsWithComponentsFlowable.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    @NotNull
    public final Observable observeMyEvents() {
        // acquire is given 0 arguments because the query has no placeholder. DESC on
        // startDateTimestamp puts the latest-starting events first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY startDateTimestamp DESC", 0);
        // Re-runs the query whenever the events table changes
        String[] tableNames = {"events"};
        EventsQueryCallable queryCallable = new EventsQueryCallable(eventsDao, query, 1);
        Observable myEventsObservable = RxRoom.createObservable(eventsDao.database, false, tableNames, queryCallable);

        final int mapperId = 5;
        EventsStorage$observeMyEvents$1 mapperFunction = new EventsStorage$observeMyEvents$1();
        return myEventsObservable.map(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    /**
     * Not in the first commit (SetAsCurrentEventUseCase needs it): stores the event with exactly
     * these components, replacing what was stored for it; true once stored. Runs when subscribed.
     */
    @Override
    @NotNull
    public final Single insertEventWithComponents(@NotNull InsertEventWithComponentsDomainBody domainBody) {
        // fromCallable defers all work to subscription and turns any exception into an error
        // signal.
        return Single.fromCallable(() -> {
            // Every component is converted before the DAO is called, so a failing cast or mapping
            // leaves the database untouched.
            List<ComponentDB> components = new ArrayList<>();
            for (Object component : domainBody.components) {
                components.add(BookingReservationMapper.toComponentDB((ComponentDomainModel) component));
            }
            // A single DAO call receives both the event and the full component list.
            eventsDao.insertEventWithComponents(BookingReservationMapper.toEventDB(domainBody.event), components);
            return Boolean.TRUE;
        });
    }

    /**
     * Not in the first commit (DeleteEventsUseCase, DeleteCurrentEventUseCase need it): forgets the
     * stored events of these ids with their components, days and unavailability; true once done.
     */
    @Override
    @NotNull
    public final Single deleteEvents(@NotNull DeleteEventsDomainBody domainBody) {
        return Single.fromCallable(() -> {
            // The ids go to the DAO as given, with no filtering or de-duplication here.
            eventsDao.deleteChannels((List<Integer>) domainBody.idsToDelete);
            return Boolean.TRUE;
        });
    }

    /**
     * Not in the first commit (LoadMyEventsUseCase after sign-in calls it): loads the user's events
     * and stores them in place of the stored ones (loadMyEvents), then gives their ids.
     */
    @Override
    @NotNull
    public final Single getMyEventIds() {
        // flatMap starts the id read only after loadMyEvents emits, which happens after its
        // doOnSuccess side effect. If the load fails, the ids are never read.
        return loadMyEvents().flatMap(stored -> Single.fromCallable(eventsDao::getEventIds));
    }

    /**
     * Not in the first commit (LoadBannersUseCase): loads the banners of the banner component and
     * stores them in place of the component's stored ones; true once stored.
     */
    @Override
    @NotNull
    public final Single loadBanners(@NotNull LoadBannersDomainBody body) {
        Single<List<BannerDB>> bannersSingle = ((RestApiManager) apiService).loadBanners(body.eventId, body.componentId);
        // replaceBanners runs inside map, on whatever thread delivers the response. If it throws,
        // the Single errors instead of emitting true.
        return bannersSingle.map(banners -> {
            database.getScheduleDao().replaceBanners(body.componentId, banners);
            return Boolean.TRUE;
        });
    }

    /**
     * Not in the first commit (GetBannersFromEventUseCase): the stored banners of the event, in
     * their order.
     */
    @Override
    @NotNull
    public final Single getBannersFromEvent(@NotNull GetBannersFromEventDomainBody body) {
        // The DAO read and the conversion run at subscription time, not when this method is
        // called.
        return Single.fromCallable(() -> BookingReservationMapper.toDomainBanners(
                database.getScheduleDao().getBannersOfEvent(body.eventId)));
    }
}
