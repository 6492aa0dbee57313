package validation;

import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the password validation use case (a new one on every call).
 */
public final class PasswordValidator implements Factory {

    public static final PasswordValidator INSTANCE = new PasswordValidator();

    @Override
    public Object get() {
        return new PasswordValidationUseCase();
    }
}
