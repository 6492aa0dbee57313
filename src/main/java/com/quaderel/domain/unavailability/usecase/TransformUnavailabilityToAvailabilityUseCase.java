/*
 * Turns an UnavailabilityBody into a list of AvailabilityItem. The body is wrapped in a Single,
 * moved to workScheduler and mapped by the transform's shared INSTANCE. The result is then moved
 * to resultScheduler.
 */
package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;
import scheduleitem.AvailabilityItem;
import java.util.List;

import schedulebody.UnavailabilityBody;

import usecase.UseCase;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

public final class TransformUnavailabilityToAvailabilityUseCase
        extends UseCase {

    public TransformUnavailabilityToAvailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    }

    public final Single<List<AvailabilityItem>> execute(final UnavailabilityBody argument) {
        // A null argument makes Single.just throw NullPointerException here, as soon as execute
        // runs.
        Single singleAvailability = Single.just(argument).observeOn(workScheduler);

        // The shared INSTANCE is not built from this or argument, so it sees only the item that
        // map hands it.
        final UnavailabilityToAvailabilityTransform
                transformUnavailabilityToAvailabilityUseCase$execute$1 =
                UnavailabilityToAvailabilityTransform.INSTANCE;

        return singleAvailability.map(
                new FunctionAdapter(25, transformUnavailabilityToAvailabilityUseCase$execute$1))
                .observeOn(resultScheduler);
    }
}
