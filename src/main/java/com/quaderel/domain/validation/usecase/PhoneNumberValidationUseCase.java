package com.quaderel.domain.validation.usecase;

import qq.l_2;

/**
 * Validates a phone-number stream; type 4 reaches the default branch of
 * ValidationObservableTransformer.
 */
public final class PhoneNumberValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(4);

    public final dr.g_2 execute(l_2 argument, yr.l_2 onValidationResult) {
        aq.a_2.f(argument, "argument");
        l_2 observable =
                argument.e(validationMapper);

        final PhoneNumberValidationUseCase$execute$1 execute$1 =
                new PhoneNumberValidationUseCase$execute$1(onValidationResult);


        // Tag 21 is a Boolean branch in ValidationFunctions.apply.
        final ValidationFunctions onPhoneChange$execute$1 =
                new ValidationFunctions(21, execute$1);
        return new dr.g_2(observable, onPhoneChange$execute$1, 2);
    }
}
