package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Puts the schedulers on a page load of the ticket reservations of a session (CheckInStorage.loadAgendaTicketsPage).
 */
public final class LoadCheckInAgendaTicketsPageUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public LoadCheckInAgendaTicketsPageUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.checkInStorage = (CheckInStorage) repository;
    }

    /** The given request with the schedulers on it. */
    public final Single<Object> execute(Single single) {
        return applySchedulers(single);
    }
}
