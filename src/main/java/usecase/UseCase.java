package usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Base of the use cases: a use case builds its chain in execute(...) and passes it through
 * applySchedulers, which subscribes it on workScheduler and delivers its results on
 * resultScheduler. A use case that puts the schedulers on its chain itself reads the two fields.
 */
public abstract class UseCase {

    /** Where results are delivered (the main thread in every use case). */
    public final Scheduler resultScheduler;

    /** Where the work is subscribed (the facade's IO scheduler). */
    public final Scheduler workScheduler;

    /**
     * The last argument is the number each first-commit subclass passes (0 to 3); nothing reads
     * it.
     */
    public UseCase(Scheduler resultScheduler, Scheduler workScheduler, int unused) {
        this.resultScheduler = resultScheduler;
        this.workScheduler = workScheduler;
    }

    public final <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(workScheduler).observeOn(resultScheduler);
    }

    public final <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(workScheduler).observeOn(resultScheduler);
    }
}
