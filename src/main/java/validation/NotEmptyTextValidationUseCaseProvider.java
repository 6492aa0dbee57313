package validation;

import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the not-empty text validation use case (a new one on every call).
 */
public final class NotEmptyTextValidationUseCaseProvider implements Factory {

    public static final NotEmptyTextValidationUseCaseProvider INSTANCE = new NotEmptyTextValidationUseCaseProvider();

    @Override
    public Object get() {
        return new NotEmptyTextValidationUseCase();
    }
}
