package usertickets;

import com.quaderel.data.storage.ticket.TicketStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the user's tickets from the server into the device (TicketsViewModel). The caller builds
 * the chain from ticketStorage (ticketStorage.loadUserTickets()) and passes it through execute.
 */
public final class LoadUserTicketsUseCase extends UseCase {

    public final TicketStorage ticketStorage;

    public LoadUserTicketsUseCase(TicketStorage _ticketStorage, SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_ticketStorage, "_ticketStorage");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.ticketStorage = _ticketStorage;
    }

    /** The chain subscribed on the work scheduler, its result delivered on the main thread. */
    public final <T> Single<T> execute(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "single");
        return applySchedulers(single);
    }
}
