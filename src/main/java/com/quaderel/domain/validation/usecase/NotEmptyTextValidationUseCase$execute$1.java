/*
 * Side-effect mapper for a not-empty stream: the callback sees each Boolean first, then the same
 * value is returned, so downstream receives it unchanged.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Reports whether the text is not empty to the caller.
 */
final class NotEmptyTextValidationUseCase$execute$1 implements Function1<Boolean, Boolean> {
    final Function1 onValidationResult;

    NotEmptyTextValidationUseCase$execute$1(Function1 _onValidationResult) {
        onValidationResult = _onValidationResult;
    }

    @Override
    public Boolean invoke(Boolean isNotEmpty) {
        onValidationResult.invoke(isNotEmpty);
        return isNotEmpty;
    }
}
