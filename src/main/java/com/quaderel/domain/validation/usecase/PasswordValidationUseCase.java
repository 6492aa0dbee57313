package com.quaderel.domain.validation.usecase;

import qq.l_2;

/**
 * Validates a password stream with transformer type 3 and reports each result through
 * onValidationResult.
 */
public final class PasswordValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(3);

    public final dr.g_2 execute(l_2 argument,
                                    final yr.l_2 onValidationResult) {
        aq.a_2.f(argument, "argument");
        l_2 observable =
                argument.e(validationMapper);

        final PasswordValidationUseCase$execute$1 onPasswordChange$execute$1 =
                new PasswordValidationUseCase$execute$1(onValidationResult);

        // Tag 18 is a Boolean branch in ValidationFunctions.apply.
        final ValidationFunctions onPasswordResultFunction =
                new ValidationFunctions(18, onPasswordChange$execute$1);

        return new dr.g_2(observable, onPasswordResultFunction, 2);
    }
}
