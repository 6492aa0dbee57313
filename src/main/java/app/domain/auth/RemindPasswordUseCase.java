package app.domain.auth;

import kotlin.jvm.internal.Intrinsics;

import mainthread.MainThreadSchedulers;
import repository.AuthRepository;
import schedulers.SchedulersFacade;
import threads.SchedulersFacadeImpl;
import usecase.BaseUseCase;

public final class RemindPasswordUseCase extends BaseUseCase {

    public final AuthRepository authRepository;

    public RemindPasswordUseCase(SchedulersFacade schedulersFacade, AuthRepository authRepository) {
        // The cast runs inside super, before any later line. A SchedulersFacade that is not a
        // SchedulersFacadeImpl throws ClassCastException here.
        super(MainThreadSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).subscribeScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(authRepository, "_authRepository");
        this.authRepository = authRepository;
    }
}
