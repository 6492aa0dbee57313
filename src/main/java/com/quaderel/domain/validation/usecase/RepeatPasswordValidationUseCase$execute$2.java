package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Reports whether the repeated password equals the password to the caller and passes it on.
 */
final class RepeatPasswordValidationUseCase$execute$2 implements Function1<Boolean, Boolean> {
    final Function1 onValidationResult;

    RepeatPasswordValidationUseCase$execute$2(Function1 _onValidationResult) {
        onValidationResult = _onValidationResult;
    }

    @Override
    public Boolean invoke(Boolean passwordsMatch) {
        onValidationResult.invoke(passwordsMatch);
        return passwordsMatch;
    }
}
