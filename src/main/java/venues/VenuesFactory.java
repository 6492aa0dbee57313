package venues;

import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class VenuesFactory implements Factory<Object> {
    public final Provider p0;
    public final Provider p1;
    public final int kind;

    public VenuesFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new GetVenuesUseCase((VenuesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                return new GetVenuesUseCase((VenuesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 2:
                return new GetVenueMapUseCase((VenuesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 3:
                return new SearchVenuesUseCase((VenuesRepository) p0.get(), (SchedulersFacade) p1.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
