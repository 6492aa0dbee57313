/*
 * Admin check-in of an event ticket reservation: checkInEventTicketWithReservationToken gets the
 * call from CheckInStorage, and execute builds that same call and puts UseCase's schedulers on it
 * in one step.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import app.domain.ticket.TicketReservationDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Checks an event ticket reservation in (admin check-in): the server marks it and the stored ticket follows.
 */
public final class CheckInEventTicketUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public CheckInEventTicketUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // Construction fails with ClassCastException unless the repository is a CheckInStorage.
        this.checkInStorage = (CheckInStorage) repository;
    }

    public final Single checkInEventTicketWithReservationToken(TicketReservationDomainBody body) {
        return checkInStorage.checkInEventTicketWithReservationToken(body);
    }

    /**
     * Unlike the agenda check-in use cases, this takes the body itself, and its result is typed as
     * the check-in model.
     */
    public final Single<com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel> execute(TicketReservationDomainBody body) {
        return applySchedulers(checkInEventTicketWithReservationToken(body));
    }
}
