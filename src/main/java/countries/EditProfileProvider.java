/*
 * Dagger Factory whose shared instance builds a new CountryValidationUseCase on every get call,
 * with nothing injected.
 */
package countries;

import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;

import dagger.internal.Factory;

public final class EditProfileProvider implements Factory {

    public static final EditProfileProvider instance = new EditProfileProvider();

    @Override
    public final Object get() {
        return new CountryValidationUseCase();
    }
}
