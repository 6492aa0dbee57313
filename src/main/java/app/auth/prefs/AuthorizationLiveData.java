/*
 * Exposes a stored user-authorization flag as observable LiveData. The flag is read from a private
 * SharedPreferences file under one key, with false as the default. The constructor seeds the value
 * at once. onActive registers the paired listener, which pushes each change of that key, and then
 * resyncs so that changes made while no observer was active are not lost. onInactive unregisters
 * the listener.
 */
package app.auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

public final class AuthorizationLiveData extends MutableLiveData<Boolean> {
    public final SharedPreferences preferences;
    public final AuthorizationPreferenceListener preferenceListener;

    public AuthorizationLiveData(Context context) {
        super();
        preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Calling setValue here means the instance must be built on the main thread.
        setValue(preferences.getBoolean("_preferences_user_authorization", false));
        preferenceListener = new AuthorizationPreferenceListener(this);
    }

    /**
     * Synchronizes the stored user authorization with the current value
     * @return current user authorization
     */
    public final boolean syncAuthorization() {
        boolean authorized = preferences.getBoolean("_preferences_user_authorization", false);
        if (!Objects.equals(getValue(), authorized)) {
            setValue(authorized);
        }
        return authorized;
    }

    @Override
    public final void onActive() {
        super.onActive();
        AuthorizationPreferenceListener listener = this.preferenceListener;
        preferences.registerOnSharedPreferenceChangeListener(listener);
        syncAuthorization();
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        AuthorizationPreferenceListener listener = this.preferenceListener;
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
