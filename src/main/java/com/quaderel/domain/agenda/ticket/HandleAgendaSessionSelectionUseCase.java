package com.quaderel.domain.agenda.ticket;

import io.reactivex.internal.operators.single.e_2;

import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;

import ticket.AgendaSessionSelectionParams;
import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import adapters.FunctionAdapter;

import repository.AuthorizationRepository;
import repository.StorageRepository;

import qq.u_2;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Holds two repositories and three schedule or ticket use cases. No repository is called directly
 * in execute; all work starts in a callback that gets this object.
 */
public final class HandleAgendaSessionSelectionUseCase extends UseCase {

    public final StorageRepository storageRepository;
    public final AuthorizationRepository authorizationRepository;
    public final ChangeMyScheduleUseCase changeMyScheduleUseCase;
    public final BuyAgendaSessionTicketUseCase buyAgendaSessionTicketUseCase;
    public final DeleteAgendaSessionTicketUseCase deleteAgendaSessionTicketUseCase;

    public HandleAgendaSessionSelectionUseCase(
            StorageRepository _storageRepository,
            AuthorizationRepository _authorizationRepository,
            ChangeMyScheduleUseCase _changeMyScheduleUseCase,
            BuyAgendaSessionTicketUseCase _buyAgendaSessionTicketUseCase,
            DeleteAgendaSessionTicketUseCase _deleteAgendaSessionTicketUseCase,
            SchedulersFacade facade
    ) {
        // The facade must be a SchedulersFacadeImpl. If it is null, scheduler() throws
        // NullPointerException here, before the facade check below is reached.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        aq.a_2.f(_storageRepository, "_storageRepository");
        aq.a_2.f(_authorizationRepository, "_authorizationRepository");
        aq.a_2.f(_changeMyScheduleUseCase, "_changeMyScheduleUseCase");
        aq.a_2.f(_buyAgendaSessionTicketUseCase, "_buyAgendaSessionTicketUseCase");
        aq.a_2.f(_deleteAgendaSessionTicketUseCase, "_deleteAgendaSessionTicketUseCase");
        aq.a_2.f(facade, "facade");
        this.storageRepository = _storageRepository;
        this.authorizationRepository = _authorizationRepository;
        this.changeMyScheduleUseCase = _changeMyScheduleUseCase;
        this.buyAgendaSessionTicketUseCase = _buyAgendaSessionTicketUseCase;
        this.deleteAgendaSessionTicketUseCase = _deleteAgendaSessionTicketUseCase;
    }

    public final e_2 execute(AgendaSessionSelectionParams params) {
        // The callback gets this use case rather than the params. It is the only route from a
        // selection to the injected collaborators.
        return applySchedulers(new io.reactivex.internal.operators.single.c_2(u_2.d(params), new FunctionAdapter(27, new HandleAgendaSessionSelectionUseCase$execute$1(this)), 0));
    }
}
