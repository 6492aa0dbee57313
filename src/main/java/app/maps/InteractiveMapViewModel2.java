package app.maps;

import kotlin.jvm.internal.Intrinsics;
import arch.BaseViewModel;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapViewModel2 extends BaseViewModel {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapViewModel2(SchedulersFacade facade, InteractiveMapsRepository _interactiveMapRepository) {
        // These calls run before super, so they must not read or write this.
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        // The cast throws ClassCastException unless the facade is a SchedulersFacadeImpl.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        this.interactiveMapsRepository = _interactiveMapRepository;
    }
}
