/*
 * Produces the Single result for an EventTagPickerRequest. It fetches the current event and
 * flat-maps that event through a callback built from this use case and the request. Through this,
 * the callback can reach the stored preferences repository and the current-user use case. Whatever
 * Single the callback returns is the answer.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import usecase.UseCase;

import currentuser.GetLocalCurrentUserUseCase;

import facadeimpl.SchedulersFacadeImpl;

import preferences.EventTagPickerSharedPreferencesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import tagmodel.EventTagPickerRequest;

public final class ShouldShowEventTagPickerUseCase extends UseCase {
    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final EventTagPickerSharedPreferencesRepository eventTagPickerSharedPreferencesRepository;
    public final GetLocalCurrentUserUseCase getLocalCurrentUserUseCase;

    public ShouldShowEventTagPickerUseCase(
            GetCurrentEventUseCase _getCurrentEventUseCase,
            EventTagPickerSharedPreferencesRepository _eventTagPickerSharedPreferencesRepository,
            GetLocalCurrentUserUseCase _getLocalCurrentUserUseCase,
            SchedulersFacade schedulersFacade
    ) {
        // The super call, and with it the cast to SchedulersFacadeImpl, runs before the null
        // checks below, so a null facade or a facade of another type fails there first.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        Intrinsics.checkNotNullParameter(_eventTagPickerSharedPreferencesRepository, "_eventTagPickerSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(_getLocalCurrentUserUseCase, "_getLocalCurrentUserUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        getCurrentEventUseCase = _getCurrentEventUseCase;
        eventTagPickerSharedPreferencesRepository = _eventTagPickerSharedPreferencesRepository;
        getLocalCurrentUserUseCase = _getLocalCurrentUserUseCase;
    }

    public final Single execute(final EventTagPickerRequest argument) {

        // getCurrentEventUseCase.execute() is called as soon as this method runs, not at
        // subscription; only the flatMap step waits for a subscriber.
        Single shouldShowEventTagPickerSingle = getCurrentEventUseCase.execute();

        final ShouldShowEventTagPickerUseCase$execute$1 shouldShowEventTagPickerUseCase$execute$1 =
                new ShouldShowEventTagPickerUseCase$execute$1(this, argument);

        // Unlike the sibling use cases, this chain is returned without applySchedulers, so this
        // method adds no thread switch of its own; threading is whatever the current-event Single
        // and the callback's Single use.
        return shouldShowEventTagPickerSingle.flatMap(
                new FunctionAdapter(1, shouldShowEventTagPickerUseCase$execute$1));
    }
}
