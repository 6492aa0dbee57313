package com.quaderel.domain.agenda.generalschedule.usecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.GeneralScheduleRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import yi.LoadAgendaSessionsRequest;

/**
 * Loads the sessions of an agenda component from the server in place of the stored ones; emits
 * true once they are stored.
 */
public final class LoadAgendaSessionsUseCase extends UseCase {

    public final GeneralScheduleRepository repository;

    public LoadAgendaSessionsUseCase(SchedulersFacade schedulersFacade, GeneralScheduleRepository _repository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(LoadAgendaSessionsRequest request) {
        return applySchedulers((Single<Boolean>) repository.loadAgendaSessions(request));
    }
}
