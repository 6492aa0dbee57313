/*
 * Passes the given event to a mapping step that holds this use case and the event, so its work
 * runs on subscription and can use storageRepository.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.event.model.EventDomainModel;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SaveCurrentEventInfoUseCase extends UseCase {

    public final StorageRepository storageRepository;

    public SaveCurrentEventInfoUseCase(
            SchedulersFacade facade,
            StorageRepository _storageRepository
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        storageRepository = _storageRepository;
    }

    public final Single execute(EventDomainModel event) {
        // Single.just takes the event when execute is called, while the mapping runs on each
        // subscription; a null event makes Single.just throw a NullPointerException.
        return applySchedulers(Single.just(event).map(
            new FunctionAdapter(10, new SaveCurrentEventInfoUseCase$execute$1(this, event))
        ));
    }
}
