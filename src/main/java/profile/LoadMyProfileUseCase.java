package profile;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the signed-in user's profile after sign-in. The caller builds the chain from repository
 * (repository.getMyProfile()) and passes it through prepare.
 */
public final class LoadMyProfileUseCase extends UseCase {

    public final UserRepository repository;

    public LoadMyProfileUseCase(UserRepository _repository, SchedulersFacade schedulersFacade) {
        // Other SchedulersFacade types throw ClassCastException, as in the other use cases.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.repository = _repository;
    }

    /** The chain subscribed on the work scheduler, its result delivered on the main thread. */
    public final <T> Single<T> prepare(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "single");
        return applySchedulers(single);
    }
}
