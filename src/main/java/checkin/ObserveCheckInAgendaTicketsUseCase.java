/*
 * Puts the UseCase schedulers (the Android main thread and the facade's io scheduler) on an
 * observable the caller has already built; execute does nothing else to the stream.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Puts the schedulers on the stored session check-in tickets (CheckInStorage.observeAgendaTickets).
 */
public final class ObserveCheckInAgendaTicketsUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public ObserveCheckInAgendaTicketsUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.checkInStorage = (CheckInStorage) repository;
    }

    /**
     * The Observable is raw both in and out, so callers cast the items to their element type
     * themselves.
     */
    public final Observable execute(Observable observable) {
        return applySchedulers(observable);
    }
}
