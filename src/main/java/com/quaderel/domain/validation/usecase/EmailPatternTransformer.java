/*
 * Adapts an email validation use case into an ObservableTransformer that flat-maps each incoming
 * item through that use case's pattern check.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class EmailPatternTransformer implements ObservableTransformer {
    public final EmailValidationUseCase emailValidationUseCase;

    public EmailPatternTransformer(EmailValidationUseCase _emailValidationUseCase) {
        emailValidationUseCase = _emailValidationUseCase;
    }

    @Override
    public final Observable apply(final Observable observable) {
        final EmailValidationUseCase emailValidationUseCase = this.emailValidationUseCase;
        // The field is checked here rather than in the constructor, so a null use case is accepted
        // at construction and fails only when apply runs.
        Intrinsics.checkNotNullParameter(emailValidationUseCase, "this$0");
        Intrinsics.checkNotNullParameter(observable, "observable");

        final EmailValidationUseCase$verifyEmailPattern$1$1 verifyEmailPattern =
                new EmailValidationUseCase$verifyEmailPattern$1$1(emailValidationUseCase);

        // Tag 11 selects the branch of ValidationFunctions.apply that casts the callback result to
        // ObservableSource. Any other return type throws ClassCastException.
        final ValidationFunctions validationFunction =
                new ValidationFunctions(11, verifyEmailPattern);

        // flatMap merges the inner sources, so if they are asynchronous, results for successive
        // inputs can arrive out of order.
        return observable.flatMap(validationFunction);
    }
}
