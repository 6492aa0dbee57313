package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Emits true when the text has at least one character that is not white space, false otherwise.
 */
final class NotEmptyTextValidationUseCase$verifyNameLength$1$1 implements Function1<CharSequence, ObservableSource<Boolean>> {
    static final NotEmptyTextValidationUseCase$verifyNameLength$1$1 INSTANCE = new NotEmptyTextValidationUseCase$verifyNameLength$1$1();

    @Override
    public ObservableSource<Boolean> invoke(CharSequence text) {
        Function1<CharSequence, Boolean> isNotBlank = it -> !StringsKt.isBlank(it);
        return Observable.just(text).map(new ValidationFunctions(6, isNotBlank));
    }
}
