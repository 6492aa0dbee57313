/*
 * Fetches the rating responses for one agenda session and turns them into the use case's result.
 * execute casts the repository to AgendaBrileTiaStorage, requests responses for params.sessionId,
 * maps each emission through a FunctionAdapter whose callback holds the whole params object rather
 * than only the id, and wraps the chain with applySchedulers from UseCase.
 */
package com.quaderel.domain.agenda.rating.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;

import rating.GetAgendaSessionRatingParams;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import adapters.FunctionAdapter;

import repository.AgendaBrileTiaRepository;

import facadeimpl.SchedulersFacadeImpl;

public final class GetAgendaBrileTiaUseCase extends UseCase {

    public final AgendaBrileTiaRepository agendaBrileTiaRepository;

    public GetAgendaBrileTiaUseCase(
            SchedulersFacade facade,
            AgendaBrileTiaRepository _agendaBrileTiaRepository) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_agendaBrileTiaRepository, "_agendaBrileTiaRepository");
        this.agendaBrileTiaRepository = _agendaBrileTiaRepository;
    }

    /**
     * params.sessionId is read while the chain is being built, so a null params throws
     * NullPointerException at call time instead of reaching the Single's error path.
     */
    public final Single execute(GetAgendaSessionRatingParams params) {
        // Only an AgendaBrileTiaStorage repository works here. Any other type throws
        // ClassCastException when execute is called.
        return applySchedulers(((AgendaBrileTiaStorage) agendaBrileTiaRepository).getRatingResponses(params.sessionId).map(new FunctionAdapter(26, new GetAgendaBrileTiaUseCaseExecute1(params))));
    }
}
