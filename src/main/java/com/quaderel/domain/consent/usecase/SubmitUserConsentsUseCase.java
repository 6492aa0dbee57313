package com.quaderel.domain.consent.usecase;

import com.quaderel.domain.authorization.RefreshTokenUseCase;

import consentfunctions.ConsumerWrapper;

import consentmodel.SubmitConsentsArgument;

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import restrepository.AuthRepository;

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

    /**
     * submitConsents runs as soon as execute is called, not when the result is subscribed, so
     * every execute call issues a new request. The follow-up wrapper receives this, so it can
     * reach both fields.
     */
    public final e_2 execute(SubmitConsentsArgument argument) {
        return applySchedulers(new c_2(
            authRepository.submitConsents(argument),
            new ConsumerWrapper(1, new SubmitUserConsentsUseCase$execute$1(this)),
            0
        ));
    }
}
