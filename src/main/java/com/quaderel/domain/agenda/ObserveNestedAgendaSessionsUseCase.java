/*
 * Builds the nested-session stream from the agenda storage and the reservation stream from the
 * ticket repository, then joins them so every emission pairs the latest reservations with the
 * latest nested list. The repository must be the AgendaStorage class, because
 * observeNestedSessions is called on that type directly.
 */
package com.quaderel.domain.agenda;

import agendasession.AgendaSessionDomainModel;
import agendasession.NestedAgendaSessionsRequest;

import com.quaderel.data.storage.agenda.AgendaStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;
import repository.TicketRepository;

import schedulers.SchedulersFacade;

import sessions.NestedSessionsArgument;

import usecase.UseCase;

/**
 * The stored sessions nested in a session, by start time, again on every change of them or of the
 * user's ticket reservations (a session sold with tickets is marked reserved when the user holds
 * one).
 */
public final class ObserveNestedAgendaSessionsUseCase extends UseCase {

    /**
     * Must be the AgendaStorage implementation, since execute casts it to that class.
     */
    public final AgendaRepository agendaRepository;
    public final TicketRepository ticketRepository;

    public ObserveNestedAgendaSessionsUseCase(SchedulersFacade schedulersFacade, AgendaRepository _agendaRepository,
                                              TicketRepository _ticketRepository) {
        // Results are delivered on the main thread; the io scheduler comes from the facade.
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // A null repository fails here at construction, not later when execute is subscribed.
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        Intrinsics.checkNotNullParameter(_ticketRepository, "_ticketRepository");
        this.agendaRepository = _agendaRepository;
        this.ticketRepository = _ticketRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<AgendaSessionDomainModel>> execute(NestedAgendaSessionsRequest request) {
        // Only the parent id from the request is used; it is wrapped in the argument type the
        // storage expects.
        Observable<List<AgendaSessionDomainModel>> nested = ((AgendaStorage) agendaRepository)
                .observeNestedSessions(new NestedSessionsArgument(request.parentAgendaSessionId));
        // combineLatest emits nothing until both streams have emitted once, then emits again
        // whenever either one does. The availability function receives reservations first and
        // sessions second, matching the order of the sources.
        return applySchedulers(Observable.combineLatest(ticketRepository.observeAgendaSessionTicketReservations(), nested,
                NestedAgendaSessionsAvailability.INSTANCE::invoke));
    }
}
