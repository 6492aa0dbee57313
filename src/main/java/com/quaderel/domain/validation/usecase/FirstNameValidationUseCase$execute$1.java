package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import validation.FieldRule;
import validation.NumericRule;

/**
 * Reports each first name result to the caller and passes on whether the first name is valid.
 */
final class FirstNameValidationUseCase$execute$1 implements Function1<FieldRule, Boolean> {
    final Function1 onValidationResult;

    FirstNameValidationUseCase$execute$1(Function1 _onValidationResult) {
        onValidationResult = _onValidationResult;
    }

    @Override
    public Boolean invoke(FieldRule result) {
        Intrinsics.checkNotNullParameter(result, "result");
        onValidationResult.invoke(result);
        return result instanceof NumericRule;
    }
}
