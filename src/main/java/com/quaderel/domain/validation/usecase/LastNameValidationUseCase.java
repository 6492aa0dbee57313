package com.quaderel.domain.validation.usecase;

import qq.l_2;

/**
 * Validates a last-name stream with transformer type 1 and reports each result through
 * onValidationResult.
 */
public final class LastNameValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(1);

    public final dr.g_2 execute(l_2 argument,
                                   final yr.l_2 onValidationResult) {
        aq.a_2.f(argument, "argument");
        l_2 observable =
                argument.e(validationMapper);

        final LastNameValidationUseCase$execute$1 onLastNameChange$execute$1 =
                new LastNameValidationUseCase$execute$1(onValidationResult);

        // Tag 15 is a Boolean branch in ValidationFunctions.apply.
        final ValidationFunctions onValidationResultFunction =
                new ValidationFunctions(15, onLastNameChange$execute$1);

        return new dr.g_2(observable, onValidationResultFunction, 2);
    }
}
