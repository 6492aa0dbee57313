/*
 * Turns a magic-link login body into a Single of the server's login response, with a side effect
 * run only on success. The constructor keeps the REST-facing AuthRepository and the
 * AuthorizationRepository. execute calls loginUserWithMagicLink on the first, and the callback,
 * which receives this use case, can reach the second through its public field.
 */
package com.quaderel.domain.authorization.login;

import io.reactivex.Single;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import repository.AuthRepository;

import repository.AuthorizationRepository;

import adapters.FunctionAdapter;

import login.LoginMagicLinkDomainBody;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Logs in with a magic link through the REST API. The response goes to a FunctionAdapter (as a doOnSuccess step)
 * with tag 4 and a callback holding this use case.
 */
public final class LoginUserWithMagicLinkUseCase extends UseCase {

    public final AuthRepository authRepository;
    public final AuthorizationRepository authorizationRepository;

    public LoginUserWithMagicLinkUseCase(
            AuthRepository _authRepository,
            AuthorizationRepository _authorizationRepository,
            SchedulersFacade schedulersFacade
    ) {
        // Because super runs first, a null schedulersFacade throws NullPointerException at io()
        // before its named check is reached.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    public final Single execute(LoginMagicLinkDomainBody params) {
        // The cast requires a RestAuthApiManager and throws ClassCastException at call time
        // otherwise. doOnSuccess leaves the emitted response as it is and is skipped when the
        // request fails.
        return applySchedulers(((RestAuthApiManager) authRepository).loginUserWithMagicLink(params).doOnSuccess(new FunctionAdapter(4, new LoginUserWithMagicLinkUseCase$execute$1(this))));
    }
}
