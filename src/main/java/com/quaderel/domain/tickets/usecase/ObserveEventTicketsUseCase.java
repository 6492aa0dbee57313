/*
 * Streams the current event's tickets as lists of EventTicketUiModel. The event is read once,
 * converted to an Observable and switch-mapped through a transform that holds this use case.
 * applySchedulers wraps the resulting stream.
 */
package com.quaderel.domain.tickets.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

import repository.TicketRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

public final class ObserveEventTicketsUseCase extends UseCase {
    public final TicketRepository ticketRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public ObserveEventTicketsUseCase(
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

    public final Observable<java.util.List<eventticket.EventTicketUiModel>> execute() {
        // The current-event use case is executed as soon as this method is called; only the
        // switchMap step waits for a subscriber.
        Single currentEvent = getCurrentEventUseCase.execute();
        Observable load = currentEvent.toObservable();

        final CurrentEventTicketsTransform observeEventTicketsUseCase$execute$1 =
                new CurrentEventTicketsTransform(this);
        // Because the source emits at most one event, switchMap never cancels an earlier inner
        // stream; a failure fetching the event skips the transform and ends the stream with that
        // error.
        return applySchedulers(load.switchMap(
                new FunctionAdapter(3, observeEventTicketsUseCase$execute$1)));
    }
}
