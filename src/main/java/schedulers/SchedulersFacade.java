package schedulers;

import io.reactivex.Scheduler;

/**
 * Gives the use cases the scheduler their work runs on. The main-thread scheduler they deliver
 * results on is AndroidSchedulers.mainThread(), passed by each use case itself.
 */
public interface SchedulersFacade {

    /** The scheduler for blocking work: database, network and file access. */
    Scheduler io();
}
