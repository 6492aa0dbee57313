/*
 * Change listener that forwards updates of the authorization key to its owning LiveData and
 * ignores every other key.
 */
package app.auth.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

public final class AuthorizationPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AuthorizationLiveData owner;

    public AuthorizationPreferenceListener(AuthorizationLiveData owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MutableLiveData liveData = owner;
        // Do not check for equality, just re-send the current value
        if (key != null && key.equals("_preferences_user_authorization")) {
            liveData.setValue(sharedPreferences.getBoolean("_preferences_user_authorization", false));
        }
    }
}
