/*
 * Streams the stored check-in event tickets: execute takes CheckInStorage.observeEventTickets,
 * reached through the repository cast in the constructor, and returns it with the UseCase
 * schedulers (main thread and the facade's io) applied.
 */
package checkin;

import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Observable;
import io.reactivex.Single;
import repository.CheckInRepository;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import java.util.List;
import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * The stored check-in event tickets with their users, again on every change.
 */
public final class ObserveCheckInEventTicketsUseCase extends UseCase {

    public final CheckInStorage checkInStorage;

    public ObserveCheckInEventTicketsUseCase(CheckInRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.checkInStorage = (CheckInStorage) repository;
    }

    /**
     * The Unit argument carries nothing; a Java caller passes Unit.INSTANCE.
     */
    public final Observable<List<CheckInEventTicketDomainModel>> execute(Unit unit) {
        return applySchedulers(checkInStorage.observeEventTickets());
    }
}
