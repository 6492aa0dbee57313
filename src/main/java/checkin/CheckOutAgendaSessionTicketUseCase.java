/*
 * Admin check-out of a session ticket reservation, shaped like the agenda check-in:
 * checkOutAgendaTicket gets the call from CheckInStorage and execute adds UseCase's schedulers to
 * a Single the caller passes.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Checks a session ticket reservation out again.
 */
public final class CheckOutAgendaSessionTicketUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public CheckOutAgendaSessionTicketUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // Requires the CheckInStorage class behind the repository; another implementation throws
        // ClassCastException here.
        this.checkInStorage = (CheckInStorage) repository;
    }

    public final Single checkOutAgendaTicket(CheckOutAgendaSessionTicketDomainBody body) {
        return checkInStorage.checkOutAgendaTicket(body);
    }

    /** The given request with the schedulers on it. */
    public final Single<Object> execute(Single single) {
        // Accepts any Single, not only one from checkOutAgendaTicket.
        return applySchedulers(single);
    }
}
