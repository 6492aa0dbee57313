package com.quaderel.domain.tickets.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import usecase.UseCase;

import facadeimpl.SchedulersFacadeImpl;

import qq.l_2;
import qq.u_2;

import repositories.TicketRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ticketing.TicketFunctionAdapter;

/**
 * Observes the tickets of the current event, as opposed to ObserveAgendaSessionTicketsUseCase.
 */
public final class ObserveEventTicketsUseCase extends UseCase {
    public final TicketRepository ticketRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public ObserveEventTicketsUseCase(
            TicketRepository _ticketRepository,
            GetCurrentEventUseCase _getCurrentEventUseCase,
            SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        aq.a_2.f(_ticketRepository, "_ticketRepository");
        aq.a_2.f(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        ticketRepository = _ticketRepository;
        getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    public final l_2 execute() {
        // The current event is the only input, and it is read fresh on each execute call.
        u_2 currentEvent = getCurrentEventUseCase.execute();
        l_2 load = currentEvent.j();

        final ObserveEventTicketsUseCase$execute$1 observeEventTicketsUseCase$execute$1 =
                new ObserveEventTicketsUseCase$execute$1(this);
        // This chain differs from the agenda-session variant only in the adapter tag (3 versus 2)
        // and in the callback passed to it.
        return applySchedulers(load.v(
                new TicketFunctionAdapter(3, observeEventTicketsUseCase$execute$1)));
    }
}
