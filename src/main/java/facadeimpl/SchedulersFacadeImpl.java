package facadeimpl;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import schedulers.SchedulersFacade;

/**
 * The app's SchedulersFacade: blocking work runs on RxJava's shared IO pool.
 */
public final class SchedulersFacadeImpl implements SchedulersFacade {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
