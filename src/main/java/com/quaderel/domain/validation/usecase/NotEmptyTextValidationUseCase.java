package com.quaderel.domain.validation.usecase;

import qq.l_2;

/**
 * Validates that a text stream is not empty, using transformer type 2.
 */
public final class NotEmptyTextValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(2);

    public final dr.i_2 execute(l_2 argument,
                                                  final yr.l_2 onValidationResult) {
        aq.a_2.f(argument, "argument");
        l_2 observable =
                argument.e(validationMapper);

        final NotEmptyTextValidationUseCase$execute$1 onNotEmptyTextChange$execute$1 =
                new NotEmptyTextValidationUseCase$execute$1(onValidationResult);

        // Tag 16 has no case of its own and falls to the Boolean default. The result is wrapped in
        // dr.i_2, not dr.g_2 like the other field validators.
        final ValidationFunctions validationResult =
                new ValidationFunctions(16, onNotEmptyTextChange$execute$1);

        return new dr.i_2(observable, validationResult);
    }
}
