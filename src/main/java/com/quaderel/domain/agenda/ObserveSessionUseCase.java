package com.quaderel.domain.agenda;

import agendasession.AgendaSessionDomainModel;
import agendasession.SessionRequest;

import com.quaderel.data.storage.agenda.AgendaStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;
import repository.TicketRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * One stored agenda session (with its tickets, speakers and my-schedule state), again on every
 * change. The ticket repository is held as the DI graph hands it; the session's tickets come with
 * the stored session.
 */
public final class ObserveSessionUseCase extends UseCase {

    public final AgendaRepository agendaRepository;
    public final TicketRepository ticketRepository;

    public ObserveSessionUseCase(SchedulersFacade schedulersFacade, AgendaRepository _agendaRepository,
                                 TicketRepository _ticketRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        this.agendaRepository = _agendaRepository;
        this.ticketRepository = _ticketRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<AgendaSessionDomainModel> execute(SessionRequest request) {
        return applySchedulers((Observable<AgendaSessionDomainModel>) ((AgendaStorage) agendaRepository).observeSession(request.id));
    }
}
