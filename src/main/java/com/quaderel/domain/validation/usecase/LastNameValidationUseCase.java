/*
 * Validates a last-name stream. Transformer type 1 flat-maps each value through the last-name
 * length check via ValidationFunctions tag 14. Tag 15 then passes each result to a wrapper around
 * onValidationResult and casts what it returns to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LastNameValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(1);

    public final Observable execute(Observable argument,
                                   final Function1 onValidationResult) {
        // Only argument is checked; a null onValidationResult is handed to the wrapper unchecked.
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable observable =
                argument.compose(validationMapper);

        final LastNameValidationUseCase$execute$1 onLastNameChange$execute$1 =
                new LastNameValidationUseCase$execute$1(onValidationResult);

        final ValidationFunctions onValidationResultFunction =
                new ValidationFunctions(15, onLastNameChange$execute$1);

        return observable.map(onValidationResultFunction);
    }
}
