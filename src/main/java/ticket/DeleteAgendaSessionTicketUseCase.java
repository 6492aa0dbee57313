/*
 * Hands a session ticket return to the agenda storage and wraps the Single it gives back in this
 * use case's schedulers; the use case only forwards the body.
 */
package ticket;

import com.quaderel.data.storage.agenda.AgendaStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import tickets.SessionDomainBody;

import usecase.UseCase;

/**
 * Gives an agenda session ticket back: the session leaves my schedule and its reservation is
 * dropped (AgendaStorage.deleteSessionTicket). True once done.
 */
public final class DeleteAgendaSessionTicketUseCase extends UseCase {
    /**
     * Held as the repository type, but execute casts it to AgendaStorage, so the instance passed
     * in must be that class.
     */
    public final AgendaRepository agendaRepository;

    public DeleteAgendaSessionTicketUseCase(AgendaRepository _agendaRepository, SchedulersFacade facade) {
        // The facade is cast to SchedulersFacadeImpl to reach its io scheduler, so it must be that
        // class; the main thread is the other scheduler given to UseCase.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.agendaRepository = _agendaRepository;
    }

    public final Single execute(SessionDomainBody body) {
        return applySchedulers(((AgendaStorage) agendaRepository).deleteSessionTicket(body));
    }
}
