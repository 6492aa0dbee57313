/*
 * Validates a phone-number stream. Transformer type 4 falls to the default branch, which flat-maps
 * through the phone pattern check with tag 22. Tag 21 then maps each result through a wrapper
 * around onValidationResult with a Boolean cast.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberValidationUseCase {
    /**
     * Type 4 has no case of its own in ValidationObservableTransformer; it reaches the phone
     * validator only through the default branch.
     */
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(4);

    public final Observable execute(Observable argument, Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable observable =
                argument.compose(validationMapper);

        final PhoneNumberValidationUseCase$execute$1 execute$1 =
                new PhoneNumberValidationUseCase$execute$1(onValidationResult);


        final ValidationFunctions onPhoneChange$execute$1 =
                new ValidationFunctions(21, execute$1);
        return observable.map(onPhoneChange$execute$1);
    }
}
