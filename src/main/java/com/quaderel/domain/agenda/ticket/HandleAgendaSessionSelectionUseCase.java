/*
 * Turns an agenda session selection into a Single whose real work happens inside a flatMap
 * callback. The constructor keeps five collaborators: the storage and authorization repositories
 * plus the schedule-change, ticket-buy and ticket-delete use cases. execute hands this instance to
 * HandleAgendaSessionSelectionUseCaseExecute1, so that callback reaches all of them through the
 * public final fields, and the whole chain is wrapped by applySchedulers from UseCase.
 */
package com.quaderel.domain.agenda.ticket;


import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;

import ticket.AgendaSessionSelectionParams;
import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import adapters.FunctionAdapter;

import repository.AuthorizationRepository;
import repository.StorageRepository;


import facadeimpl.SchedulersFacadeImpl;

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
        // Because super must run first, the facade is cast and read before its named null check. A
        // null facade therefore fails here with NullPointerException, and a facade of another type
        // fails with ClassCastException.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_changeMyScheduleUseCase, "_changeMyScheduleUseCase");
        Intrinsics.checkNotNullParameter(_buyAgendaSessionTicketUseCase, "_buyAgendaSessionTicketUseCase");
        Intrinsics.checkNotNullParameter(_deleteAgendaSessionTicketUseCase, "_deleteAgendaSessionTicketUseCase");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.storageRepository = _storageRepository;
        this.authorizationRepository = _authorizationRepository;
        this.changeMyScheduleUseCase = _changeMyScheduleUseCase;
        this.buyAgendaSessionTicketUseCase = _buyAgendaSessionTicketUseCase;
        this.deleteAgendaSessionTicketUseCase = _deleteAgendaSessionTicketUseCase;
    }

    public final Single execute(AgendaSessionSelectionParams params) {
        // Starting from Single.just(params) delays the flatMap callback until subscription, so
        // anything it throws arrives through the Single's error path rather than out of execute
        // itself.
        return applySchedulers(Single.just(params).flatMap(new FunctionAdapter(27, new HandleAgendaSessionSelectionUseCaseExecute1(this))));
    }
}
