/*
 * Posts an attend-event request through the REST domain repository, then chains a follow-up Single
 * from a function object that holds this use case, with the whole chain passed through
 * applySchedulers.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.authorization.RefreshTokenUseCase;

import adapters.FunctionAdapter;

import app.domain.event.AttendEventDomainBody;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class AttendEventUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;
    public final RefreshTokenUseCase refreshTokenUseCase;

    public AttendEventUseCase(
            SchedulersFacade facade,
            RestDomainRepository _restDomainRepository,
            RefreshTokenUseCase _refreshTokenUseCase
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        restDomainRepository = _restDomainRepository;
        refreshTokenUseCase = _refreshTokenUseCase;
    }

    public final Single execute(AttendEventDomainBody attendEventDomainBody) {
        // The follow-up can reach refreshTokenUseCase through the held reference; it runs only
        // when attendEvent succeeds, and its own Single becomes the result.
        return applySchedulers(restDomainRepository.attendEvent(attendEventDomainBody).flatMap(
            new FunctionAdapter(3, new AttendEventUseCase$execute$1(this))
        ));
    }
}
