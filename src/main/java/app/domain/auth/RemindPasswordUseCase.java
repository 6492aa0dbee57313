package app.domain.auth;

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
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        aq.a_2.f(authRepository, "_authRepository");
        this.authRepository = authRepository;
    }
}
