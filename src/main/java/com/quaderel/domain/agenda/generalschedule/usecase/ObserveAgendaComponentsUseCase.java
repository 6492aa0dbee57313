/*
 * Passes the request straight to the general-schedule repository and gives its stream back through
 * the base class's schedulers. No filtering or sorting happens here, so the order and contents are
 * the repository's.
 */
package com.quaderel.domain.agenda.generalschedule.usecase;

import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.GeneralScheduleRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import yi.LoadAgendaComponentsRequest;

/**
 * The event's stored agenda components, in their order, again on every change (the general
 * schedule's component tabs).
 */
public final class ObserveAgendaComponentsUseCase extends UseCase {

    public final GeneralScheduleRepository repository;

    /**
     * The io scheduler comes from the facade; results are delivered on the main thread.
     */
    public ObserveAgendaComponentsUseCase(SchedulersFacade schedulersFacade, GeneralScheduleRepository _repository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<ComponentDomainModel>> execute(LoadAgendaComponentsRequest request) {
        // The cast is unchecked: a list holding another element type is not caught here, only
        // where its elements are read as ComponentDomainModel.
        return applySchedulers((Observable<List<ComponentDomainModel>>) repository.observeAgendaComponents(request));
    }
}
