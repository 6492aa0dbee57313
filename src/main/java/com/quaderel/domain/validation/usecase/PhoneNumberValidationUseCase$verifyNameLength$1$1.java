package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import validation.BaseRule;
import validation.EmailRule;
import validation.PasswordRule;

/**
 * Checks each phone number: without spaces, dashes and brackets it must be an optional leading +
 * and 7 to 15 digits. Emits EmailRule for a valid number and PasswordRule for an invalid one
 * (the two phone-number results, the subclasses of BaseRule).
 */
final class PhoneNumberValidationUseCase$verifyNameLength$1$1 implements Function1<String, ObservableSource<BaseRule>> {
    static final PhoneNumberValidationUseCase$verifyNameLength$1$1 INSTANCE = new PhoneNumberValidationUseCase$verifyNameLength$1$1();

    static final Pattern PHONE_PATTERN = Pattern.compile("^\\+?\\d{7,15}$");

    @Override
    public ObservableSource<BaseRule> invoke(String phoneNumber) {
        Function1<String, BaseRule> verifyPhone = text ->
                PHONE_PATTERN.matcher(text.replaceAll("[\\s\\-()]", "")).matches()
                        ? EmailRule.instance : PasswordRule.instance;
        return Observable.just(phoneNumber).map(new ValidationFunctions(9, verifyPhone));
    }
}
