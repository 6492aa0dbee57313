package app.maps;

import kotlin.jvm.internal.Intrinsics;
import arch.BaseViewModel;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapsFourthViewModel extends BaseViewModel {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapsFourthViewModel(SchedulersFacade schedulersFacade, InteractiveMapsRepository _interactiveMapsRepository) {
        // These calls run before super, so they must not read or write this.
        Intrinsics.checkNotNullParameter(_interactiveMapsRepository, "_interactiveMapsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The cast throws ClassCastException unless the facade is a SchedulersFacadeImpl.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.interactiveMapsRepository = _interactiveMapsRepository;
    }
}
