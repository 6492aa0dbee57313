package com.quaderel.domain.validation.usecase;

import qq.l_2;
import qq.p_2;

/**
 * Applies the email pattern check to a stream of input through the given EmailValidationUseCase.
 */
public final class EmailPatternTransformer implements p_2 {
    public final EmailValidationUseCase emailValidationUseCase;

    public EmailPatternTransformer(EmailValidationUseCase _emailValidationUseCase) {
        emailValidationUseCase = _emailValidationUseCase;
    }

    @Override
    public final l_2 a(final l_2 observable) {
        final EmailValidationUseCase emailValidationUseCase = this.emailValidationUseCase;
        aq.a_2.f(emailValidationUseCase, "this$0");
        aq.a_2.f(observable, "observable");

        final EmailValidationUseCase$verifyEmailPattern$1$1 verifyEmailPattern =
                new EmailValidationUseCase$verifyEmailPattern$1$1(emailValidationUseCase);

        // Tag 11 selects the branch of ValidationFunctions.apply that casts the callback result to
        // o_2. Any other return type throws ClassCastException.
        final ValidationFunctions validationFunction =
                new ValidationFunctions(11, verifyEmailPattern);

        return observable.l(validationFunction);
    }
}
