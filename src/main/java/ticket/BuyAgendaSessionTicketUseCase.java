package ticket;

import com.quaderel.data.storage.agenda.AgendaStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import tickets.BuySessionTicketDomainBody;

import usecase.UseCase;

/**
 * Buys a ticket of an agenda session: the ticket and its reservation are stored and the session
 * joins my schedule (AgendaStorage.buySessionTicket). True once done.
 */
public final class BuyAgendaSessionTicketUseCase extends UseCase {
    public final AgendaRepository agendaRepository;

    public BuyAgendaSessionTicketUseCase(AgendaRepository _agendaRepository, SchedulersFacade facade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.agendaRepository = _agendaRepository;
    }

    public final Single execute(BuySessionTicketDomainBody body) {
        return applySchedulers(((AgendaStorage) agendaRepository).buySessionTicket(body));
    }
}
