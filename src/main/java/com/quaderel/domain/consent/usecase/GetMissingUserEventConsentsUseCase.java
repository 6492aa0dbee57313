package com.quaderel.domain.consent.usecase;

import com.quaderel.data.rest.RestAuthApiManager;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The consents of an event that the signed-in user has not accepted yet (a list of
 * ConsentDomainModel, empty when none is missing). MainViewModel.checkUserEventConsents asks it.
 */
public final class GetMissingUserEventConsentsUseCase extends UseCase {

    public final AuthRepository authRepository;

    public GetMissingUserEventConsentsUseCase(AuthRepository _authRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        this.authRepository = _authRepository;
    }

    public final Single execute(EventIdDomainBody body) {
        return applySchedulers(((RestAuthApiManager) authRepository).getMissingUserEventConsents(body));
    }
}
