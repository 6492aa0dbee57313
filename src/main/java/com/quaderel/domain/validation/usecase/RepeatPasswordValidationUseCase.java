/*
 * Checks that two password streams match. combineLatest joins their latest values with
 * ValueCombiner tag 20. Tag 23 has no case, so it takes the Boolean default and passes each
 * combination to a wrapper around onValidationResult.
 */
package com.quaderel.domain.validation.usecase;

import combiners.ValueCombiner;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatPasswordValidationUseCase {

    public static Observable execute(Observable passwordObservable,
                                     Observable repeatPasswordObservable,
                                       final Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(passwordObservable, "passwordObservable");
        Intrinsics.checkNotNullParameter(repeatPasswordObservable, "repeatPasswordObservable");

        // Nothing is emitted until both streams have emitted once; after that every change on
        // either side yields a new combination. For example, password "abc" with repeat "ab" emits
        // once, and repeat becoming "abc" emits again.
        Observable observable = Observable.combineLatest(passwordObservable, repeatPasswordObservable, new ValueCombiner(20));

        final RepeatPasswordValidationUseCase$execute$2 repeatPasswordResult =
                new RepeatPasswordValidationUseCase$execute$2(onValidationResult);

        ValidationFunctions onValidationResultFunction2 =
                new ValidationFunctions(23, repeatPasswordResult);

        return observable.map(onValidationResultFunction2);
    }
}
