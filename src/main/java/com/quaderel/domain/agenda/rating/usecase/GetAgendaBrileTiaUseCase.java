package com.quaderel.domain.agenda.rating.usecase;

import io.reactivex.internal.operators.single.e_2;

import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;

import rating.GetAgendaSessionRatingParams;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import adapters.FunctionAdapter;

import repository.AgendaSessionRatingRepository;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Loads the stored ratings for one session. The callback gets the params, so it sees the same
 * session id that was queried.
 */
public final class GetAgendaBrileTiaUseCase extends UseCase {

    public final AgendaSessionRatingRepository agendaBrileTiaRepository;

    public GetAgendaBrileTiaUseCase(
            SchedulersFacade facade,
            AgendaSessionRatingRepository _agendaBrileTiaRepository) {
        // If the facade is null, scheduler() throws before the check below runs. Any other
        // SchedulersFacade type throws ClassCastException.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        aq.a_2.f(facade, "facade");
        aq.a_2.f(_agendaBrileTiaRepository, "_agendaBrileTiaRepository");
        this.agendaBrileTiaRepository = _agendaBrileTiaRepository;
    }

    public final e_2 execute(GetAgendaSessionRatingParams params) {
        // Only an AgendaBrileTiaStorage repository works here. Any other type throws
        // ClassCastException when execute is called.
        return applySchedulers(new io.reactivex.internal.operators.single.c_2(((AgendaBrileTiaStorage) agendaBrileTiaRepository).getRatingResponses(params.sessionId), new FunctionAdapter(26, new GetAgendaBrileTiaUseCase$execute$1(params)), 2));
    }
}
