package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import validation.CountryCodeRule;
import validation.FieldRule;
import validation.RequiredRule;

/**
 * Checks each password against PASSWORD_PATTERN: at least 8 characters with at least one letter
 * and one digit. Emits CountryCodeRule for a valid password and RequiredRule for a weak one.
 */
final class PasswordValidationUseCase$verifyPasswordPattern$1$1 implements Function1<String, ObservableSource<FieldRule>> {
    static final PasswordValidationUseCase$verifyPasswordPattern$1$1 INSTANCE = new PasswordValidationUseCase$verifyPasswordPattern$1$1();

    static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*\\p{L})(?=.*\\d).{8,}$");

    @Override
    public ObservableSource<FieldRule> invoke(String password) {
        Function1<String, FieldRule> verifyPattern = text ->
                PASSWORD_PATTERN.matcher(text).matches() ? CountryCodeRule.instance : RequiredRule.instance;
        return Observable.just(password).map(new ValidationFunctions(8, verifyPattern));
    }
}
