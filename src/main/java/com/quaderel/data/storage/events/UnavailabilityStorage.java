package com.quaderel.data.storage.events;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;

import dao.AgendaItemDao;
import dao.AgendaNoteDao;
import dao.EventsQueryCallable;
import dao.UnavailabilityQueryDao;

import app.domain.event.EventIdDomainBody;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFunctionOperator;

import org.jetbrains.annotations.NotNull;

import reactive.Single;

import remote.RemoteDataSource;

import repository.StorageRepository;
import repository.UnavailabilityRepository;

import single.ReactiveSingleMap;

import unavailability.UnavailabilityDomainBody;

/**
 * Reads and sends unavailability for an event. Every flow starts from the locally stored event row
 * rather than from the network.
 */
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


    /**
     * All six collaborators are stored as given. The methods here use eventsDao directly and pass
     * this instance to their later steps.
     */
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
     * This is the shared first stage of loadUnavailability and sendUnavailability. It reads the
     * event by event_id, maps it, and then maps again with the eventId carried along, because the
     * second mapper is built with that id.
     */
    public final SingleFunctionOperator getEventDaysSingle(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventId);
        Single getEventSingle = RxRoom.createSingle(new EventsQueryCallable(eventsDao, query, 2));

        final int mapperId = 26;
        UnavailabilityStorage$getEventDaysSingle$1 mapperFunction = UnavailabilityStorage$getEventDaysSingle$1.INSTANCE;
        SingleFunctionOperator map = new SingleFunctionOperator(getEventSingle, new adapters.FunctionAdapter(mapperId, mapperFunction), 2);

        final int resultMapperId = 27;
        UnavailabilityStorage$getEventDaysSingle$2 mapperFunction1 = new UnavailabilityStorage$getEventDaysSingle$2(eventId);
        return new SingleFunctionOperator(map, new adapters.FunctionAdapter(resultMapperId, mapperFunction1), 2);
    }

    @Override
    @NotNull
    public final SingleFunctionOperator loadUnavailability(@NotNull final EventIdDomainBody domainBody) {
        // Loading always begins with the local event lookup. Nothing here reaches the network
        // first.
        SingleFunctionOperator getEventDaysSingle = getEventDaysSingle(domainBody.eventId);

        final int mapperId = 28;
        UnavailabilityStorage$loadUnavailability$1 mapperFunction = new UnavailabilityStorage$loadUnavailability$1(this, domainBody);
        return new SingleFunctionOperator(getEventDaysSingle, new adapters.FunctionAdapter(mapperId, mapperFunction), 0);
    }

    @Override
    @NotNull
    public final SingleFlatMapObservable observeUnavailability(@NotNull EventIdDomainBody eventIdBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventIdBody.eventId);
        // The event row is read once per subscription. Because this is a Single, later changes to
        // that row do not restart this stage.
        Single getEventSingle = RxRoom.createSingle(new EventsQueryCallable(eventsDao, query, 2));

        final int mapperId = 21;
        UnavailabilityStorage$observeUnavailability$1 mapperFunction = UnavailabilityStorage$observeUnavailability$1.INSTANCE;
        SingleFunctionOperator map = new SingleFunctionOperator(getEventSingle, new adapters.FunctionAdapter(mapperId, mapperFunction), 2);


        UnavailabilityStorage$observeUnavailability$2 mapperFunction1 = new UnavailabilityStorage$observeUnavailability$2(this, eventIdBody);
        // After the single event read, the chain switches to an Observable. Only the inner
        // observable keeps emitting after that.
        return new SingleFlatMapObservable(map, new adapters.FunctionAdapter(22, mapperFunction1));
    }

    @Override
    @NotNull
    public final SingleFunctionOperator sendUnavailability(@NotNull UnavailabilityDomainBody domainBody) {
        // The send flow starts from the same local event lookup as loading. The steps below work
        // on that result in the order they are built.
        SingleFunctionOperator getEventDaysSingle = getEventDaysSingle(domainBody.eventId);

        final int flatMapperId = 23;
        UnavailabilityStorage$sendUnavailability$1 mapperFunction = new UnavailabilityStorage$sendUnavailability$1(this, domainBody);
        SingleFunctionOperator map = new SingleFunctionOperator(getEventDaysSingle, new adapters.FunctionAdapter(flatMapperId, mapperFunction), 0);

        final int sendMapperId = 24;
        UnavailabilityStorage$sendUnavailability$2 mapperFunction1 = new UnavailabilityStorage$sendUnavailability$2(this, domainBody);
        // The send step runs on the output of the first step. Reordering the steps changes what
        // each one receives.
        ReactiveSingleMap map1 = new ReactiveSingleMap(map, new adapters.FunctionAdapter(sendMapperId, mapperFunction1), 3);

        final int resultMapperId = 25;
        UnavailabilityStorage$sendUnavailability$3 mapperFunction2 = UnavailabilityStorage$sendUnavailability$3.INSTANCE;
        return new SingleFunctionOperator(map1, new adapters.FunctionAdapter(resultMapperId, mapperFunction2), 2);
    }

}
