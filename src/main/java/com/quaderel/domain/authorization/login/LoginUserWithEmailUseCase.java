/*
 * Turns an email login body into a Single of the server's login response, with a side effect run
 * when the call succeeds. The constructor keeps the REST-facing AuthRepository and the
 * AuthorizationRepository. execute calls only into the first; the second stays reachable through
 * its public field for the callback, which receives this use case.
 */
package com.quaderel.domain.authorization.login;

import io.reactivex.Single;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import repository.AuthRepository;

import repository.AuthorizationRepository;

import adapters.FunctionAdapter;

import login.LoginEmailDomainBody;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Logs in with email through the REST API. The response goes to a FunctionAdapter (as a doOnSuccess step) with tag 1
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
        // Since super runs first, a null schedulersFacade throws NullPointerException at io()
        // before its named check is reached.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    public final Single execute(LoginEmailDomainBody params) {
        // The cast throws ClassCastException at call time for any repository that is not a
        // RestAuthApiManager. doOnSuccess leaves the response unchanged and is skipped on error.
        return applySchedulers(((RestAuthApiManager) authRepository).loginUserWithEmail(params).doOnSuccess(new FunctionAdapter(1, new LoginUserWithEmailUseCase$execute$1(this))));
    }
}
