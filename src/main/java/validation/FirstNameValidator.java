package validation;

import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the first-name validation use case (a new one on every call).
 */
public final class FirstNameValidator implements Factory {

    public static final FirstNameValidator INSTANCE = new FirstNameValidator();

    @Override
    public Object get() {
        return new FirstNameValidationUseCase();
    }
}
