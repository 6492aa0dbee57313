/*
 * Produces a Single for a SpeakerRequest in two steps. A deferred call builds the first Single
 * when someone subscribes, and its result is flat-mapped through a callback that gets this use
 * case and the request. The whole chain then goes through the base class's applySchedulers. The
 * two repositories sit in public fields, which the callback can read because it receives this.
 */
package com.quaderel.domain.speakers.usecase;

import adapters.FunctionAdapter;

import usecase.UseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import deferred.DeferredCall;



import facadeimpl.SchedulersFacadeImpl;

import repositories.SpeakersRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import speakermodel.SpeakerRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LoadSpeakerUseCase extends UseCase {
    public final SpeakersRepository speakersRepository;
    public final StorageRepository storageRepository;

    public LoadSpeakerUseCase(SpeakersRepository _speakersRepository,
                              SchedulersFacade schedulersFacade, StorageRepository _storageRepository) {
        // The cast and the resultScheduler() call run before the checks below. A null facade
        // therefore fails here first, and any facade that is not a SchedulersFacadeImpl throws
        // ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_speakersRepository, "_speakersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        speakersRepository = _speakersRepository;
        storageRepository = _storageRepository;
    }

    public final Single execute(final SpeakerRequest argument) {
        // Single.defer calls the DeferredCall once per subscription, so nothing is loaded before
        // subscribe and each new subscriber triggers a fresh call.
        DeferredCall deferredCall = new DeferredCall(this, 5);
        Single loadSpeaker = Single.defer(deferredCall);
        final LoadSpeakerUseCaseExecute2 loadSpeakerUseCase$execute$2 = new LoadSpeakerUseCaseExecute2(this, argument);
        // If the deferred Single fails, this flatMap step is skipped and the error goes straight
        // to the subscriber.
        FunctionAdapter mapSpeaker = new FunctionAdapter(22, loadSpeakerUseCase$execute$2);
        return applySchedulers(loadSpeaker.flatMap(mapSpeaker));
    }
}
