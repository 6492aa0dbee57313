package com.quaderel.domain.validation.usecase;

import combiners.ValueCombiner;

import qq.l_2;

public final class RepeatPasswordValidationUseCase {

    /**
     * Checks the repeated password against the password, using both streams.
     */
    public static dr.g_2 execute(l_2 passwordObservable,
                                     l_2 repeatPasswordObservable,
                                       final yr.l_2 onValidationResult) {
        aq.a_2.f(passwordObservable, "passwordObservable");
        aq.a_2.f(repeatPasswordObservable, "repeatPasswordObservable");

        // The 20 is ValueCombiner's own tag and is unrelated to the ValidationFunctions tags.
        l_2 observable = l_2.c(passwordObservable, repeatPasswordObservable, new ValueCombiner(20));

        final RepeatPasswordValidationUseCase$execute$2 repeatPasswordResult =
                new RepeatPasswordValidationUseCase$execute$2(onValidationResult);

        // Tag 23 has no case of its own in ValidationFunctions.apply, so it falls to the Boolean
        // default.
        ValidationFunctions onValidationResultFunction2 =
                new ValidationFunctions(23, repeatPasswordResult);

        return new dr.g_2(observable, onValidationResultFunction2, 2);
    }
}
