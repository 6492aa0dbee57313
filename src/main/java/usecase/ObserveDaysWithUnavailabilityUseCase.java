package usecase;

import app.domain.event.EventIdDomainBody;
import unavailability.DayAvailability;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UnavailabilityRepository;

import schedulers.SchedulersFacade;

/**
 * The stored days of the event, each with the user's unavailable ranges on it
 * (List of unavailability.DayAvailability), again on every change: the availability editor's days.
 */
public final class ObserveDaysWithUnavailabilityUseCase extends UseCase {
    public final UnavailabilityRepository unavailabilityRepository;

    public ObserveDaysWithUnavailabilityUseCase(UnavailabilityRepository _unavailabilityRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        this.unavailabilityRepository = _unavailabilityRepository;
    }

    public final Observable<List<DayAvailability>> execute(EventIdDomainBody argument) {
        return applySchedulers(unavailabilityRepository.observeUnavailability(argument));
    }
}
