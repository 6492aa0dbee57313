/*
 * Wraps the filter groups in a Single and maps them through the save action, which gets this use
 * case so it can reach the storage repository. Writing happens only when the result is subscribed,
 * not when execute is called.
 */
package com.quaderel.domain.agenda;

import adapters.FunctionAdapter;

import agendafilters.AgendaFilterGroup;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Stores the user's agenda filter choices in the settings store (SaveAgendaFiltersAction: one
 * boolean per option); emits true once they are written.
 */
public final class SaveAgendaFiltersUseCase extends UseCase {

    /**
     * The settings store the save action writes into.
     */
    public final StorageRepository storageRepository;

    public SaveAgendaFiltersUseCase(StorageRepository _storageRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.storageRepository = _storageRepository;
    }

    public final Single<Boolean> execute(List<AgendaFilterGroup> groups) {
        // A null list fails at once, before any Single is built.
        Intrinsics.checkNotNullParameter(groups, "groups");
        // The write runs inside map, so it happens on subscription, and an exception thrown by the
        // action becomes the Single's error.
        return applySchedulers(Single.just(groups).map(new FunctionAdapter(0, new SaveAgendaFiltersAction(this))));
    }
}
