package com.quaderel.domain.agenda.generalschedule.usecase;

import agendasession.AgendaSessionDomainModel;

import com.quaderel.domain.agenda.NestedAgendaSessionsAvailability;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.GeneralScheduleRepository;
import repository.TicketRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import yi.ObserveAgendaSessionsRequest;

/**
 * The stored top-level sessions of an agenda component (with their nested ones), again on every
 * change of the sessions or of the user's ticket reservations; a session sold with tickets is
 * marked reserved when the user holds one (NestedAgendaSessionsAvailability).
 */
public final class GetGeneralScheduleUseCase extends UseCase {

    public final GeneralScheduleRepository repository;
    public final TicketRepository ticketRepository;

    public GetGeneralScheduleUseCase(SchedulersFacade schedulersFacade, GeneralScheduleRepository _repository,
                                     TicketRepository _ticketRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        Intrinsics.checkNotNullParameter(_ticketRepository, "_ticketRepository");
        this.repository = _repository;
        this.ticketRepository = _ticketRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<AgendaSessionDomainModel>> execute(ObserveAgendaSessionsRequest request) {
        Observable<List<AgendaSessionDomainModel>> sessions =
                (Observable<List<AgendaSessionDomainModel>>) repository.observeAgendaSessions(request);
        return applySchedulers(Observable.combineLatest(ticketRepository.observeAgendaSessionTicketReservations(), sessions,
                NestedAgendaSessionsAvailability.INSTANCE::invoke));
    }
}
