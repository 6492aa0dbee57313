/*
 * Streams lists of agenda-session ticket reservations for the current event. The event is fetched
 * once and turned into an Observable. It is then switch-mapped through a mapper that holds this
 * use case, and the mapper's Observable of reservation lists becomes the result after
 * applySchedulers.
 */
package com.quaderel.domain.tickets.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Observable;

import repository.TicketRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

public final class ObserveAgendaSessionTicketsUseCase extends UseCase {
    public final TicketRepository ticketRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public ObserveAgendaSessionTicketsUseCase(
            TicketRepository _ticketRepository,
            GetCurrentEventUseCase _getCurrentEventUseCase,
            SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_ticketRepository, "_ticketRepository");
        Intrinsics.checkNotNullParameter(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        ticketRepository = _ticketRepository;
        getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    public final Observable<java.util.List<com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel>> execute() {
        // Single.toObservable emits at most one event, so switchMap here subscribes to one inner
        // stream; if the current-event Single errors, the mapper never runs and the error reaches
        // the subscriber.
        Observable currentEvent = getCurrentEventUseCase.execute().toObservable();

        final CurrentEventTicketsMapper observeAgendaSessionTicketsUseCase$execute$1 =
                new CurrentEventTicketsMapper(this);

        // The inner Observable stays subscribed, so every list it emits after the event is known
        // is forwarded downstream.
        return applySchedulers(currentEvent.switchMap(new FunctionAdapter(2, observeAgendaSessionTicketsUseCase$execute$1)));
    }
}
