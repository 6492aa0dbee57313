package validation;

import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the repeated-password validation use case (a new one on every call).
 */
public final class PasswordRepeatValidator implements Factory {

    public static final PasswordRepeatValidator INSTANCE = new PasswordRepeatValidator();

    @Override
    public Object get() {
        return new RepeatPasswordValidationUseCase();
    }
}
