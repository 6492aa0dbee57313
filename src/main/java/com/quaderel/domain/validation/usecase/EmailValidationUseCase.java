package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import validation.FieldRule;
import validation.MaxLengthRule;

/**
 * Validates an e-mail stream against emailPattern and reports each result through
 * onValidationResult.
 */
public final class EmailValidationUseCase {
    public final Pattern emailPattern = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public final EmailPatternTransformer validationMapper = new EmailPatternTransformer(this);

    public final Observable execute(Observable argument, final Function1 onValidationResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable observable = argument.compose(validationMapper);

        // Each result goes to the caller; the stream passes on whether the e-mail is valid. Tag 10
        // is a Boolean branch in ValidationFunctions.apply.
        final Function1<FieldRule, Boolean> onEmailChange = result -> {
            onValidationResult.invoke(result);
            return result instanceof MaxLengthRule;
        };
        return observable.map(new ValidationFunctions(10, onEmailChange));
    }
}
