/*
 * Turns an AvailabilityBody into a list of UnavailabilityItem. The body is wrapped in a Single,
 * moved to workScheduler and mapped by a transform built from this use case and the body. The
 * result is then moved to resultScheduler.
 */
package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;
import scheduleitem.UnavailabilityItem;
import java.util.List;

import schedulebody.AvailabilityBody;

import usecase.UseCase;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

public final class TransformAvailabilityToUnavailabilityUseCase
        extends UseCase {

    public TransformAvailabilityToUnavailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    }

    public final Single<List<UnavailabilityItem>> execute(final AvailabilityBody argument) {
        // Single.just throws NullPointerException at once for a null argument, before any
        // scheduler is involved.
        Single singleAvailability = Single.just(argument)
                .observeOn(workScheduler);

        final AvailabilityToUnavailabilityTransform transformAvailabilityCommand$execute$1 =
                new AvailabilityToUnavailabilityTransform(this, argument);

        // Instead of applySchedulers, the two observeOn calls put the map on workScheduler and the
        // delivery on resultScheduler.
        return singleAvailability.map(
                new FunctionAdapter(24, transformAvailabilityCommand$execute$1))
                .observeOn(resultScheduler);
    }
}
