/*
 * Combines any number of field streams into one. combineLatest emits only after every source has
 * emitted at least once; after that, each new item applies the callback to the array of all latest
 * values, using Flowable.bufferSize() as the buffer hint.
 */
package com.quaderel.domain.validation;

import adapters.FunctionAdapter;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public final class CredentialsValidationUseCase {

    public static Observable execute(Observable... args) {

        final CredentialsValidationUseCase$execute$1 credentialsValidationUseCase$execute$1 =
                CredentialsValidationUseCase$execute$1.INSTANCE;

        return Observable.combineLatest(args,
                new FunctionAdapter(27, credentialsValidationUseCase$execute$1),
                Flowable.bufferSize()
        );
    }
}
