package validation;

import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import dagger.internal.Factory;

/**
 * Provides the phone number validation use case (a new one on every call).
 */
public final class PhoneValidator implements Factory {

    public static final PhoneValidator INSTANCE = new PhoneValidator();

    @Override
    public Object get() {
        return new PhoneNumberValidationUseCase();
    }
}
