/*
 * Reads an event's stored banners through EventsRepository and returns the Single with the use
 * case's schedulers applied. The constructor hands UseCase the main-thread scheduler and the io
 * scheduler of SchedulersFacade.
 */
package bannerusecase;

import bannermodel.BannerDomainModel;
import java.util.List;

import banners.GetBannersFromEventDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored banners of an event (List of bannermodel.BannerDomainModel, in their order), read
 * once (JoinEventViewModel after LoadBannersUseCase, BannerViewModel).
 */
public final class GetBannersFromEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public GetBannersFromEventUseCase(EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<BannerDomainModel>> execute(GetBannersFromEventDomainBody body) {
        // The repository's Single is cast unchecked to a banner list, so a wrong element type
        // would fail only where the list is read, not here.
        return applySchedulers((Single<List<BannerDomainModel>>) eventsRepository.getBannersFromEvent(body));
    }
}
