package validation;

import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the last-name validation use case (a new one on every call).
 */
public final class LastNameValidator implements Factory {

    public static final LastNameValidator INSTANCE = new LastNameValidator();

    @Override
    public Object get() {
        return new LastNameValidationUseCase();
    }
}
