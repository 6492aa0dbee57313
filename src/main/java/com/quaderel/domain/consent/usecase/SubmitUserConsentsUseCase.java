/*
 * Sends the user's consent choices through the auth repository and, once that Single succeeds,
 * continues with a follow-up step built around this use case, with the whole chain passed through
 * applySchedulers from UseCase.
 */
package com.quaderel.domain.consent.usecase;

import com.quaderel.domain.authorization.RefreshTokenUseCase;

import adapters.FunctionAdapter;

import consent.SubmitConsentsDomainBody;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SubmitUserConsentsUseCase extends UseCase {

    public final AuthRepository authRepository;
    public final RefreshTokenUseCase refreshTokenUseCase;

    public SubmitUserConsentsUseCase(
            AuthRepository _authRepository,
            RefreshTokenUseCase _refreshTokenUseCase,
            SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        authRepository = _authRepository;
        refreshTokenUseCase = _refreshTokenUseCase;
    }

    public final Single execute(SubmitConsentsDomainBody argument) {
        // flatMap runs the follow-up only after submitConsents succeeds, and the follow-up's own
        // Single becomes the result; an error from submitConsents skips it and goes on to the
        // subscriber.
        return applySchedulers(authRepository.submitConsents(argument).flatMap(
            new FunctionAdapter(1, new SubmitUserConsentsUseCase$execute$1(this))
        ));
    }
}
