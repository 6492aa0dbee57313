package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import validation.DateRule;
import validation.FieldRule;
import validation.NumericRule;

/**
 * Checks the length of each first name: trimmed, it must have at least MIN_LENGTH characters.
 * Emits NumericRule for a valid first name and DateRule for a too short one.
 */
final class FirstNameValidationUseCase$verifyNameLength$1$1 implements Function1<String, ObservableSource<FieldRule>> {
    static final FirstNameValidationUseCase$verifyNameLength$1$1 INSTANCE = new FirstNameValidationUseCase$verifyNameLength$1$1();

    static final int MIN_LENGTH = 2;

    @Override
    public ObservableSource<FieldRule> invoke(String name) {
        Function1<String, String> trim = String::trim;
        Function1<String, FieldRule> verifyLength =
                trimmed -> trimmed.length() >= MIN_LENGTH ? NumericRule.instance : DateRule.instance;
        return Observable.just(name)
                .map(new ValidationFunctions(2, trim))
                .map(new ValidationFunctions(3, verifyLength));
    }
}
