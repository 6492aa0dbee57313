/*
 * One Dagger factory serves eight bindings. kind picks which view model or use case get builds,
 * and p0 supplies that object's single constructor argument, cast to the type the constructor
 * needs.
 */
package unary;

import events.ObserveMyEventsUseCase;
import preferences.GamificationPreferencesRepository;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.GetInteractiveMapsUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.GetMapPointsUseCase;
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;
import dagger.internal.Factory;
import eventusecase.RequestJoinEventUseCase;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

/**
 * Builds a view model or use case from the one input AppComponent passes, picked by kind.
 */
public final class UnaryFactory implements Factory<Object> {
    /**
     * The type p0 provides must match the cast for this kind. A mismatch throws ClassCastException
     * when get is called, not when the factory is made.
     */
    public final Provider p0;
    public final int kind;

    public UnaryFactory(Provider p0, int kind) {
        this.p0 = p0;
        this.kind = kind;
    }

    /**
     * Builds a new instance on every call. Any reuse has to come from whatever wraps this factory.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new GamificationViewModel((GamificationPreferencesRepository) p0.get());
            case 1:
                return new EventInfoViewModel((ObserveMyEventsUseCase) p0.get());
            case 2:
                // Kinds 2, 3, 6 and 7 are use cases that take only the schedulers facade.
                return new GetInteractiveMapsUseCase((SchedulersFacade) p0.get());
            case 3:
                return new GetMapPointsUseCase((SchedulersFacade) p0.get());
            case 4:
                return new QrCodeViewModel((qrcodescan.ScanQrCodeUseCase) p0.get());
            case 5:
                return new WhiteListViewModel((RequestJoinEventUseCase) p0.get());
            case 6:
                return new TransformAvailabilityToUnavailabilityUseCase((SchedulersFacade) p0.get());
            case 7:
                return new TransformUnavailabilityToAvailabilityUseCase((SchedulersFacade) p0.get());
            default:
                // A kind outside 0 to 7 fails on the first get with an AssertionError that carries
                // the number. A new kind needs its own case here.
                throw new AssertionError(kind);
        }
    }
}
