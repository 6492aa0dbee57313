/*
 * Admin check-in of a session ticket reservation: checkInAgendaTicket builds the call on
 * CheckInStorage, and execute puts UseCase's schedulers on whatever Single it is given, such as
 * that call.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Checks a session ticket reservation in (admin check-in of an agenda session).
 */
public final class CheckInAgendaSessionTicketUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public CheckInAgendaSessionTicketUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // The repository must be a CheckInStorage; any other CheckInRepository fails here with
        // ClassCastException.
        this.checkInStorage = (CheckInStorage) repository;
    }

    public final Single checkInAgendaTicket(CheckInAgendaSessionTicketDomainBody body) {
        return checkInStorage.checkInAgendaTicket(body);
    }

    /** The given request with the schedulers on it. */
    public final Single<Object> execute(Single single) {
        // Any Single is accepted, not only one from checkInAgendaTicket.
        return applySchedulers(single);
    }
}
