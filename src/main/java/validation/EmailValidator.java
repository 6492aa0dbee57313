package validation;

import com.quaderel.domain.validation.usecase.EmailValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the e-mail validation use case (a new one on every call).
 */
public final class EmailValidator implements Factory {

    public static final EmailValidator INSTANCE = new EmailValidator();

    @Override
    public Object get() {
        return new EmailValidationUseCase();
    }
}
