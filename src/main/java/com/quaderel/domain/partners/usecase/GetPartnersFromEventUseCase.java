/*
 * Reads the locally stored partner components for an event id from the events storage. It passes
 * them through one flatMap step that gets only this use case, then applies the base class
 * schedulers. partnersRepository is stored for use through the use case instance. The constructor
 * gives the base class the main-thread scheduler, the facade's io scheduler and 2.
 */
package com.quaderel.domain.partners.usecase;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.events.EventsStorage;

import app.domain.event.EventIdDomainBody;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import repository.EventsRepository;
import storage.PartnersDataSource;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetPartnersFromEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;
    public final PartnersDataSource partnersRepository;

    public GetPartnersFromEventUseCase(SchedulersFacade facade, EventsRepository _eventsRepository, PartnersDataSource _partnersRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");

        this.eventsRepository = _eventsRepository;
        this.partnersRepository = _partnersRepository;
    }

    public final Single getPartnersFromEvent(final EventIdDomainBody argument) {
        // A null argument fails here with a named exception before any storage call is made.
        Intrinsics.checkNotNullParameter(argument, "argument");

        // The events repository is cast to EventsStorage; another implementation throws
        // ClassCastException.
        Single single = ((EventsStorage) eventsRepository).getLocalPartnerComponents(argument);

        // The step is not given the argument, so it works only from the emitted components and
        // this use case.
        return applySchedulers(single.flatMap(new FunctionAdapter(20, new GetPartnersFromEventUseCase$execute$1(this))));
    }
}
