/*
 * Builds one object per get() call from two injected providers, chosen by the kind fixed at
 * construction. The constructor only stores the providers and kind; nothing is read until get(),
 * where each case pulls what it needs from p0 and p1, casts it and passes it into a constructor.
 * Most kinds pair a repository with a SchedulersFacade, but which provider holds which depends on
 * the kind. A few kinds return a provider's object as it is instead of building one.
 */
package common;

import com.quaderel.domain.component.usecase.GetPelraVanComponentsFromEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import consents.ConsentsMapper;
import coupons.GetModeratorCouponsUseCase;
import coupons.ModeratorCouponsRepository;
import dagger.internal.Factory;
import eventcoupon.RedeemEventCouponUseCase;
import eventcoupon.ScanEventCouponUseCase;
import eventusecase.GetEventsUseCase;
import events.LoadMyEventsUseCase;
import events.ObserveMyEventsUseCase;
import events.SearchEventsUseCase;
import eventusecase.GetEventsByLocationUseCase;
import eventusecase.LoadEventWithComponentsUseCase;
import eventusecase.RequestJoinEventUseCase;
import eventusecase.ValidateAccessCodeUseCase;
import exhibitors.ExhibitorsRepository;
import exhibitors.GetExhibitorContactUserUseCase;
import exhibitors.GetExhibitorDetailsUseCase;
import exhibitors.GetExhibitorsUseCase;
import exhibitors.SearchExhibitorsByPhraseUseCase;
import feedwallusecase.PostUseCase;
import javax.inject.Provider;
import loadcoupons.LoadUserMelroVioUseCase;
import meldedor.GetMeldeDorUseCase;
import meldedor.SyncMeldeDorUseCase;
import repositories.FeedWallRepository;
import repository.EventBadgesRepository;
import repository.EventCouponsRepository;
import repository.EventsRepository;
import repository.StorageRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 * Kinds whose only holder types them Any (MainViewModel) hand on their repository.
 */
public final class CommonFactory implements Factory<Object> {
    /**
     * Provider roles vary by kind. In kinds 4 to 16 and 29, p0 gives the SchedulersFacade and p1
     * the repository. In kinds 17 to 28, p0 gives the repository and p1 the facade.
     */
    public final Provider p0;
    public final Provider p1;
    public final int kind;

    /**
     * A kind outside 0 to 29 is accepted here and only fails when get() is called.
     */
    public CommonFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    /**
     * Each call asks the providers again, and constructing kinds return a new instance every time;
     * no instance is cached in this factory.
     */
    @Override
    public Object get() {
        switch (kind) {
            // Kind 0 reads neither provider.
            case 0:
                return new ConsentsMapper();
            // Kinds 1, 2, 3, 6 and 10 return p1's object uncast, so whatever p1 supplies passes
            // through, and p0 is never read.
            case 1:
                return p1.get();
            case 2:
                return p1.get();
            case 3:
                return p1.get();
            // Example, kind 4: p1 must yield a RestDomainRepository and p0 a SchedulersFacade. If
            // either provider yields another type, the cast throws ClassCastException at get().
            case 4:
                return new GetEventsByLocationUseCase((RestDomainRepository) p1.get(), (SchedulersFacade) p0.get());
            case 5:
                return new GetEventsUseCase((RestDomainRepository) p1.get(), (SchedulersFacade) p0.get());
            case 6:
                return p1.get();
            // The facade comes first in this constructor's argument list, yet p0 still supplies
            // it, as in kinds 13 to 16 and 29.
            case 7:
                return new GetPelraVanComponentsFromEventUseCase((SchedulersFacade) p0.get(), (EventsRepository) p1.get());
            case 8:
                return new LoadEventWithComponentsUseCase((EventsRepository) p1.get(), (SchedulersFacade) p0.get());
            case 9:
                return new LoadMyEventsUseCase((EventsRepository) p1.get(), (SchedulersFacade) p0.get());
            case 10:
                return p1.get();
            case 11:
                return new ObserveMyEventsUseCase((EventsRepository) p1.get(), (SchedulersFacade) p0.get());
            // Kinds 11 and 12 build the same class from the same inputs; each get() still yields a
            // separate instance.
            case 12:
                return new ObserveMyEventsUseCase((EventsRepository) p1.get(), (SchedulersFacade) p0.get());
            case 13:
                return new SaveCurrentEventInfoUseCase((SchedulersFacade) p0.get(), (StorageRepository) p1.get());
            case 14:
                return new SearchEventsUseCase((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            case 15:
                return new RequestJoinEventUseCase((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            case 16:
                return new ValidateAccessCodeUseCase((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            // From here through kind 28 the roles swap: p0 is cast to the repository and p1 to the
            // SchedulersFacade.
            case 17:
                return new GetMeldeDorUseCase((EventBadgesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                return new SyncMeldeDorUseCase((EventBadgesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                return new GetModeratorCouponsUseCase((EventCouponsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 20:
                return new LoadUserMelroVioUseCase((EventCouponsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 21:
                return new ModeratorCouponsRepository((EventCouponsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                return new RedeemEventCouponUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 23:
                return new ScanEventCouponUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 24:
                return new GetExhibitorContactUserUseCase((ExhibitorsRepository) p0.get(), (SchedulersFacade) p1.get());
            // the exhibitors screen takes the exhibitors repository itself
            case 25:
                return (ExhibitorsRepository) p0.get();
            case 26:
                return new GetExhibitorDetailsUseCase((ExhibitorsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new GetExhibitorsUseCase((ExhibitorsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 28:
                return new SearchExhibitorsByPhraseUseCase(
                        (ExhibitorsRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 29:
                return new PostUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            // Any other kind throws AssertionError carrying the kind value, at get() time.
            default:
                throw new AssertionError(kind);
        }
    }
}
