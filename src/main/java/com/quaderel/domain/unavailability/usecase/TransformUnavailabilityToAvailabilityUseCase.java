package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;

import availability.Unavailability;

import usecase.UseCase;

import io.reactivex.internal.operators.single.e_2;

import facadeimpl.SchedulersFacadeImpl;

import qq.u_2;

import schedulers.SchedulersFacade;

/**
 * The reverse of TransformAvailabilityToUnavailabilityUseCase: Unavailability in, availability
 * out.
 */
public final class TransformUnavailabilityToAvailabilityUseCase
        extends UseCase {

    public TransformUnavailabilityToAvailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        aq.a_2.f(schedulersFacade, "schedulersFacade");
    }

    public final e_2 execute(final Unavailability argument) {
        e_2 singleAvailability = u_2.d(argument).e(workScheduler);

        // The callback is a shared INSTANCE that captures neither this nor argument. The reverse
        // direction, by contrast, builds a new callback per call.
        final TransformUnavailabilityToAvailabilityUseCase$execute$1
                transformUnavailabilityToAvailabilityUseCase$execute$1 =
                TransformUnavailabilityToAvailabilityUseCase$execute$1.INSTANCE;

        // workScheduler before the conversion and resultScheduler after it, as in the reverse
        // direction.
        return new io.reactivex.internal.operators.single.c_2(singleAvailability,
                new FunctionAdapter(25, transformUnavailabilityToAvailabilityUseCase$execute$1), 2)
                .e(resultScheduler);
    }
}
