/*
 * Dagger Factory whose shared instance returns a new CredentialsValidationUseCase on every get
 * call, with nothing injected.
 */
package validation;

import com.quaderel.domain.validation.CredentialsValidationUseCase;

import dagger.internal.Factory;

public final class ValidatorProvider implements Factory {

    public static final ValidatorProvider instance = new ValidatorProvider();

    @Override
    public final Object get() {
        return new CredentialsValidationUseCase();
    }
}
