/*
 * Admin check-out of an event ticket: checkOutEventTicket gets the call from CheckInStorage, and
 * execute builds it from the body and adds UseCase's schedulers.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import app.domain.ticket.CheckOutEventTicketDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Checks an event ticket out again (admin check-in).
 */
public final class CheckOutEventTicketUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public CheckOutEventTicketUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // A repository that is not a CheckInStorage fails here with ClassCastException.
        this.checkInStorage = (CheckInStorage) repository;
    }

    public final Single checkOutEventTicket(CheckOutEventTicketDomainBody body) {
        return checkInStorage.checkOutEventTicket(body);
    }

    /**
     * The result is typed as the same check-in model that event check-in returns.
     */
    public final Single<com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel> execute(CheckOutEventTicketDomainBody body) {
        return applySchedulers(checkOutEventTicket(body));
    }
}
