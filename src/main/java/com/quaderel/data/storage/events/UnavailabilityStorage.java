/*
 * Loads, observes and sends a user's unavailability for an event. Each method starts by reading
 * the event row from Room and passing the mapped result to per-method functions built with this
 * storage and the request body. getEventDaysSingle is the shared first step for loading and
 * sending. Observing repeats the same read with its own mapper, then switches to an Observable.
 */
package com.quaderel.data.storage.events;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;

import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;
import agendaitem.UnavailabilityQueryDao;
import dao.EventsQueryCallable;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

import remote.RemoteDataSource;

import repository.StorageRepository;
import repository.UnavailabilityRepository;

import unavailability.UnavailabilityDomainBody;

public final class UnavailabilityStorage implements UnavailabilityRepository {

    @NotNull
    public final RoomDB database;

    @NotNull
    public final RemoteDataSource apiService;

    @NotNull
    public final AgendaNoteDao agendaNoteDao;

    @NotNull
    public final AgendaItemDao eventsDao;

    @NotNull
    public final UnavailabilityQueryDao unavailabilityDao;

    @NotNull
    public final StorageRepository storageRepository;


    public UnavailabilityStorage(
            @NotNull RoomDB database,
            @NotNull RemoteDataSource apiService,
            @NotNull AgendaNoteDao agendaNoteDao,
            @NotNull AgendaItemDao eventsDao,
            @NotNull UnavailabilityQueryDao unavailabilityDao,
            @NotNull StorageRepository storageRepository
    ) {
        this.database = database;
        this.apiService = apiService;
        this.agendaNoteDao = agendaNoteDao;
        this.eventsDao = eventsDao;
        this.unavailabilityDao = unavailabilityDao;
        this.storageRepository = storageRepository;
    }


    /**
     * Reads the event by id and maps it in two steps. The first uses a stateless singleton; the
     * second is created with the eventId. A failed read skips both maps.
     */
    public final Single getEventDaysSingle(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventId);
        Single getEventSingle = RxRoom.createSingle(new EventsQueryCallable(eventsDao, query, 2));

        final int mapperId = 26;
        UnavailabilityStorage$getEventDaysSingle$1 mapperFunction = UnavailabilityStorage$getEventDaysSingle$1.INSTANCE;
        Single map = getEventSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));

        final int resultMapperId = 27;
        UnavailabilityStorage$getEventDaysSingle$2 mapperFunction1 = new UnavailabilityStorage$getEventDaysSingle$2(eventId);
        return map.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction1));
    }

    @Override
    @NotNull
    public final Single loadUnavailability(@NotNull final EventIdDomainBody domainBody) {
        Single getEventDaysSingle = getEventDaysSingle(domainBody.eventId);

        final int mapperId = 28;
        UnavailabilityStorage$loadUnavailability$1 mapperFunction = new UnavailabilityStorage$loadUnavailability$1(this, domainBody);
        // flatMap lets the mapper return the next Single from the mapped event result, so nothing
        // further runs unless the local read succeeded.
        return getEventDaysSingle.flatMap(new adapters.FunctionAdapter(mapperId, mapperFunction));
    }

    @Override
    @NotNull
    public final Observable observeUnavailability(@NotNull EventIdDomainBody eventIdBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventIdBody.eventId);
        // This uses createSingle rather than createObservable, so the event row is read once per
        // subscription. Any later emissions come only from the Observable that the second mapper
        // returns.
        Single getEventSingle = RxRoom.createSingle(new EventsQueryCallable(eventsDao, query, 2));

        final int mapperId = 21;
        UnavailabilityStorage$observeUnavailability$1 mapperFunction = UnavailabilityStorage$observeUnavailability$1.INSTANCE;
        Single map = getEventSingle.map(new adapters.FunctionAdapter(mapperId, mapperFunction));


        UnavailabilityStorage$observeUnavailability$2 mapperFunction1 = new UnavailabilityStorage$observeUnavailability$2(this, eventIdBody);
        return map.flatMapObservable(new adapters.FunctionAdapter(22, mapperFunction1));
    }

    @Override
    @NotNull
    public final Single sendUnavailability(@NotNull UnavailabilityDomainBody domainBody) {
        Single getEventDaysSingle = getEventDaysSingle(domainBody.eventId);

        final int flatMapperId = 23;
        UnavailabilityStorage$sendUnavailability$1 mapperFunction = new UnavailabilityStorage$sendUnavailability$1(this, domainBody);
        // Step one: the mapper, built with this storage and the body, turns the mapped event
        // result into the next Single.
        Single map = getEventDaysSingle.flatMap(new adapters.FunctionAdapter(flatMapperId, mapperFunction));

        final int sendMapperId = 24;
        UnavailabilityStorage$sendUnavailability$2 mapperFunction1 = new UnavailabilityStorage$sendUnavailability$2(this, domainBody);
        // Step two: a side effect on that Single's value. It passes the value through unchanged,
        // but if it throws, the whole Single fails.
        Single map1 = map.doOnSuccess(new adapters.FunctionAdapter(sendMapperId, mapperFunction1));

        final int resultMapperId = 25;
        UnavailabilityStorage$sendUnavailability$3 mapperFunction2 = UnavailabilityStorage$sendUnavailability$3.INSTANCE;
        // Step three: the final map produces the value returned to the caller, using a shared
        // singleton mapper.
        return map1.map(new adapters.FunctionAdapter(resultMapperId, mapperFunction2));
    }

}
