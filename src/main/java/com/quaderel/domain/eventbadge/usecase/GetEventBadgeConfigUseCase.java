/*
 * Fetches the badge configuration for an event from meldeDorRepository and maps the result through
 * a function that holds this use case, which gives that step access to
 * printerSharedPreferencesRepository; the mapped Single goes through applySchedulers.
 */
package com.quaderel.domain.eventbadge.usecase;

import app.domain.event.EventIdDomainBody;

import adapters.FunctionAdapter;


import io.reactivex.android.schedulers.AndroidSchedulers;

import preferences.PrinterSharedPreferencesRepository;


import repository.EventBadgesRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import io.reactivex.Single;
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;

public final class GetEventBadgeConfigUseCase extends UseCase {

    public final EventBadgesRepository meldeDorRepository;
    public final PrinterSharedPreferencesRepository printerSharedPreferencesRepository;

    public GetEventBadgeConfigUseCase(
        EventBadgesRepository _meldeDorRepository,
        PrinterSharedPreferencesRepository _printerSharedPreferencesRepository,
        SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        meldeDorRepository = _meldeDorRepository;
        printerSharedPreferencesRepository = _printerSharedPreferencesRepository;
    }

    public final Single<EventBadgeConfigDomainModel> execute(EventIdDomainBody eventIdDomainBody) {
        // map runs only on success and must return a non-null EventBadgeConfigDomainModel; a null
        // result or a thrown exception reaches the subscriber as an error.
        return applySchedulers(meldeDorRepository.getEventBadgeConfig(eventIdDomainBody).map(
            new FunctionAdapter(13, new GetEventBadgeConfigUseCase$execute$1(this))
        ));
    }
}
