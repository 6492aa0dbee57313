package usecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UnavailabilityRepository;

import schedulers.SchedulersFacade;

import unavailability.UnavailabilityDomainBody;

/**
 * Sends the user's unavailable ranges of all event days (the availability editor's save); they
 * replace the ranges on the server and on the device; true once stored.
 */
public final class SendUnavailabilityUseCase extends UseCase {
    public final UnavailabilityRepository unavailabilityRepository;

    public SendUnavailabilityUseCase(UnavailabilityRepository _unavailabilityRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        this.unavailabilityRepository = _unavailabilityRepository;
    }

    public final Single<Object> execute(UnavailabilityDomainBody argument) {
        return applySchedulers(unavailabilityRepository.sendUnavailability(argument));
    }
}
