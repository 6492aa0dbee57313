package com.quaderel.domain.tickets.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import core.BaseUseCase;

import platform.AppSchedulersFacade;

import qq.l_2;

import repositories.TicketRepository;

import scheduling.SchedulersFacade;

import sq.c_2;

import ticketing.TicketFunctionAdapter;

/**
 * Observes the tickets of agenda sessions in the current event.
 */
public final class ObserveAgendaSessionTicketsUseCase extends BaseUseCase {
    public final TicketRepository ticketRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public ObserveAgendaSessionTicketsUseCase(
            TicketRepository _ticketRepository,
            GetCurrentEventUseCase _getCurrentEventUseCase,
            SchedulersFacade schedulersFacade
    ) {
        // The last argument here is 1, where the single-result use cases pass 2;
        // ObserveEventTicketsUseCase passes 1 as well.
        super(c_2.a(), ((AppSchedulersFacade) schedulersFacade).resultScheduler(), 1);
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

        return applyObservableSchedulers(currentEvent.v(new TicketFunctionAdapter(2, observeAgendaSessionTicketsUseCase$execute$1)));
    }
}
