package validation;

import com.quaderel.domain.validation.CredentialsValidationUseCase;

import di.FactoryProvider;

public final class ValidatorProvider implements FactoryProvider {

    public static final ValidatorProvider instance = new ValidatorProvider();

    @Override
    public final Object get() {
        // Builds a fresh use case on every call; nothing is cached.
        return new CredentialsValidationUseCase();
    }
}
