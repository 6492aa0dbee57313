package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import validation.BaseRule;
import validation.EmailRule;

/**
 * Reports each phone-number result to the caller and passes on whether the number is valid.
 */
final class PhoneNumberValidationUseCase$execute$1 implements Function1<BaseRule, Boolean> {
    final Function1 onValidationResult;

    PhoneNumberValidationUseCase$execute$1(Function1 _onValidationResult) {
        onValidationResult = _onValidationResult;
    }

    @Override
    public Boolean invoke(BaseRule result) {
        Intrinsics.checkNotNullParameter(result, "result");
        onValidationResult.invoke(result);
        return result instanceof EmailRule;
    }
}
