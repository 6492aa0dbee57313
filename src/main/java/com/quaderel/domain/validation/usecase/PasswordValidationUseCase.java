/*
 * Validates a password stream. Transformer type 3 flat-maps each value through the password
 * pattern check (tag 19). Tag 18 then passes each result to a wrapper around onValidationResult
 * and casts its return to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(3);

    public final Observable execute(Observable argument,
                                    final Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable observable =
                argument.compose(validationMapper);

        final PasswordValidationUseCase$execute$1 onPasswordChange$execute$1 =
                new PasswordValidationUseCase$execute$1(onValidationResult);

        final ValidationFunctions onPasswordResultFunction =
                new ValidationFunctions(18, onPasswordChange$execute$1);

        // map emits one Boolean per inner result, so a check that emits several results yields
        // several Booleans.
        return observable.map(onPasswordResultFunction);
    }
}
