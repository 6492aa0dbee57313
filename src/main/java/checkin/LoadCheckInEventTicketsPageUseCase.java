/*
 * Loads one page of event ticket reservations for check-in: execute hands the sort body to the
 * storage's loadEventTicketsPage and returns its Single with the UseCase schedulers applied, which
 * are the Android main thread and the facade's io scheduler.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import app.domain.ticket.BadgeSortDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Loads one page of the event ticket reservations into the check-in list; answers the page info.
 */
public final class LoadCheckInEventTicketsPageUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public LoadCheckInEventTicketsPageUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // This cast throws ClassCastException at construction if the injected repository is not a
        // CheckInStorage.
        this.checkInStorage = (CheckInStorage) repository;
    }

    public final Single<pagination.PageInfo> execute(BadgeSortDomainBody body) {
        return applySchedulers(checkInStorage.loadEventTicketsPage(body));
    }
}
