package com.quaderel.domain.validation;

import adapters.FunctionAdapter;

import qq.d_2;
import qq.l_2;

public final class CredentialsValidationUseCase {

    /**
     * Combines any number of field streams into one; the same callback INSTANCE is reused on every
     * call.
     */
    public static l_2 execute(l_2... args) {

        final CredentialsValidationUseCase$execute$1 credentialsValidationUseCase$execute$1 =
                CredentialsValidationUseCase$execute$1.INSTANCE;

        return l_2.d(args,
                new FunctionAdapter(27, credentialsValidationUseCase$execute$1),
                d_2.a
        );
    }
}
