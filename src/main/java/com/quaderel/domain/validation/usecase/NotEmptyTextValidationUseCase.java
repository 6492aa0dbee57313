package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Validates that a text stream is not empty, using transformer type 2.
 */
public final class NotEmptyTextValidationUseCase {
    public final ValidationObservableTransformer validationMapper =
            new ValidationObservableTransformer(2);

    public final Observable execute(Observable argument,
                                                  final Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable observable =
                argument.compose(validationMapper);

        final NotEmptyTextValidationUseCase$execute$1 onNotEmptyTextChange$execute$1 =
                new NotEmptyTextValidationUseCase$execute$1(onValidationResult);

        // Tag 16 has no case of its own and falls to the Boolean default. The result is wrapped in
        // doAfterNext, not map like the other field validators.
        final ValidationFunctions validationResult =
                new ValidationFunctions(16, onNotEmptyTextChange$execute$1);

        return observable.doAfterNext(validationResult);
    }
}
