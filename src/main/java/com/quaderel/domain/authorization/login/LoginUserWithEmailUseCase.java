package com.quaderel.domain.authorization.login;

import io.reactivex.internal.operators.single.e_2;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import auth.AuthRepository;

import repository.AuthorizationRepository;

import logout.UserProfileListener;

import loginparams.EmailLoginParams;

import er.d_2;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Logs in with email through the REST API. The response goes to a UserProfileListener with tag 1
 * and a callback holding this use case.
 */
public final class LoginUserWithEmailUseCase extends UseCase {

    public final AuthRepository authRepository;
    public final AuthorizationRepository authorizationRepository;

    public LoginUserWithEmailUseCase(
            AuthRepository _authRepository,
            AuthorizationRepository _authorizationRepository,
            SchedulersFacade schedulersFacade
    ) {
        // If the facade is null, scheduler() throws before the checks below. Other
        // SchedulersFacade types throw ClassCastException.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        aq.a_2.f(_authRepository, "_authRepository");
        aq.a_2.f(_authorizationRepository, "_authorizationRepository");
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    public final e_2 execute(EmailLoginParams params) {
        // authRepository must be a RestAuthApiManager, or the cast throws when execute is called.
        return applySchedulers(new d_2(((RestAuthApiManager) authRepository).loginUserWithEmail(params), new UserProfileListener(1, new LoginUserWithEmailUseCase$execute$1(this)), 3));
    }
}
