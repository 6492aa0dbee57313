package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import validation.TimeRule;
import validation.FieldRule;
import validation.PostalCodeRule;

/**
 * Checks the length of each last name: trimmed, it must have at least MIN_LENGTH characters.
 * Emits PostalCodeRule for a valid last name and TimeRule for a too short one.
 */
final class LastNameValidationUseCase$verifyNameLength$1$1 implements Function1<String, ObservableSource<FieldRule>> {
    static final LastNameValidationUseCase$verifyNameLength$1$1 INSTANCE = new LastNameValidationUseCase$verifyNameLength$1$1();

    static final int MIN_LENGTH = 2;

    @Override
    public ObservableSource<FieldRule> invoke(String name) {
        Function1<String, String> trim = String::trim;
        Function1<String, FieldRule> verifyLength =
                trimmed -> trimmed.length() >= MIN_LENGTH ? PostalCodeRule.instance : TimeRule.instance;
        return Observable.just(name)
                .map(new ValidationFunctions(4, trim))
                .map(new ValidationFunctions(5, verifyLength));
    }
}
