package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;

import availability.Availability;

import usecase.UseCase;

import io.reactivex.internal.operators.single.e_2;

import facadeimpl.SchedulersFacadeImpl;

import qq.u_2;

import schedulers.SchedulersFacade;

/**
 * Converts an Availability into an Unavailability.
 */
public final class TransformAvailabilityToUnavailabilityUseCase
        extends UseCase {

    public TransformAvailabilityToUnavailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        aq.a_2.f(schedulersFacade, "schedulersFacade");
    }

    public final e_2 execute(final Availability argument) {
        // workScheduler is applied to the input before the conversion and resultScheduler after
        // it. This class does that itself instead of calling applySchedulers.
        e_2 singleAvailability = u_2.d(argument)
                .e(workScheduler);

        final TransformAvailabilityToUnavailabilityUseCase$execute$1 transformAvailabilityCommand$execute$1 =
                new TransformAvailabilityToUnavailabilityUseCase$execute$1(this, argument);

        return new io.reactivex.internal.operators.single.c_2(singleAvailability,
                new FunctionAdapter(24, transformAvailabilityCommand$execute$1), 2)
                .e(resultScheduler);
    }
}
