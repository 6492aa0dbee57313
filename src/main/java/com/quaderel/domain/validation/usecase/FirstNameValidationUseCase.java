/*
 * Validates a first-name stream in two stages. Transformer type 0 flat-maps each value through the
 * first-name length check (ValidationFunctions tag 13). Tag 12 then passes each result to a
 * wrapper around onValidationResult and casts what it returns to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FirstNameValidationUseCase {
    /**
     * Holds only an int, so one transformer serves every call to execute.
     */
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(0);

    public final Observable execute(Observable argument,
                                   final Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable validateField =
                argument.compose(validationMapper);

        final FirstNameValidationUseCase$execute$1 onNameChange$execute$1 =
                new FirstNameValidationUseCase$execute$1(onValidationResult);

        final ValidationFunctions onNameChangeFunction =
                new ValidationFunctions(12, onNameChange$execute$1);

        return validateField.map(onNameChangeFunction);
    }
}
