package bannerusecase;

import banners.LoadBannersDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the banners of an event's banner component from the server and stores them in place of
 * the stored ones (JoinEventViewModel, MainViewModel); true once stored.
 */
public final class LoadBannersUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public LoadBannersUseCase(EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(LoadBannersDomainBody body) {
        return (Single<Boolean>) applySchedulers(eventsRepository.loadBanners(body));
    }
}
