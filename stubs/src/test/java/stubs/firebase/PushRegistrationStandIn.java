package stubs.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN for Google's push registration (the instance-ID service behind FirebaseMessaging's
 * token), which cannot be reached here. The served firebase-messaging library stays: the
 * manifest's ComponentDiscoveryService names this registrar, and FirebaseMessaging takes its
 * token from the instance ID it provides. The token is this install's own: made once, kept in
 * the app's preferences, and replaced when deleted. Topic subscriptions still go to the library,
 * which cannot reach Google's servers and drops them.
 */
public final class PushRegistrationStandIn implements FirebaseInstanceIdInternal, ComponentRegistrar {

    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;

    /** As the manifest names it: the registrar. */
    public PushRegistrationStandIn() {
        this.preferences = null;
    }

    private PushRegistrationStandIn(Context context) {
        this.preferences = context.getSharedPreferences("push_registration_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new PushRegistrationStandIn(container.get(Context.class)))
                .build());
    }

    @Override
    public String getId() {
        return getToken().substring(0, 11);
    }

    @Override
    public synchronized String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
}
