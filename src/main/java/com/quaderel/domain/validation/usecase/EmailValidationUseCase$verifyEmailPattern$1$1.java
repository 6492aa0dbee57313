package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import validation.FieldRule;
import validation.MaxLengthRule;
import validation.NameRule;

/**
 * Checks each e-mail, trimmed, against the use case's emailPattern. Emits MaxLengthRule for a
 * valid e-mail and NameRule for an invalid one.
 */
final class EmailValidationUseCase$verifyEmailPattern$1$1 implements Function1<String, ObservableSource<FieldRule>> {
    final EmailValidationUseCase this$0;

    EmailValidationUseCase$verifyEmailPattern$1$1(EmailValidationUseCase _this$0) {
        this$0 = _this$0;
    }

    @Override
    public ObservableSource<FieldRule> invoke(String email) {
        Function1<String, String> trim = String::trim;
        Function1<String, FieldRule> verifyPattern = trimmed ->
                this$0.emailPattern.matcher(trimmed).matches() ? MaxLengthRule.instance : NameRule.instance;
        return Observable.just(email)
                .map(new ValidationFunctions(0, trim))
                .map(new ValidationFunctions(1, verifyPattern));
    }
}
