/*
 * Leaves an event through the events repository and, after a successful reply, runs a side step
 * that holds this use case and the request body, which gives it access to the storage and
 * tag-picker preference repositories.
 */
package com.quaderel.domain.event.usecase;


import adapters.FunctionAdapter;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import preferences.EventTagPickerSharedPreferencesRepository;


import repository.EventsRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class LeaveEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;
    public final StorageRepository storageRepository;
    public final EventTagPickerSharedPreferencesRepository eventTagPickerSharedPreferencesRepository;

    public LeaveEventUseCase(
            SchedulersFacade facade,
            EventsRepository _eventsRepository,
            StorageRepository _storageRepository,
            EventTagPickerSharedPreferencesRepository _eventTagPickerSharedPreferencesRepository
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        eventsRepository = _eventsRepository;
        storageRepository = _storageRepository;
        eventTagPickerSharedPreferencesRepository = _eventTagPickerSharedPreferencesRepository;
    }

    public final Single execute(EventIdDomainBody eventIdDomainBody) {
        // doOnSuccess leaves the emitted value unchanged; if leaveEvent fails the side step is
        // skipped, and if the side step throws, the subscriber gets that error instead of the
        // value.
        return applySchedulers(eventsRepository.leaveEvent(eventIdDomainBody).doOnSuccess(
            new FunctionAdapter(9, new LeaveEventUseCase$execute$1(this, eventIdDomainBody))
        ));
    }
}
