package countries;

import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;

import di.FactoryProvider;

public final class EditProfileProvider implements FactoryProvider {

    public static final EditProfileProvider instance = new EditProfileProvider();

    @Override
    public final Object get() {
        // Builds a fresh use case on every call; nothing is cached.
        return new CountryValidationUseCase();
    }
}
