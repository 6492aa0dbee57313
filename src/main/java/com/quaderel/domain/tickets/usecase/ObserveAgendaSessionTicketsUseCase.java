package com.quaderel.domain.tickets.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import usecase.UseCase;

import facadeimpl.SchedulersFacadeImpl;

import qq.l_2;

import repositories.TicketRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ticketing.TicketFunctionAdapter;

/**
 * Observes the tickets of agenda sessions in the current event.
 */
public final class ObserveAgendaSessionTicketsUseCase extends UseCase {
    public final TicketRepository ticketRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public ObserveAgendaSessionTicketsUseCase(
            TicketRepository _ticketRepository,
            GetCurrentEventUseCase _getCurrentEventUseCase,
            SchedulersFacade schedulersFacade
    ) {
        // The last argument here is 1, where the single-result use cases pass 2;
        // ObserveEventTicketsUseCase passes 1 as well.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        aq.a_2.f(_ticketRepository, "_ticketRepository");
        aq.a_2.f(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        ticketRepository = _ticketRepository;
        getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    /**
     * Takes no argument; the current event is the only input. The result goes through
     * applyObservableSchedulers, not applySchedulers.
     */
    public final l_2 execute() {
        l_2 currentEvent = getCurrentEventUseCase.execute().j();

        final ObserveAgendaSessionTicketsUseCase$execute$1 observeAgendaSessionTicketsUseCase$execute$1 =
                new ObserveAgendaSessionTicketsUseCase$execute$1(this);

        return applySchedulers(currentEvent.v(new TicketFunctionAdapter(2, observeAgendaSessionTicketsUseCase$execute$1)));
    }
}
