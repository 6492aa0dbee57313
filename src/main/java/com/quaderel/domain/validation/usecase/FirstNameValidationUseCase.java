package com.quaderel.domain.validation.usecase;

import qq.l_2;

/**
 * Validates a first-name stream with transformer type 0 and reports each result through
 * onValidationResult.
 */
public final class FirstNameValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(0);

    public final dr.g_2 execute(l_2 argument,
                                   final yr.l_2 onValidationResult) {
        aq.a_2.f(argument, "argument");
        l_2 validateField =
                argument.e(validationMapper);

        final FirstNameValidationUseCase$execute$1 onNameChange$execute$1 =
                new FirstNameValidationUseCase$execute$1(onValidationResult);

        // Tag 12 is a Boolean branch in ValidationFunctions.apply.
        final ValidationFunctions onNameChangeFunction =
                new ValidationFunctions(12, onNameChange$execute$1);

        return new dr.g_2(validateField, onNameChangeFunction, 2);
    }
}
