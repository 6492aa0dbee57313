package com.quaderel.domain.validation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines the latest result of every field: the credentials are valid only when each field
 * stream last reported true.
 */
final class CredentialsValidationUseCase$execute$1 implements Function1<Object[], Boolean> {
    static final CredentialsValidationUseCase$execute$1 INSTANCE = new CredentialsValidationUseCase$execute$1();

    @Override
    public Boolean invoke(Object[] results) {
        Intrinsics.checkNotNullParameter(results, "results");
        for (Object result : results) {
            if (!Intrinsics.areEqual(result, Boolean.TRUE)) {
                return false;
            }
        }
        return true;
    }
}
