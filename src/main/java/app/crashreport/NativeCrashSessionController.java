/*
 * Forwards native crash-session queries to an implementation that arrives later through a deferred
 * component, and gives default answers until then. The constructor registers a whenAvailable
 * callback with the deferred component. While the delegate reference is still null, getSession
 * returns the shared NO_OP_SESSION and hasSession returns false. deferNativeOpenSession logs at
 * verbose level and queues a DeferredTask that runs once the deferred component is available, so
 * callers never wait for it.
 */
package app.crashreport;

import android.support.v4.media.SharedHelpers;

import sessionfiles.NativeSessionFiles;

import android.util.Log;

import androidx.core.app.k_2;

import deferred.DeferredComponent;

import components.DeferredComponentProvider;

import java.util.concurrent.atomic.AtomicReference;

import sessiondata.SessionData;

import deferredtasks.DeferredTask;

public final class NativeCrashSessionController implements NativeCrashSessionApi {

    public static final NativeSessionFiles NO_OP_SESSION = new NativeSessionFiles();
    public final DeferredComponent deferredProvider;
    /**
     * Null means no delegate yet, and every query treats that as the default answer;
     * AtomicReference lets readers on any thread see the value once it is set.
     */
    public final AtomicReference<NativeCrashSessionApi> delegate = new AtomicReference<>(null);

    public NativeCrashSessionController(DeferredComponent def) {
        this.deferredProvider = def;
        ((DeferredComponentProvider) def).whenAvailable(new k_2(this, 12));
    }

    public NativeSessionFiles getSession(String sessionId) {
        NativeCrashSessionApi api = (NativeCrashSessionApi) this.delegate.get();
        return api == null ? NO_OP_SESSION : ((NativeCrashSessionController) api).getSession(sessionId);
    }

    public boolean hasSession(String str) {
        NativeCrashSessionApi api = (NativeCrashSessionApi) this.delegate.get();
        return api != null && ((NativeCrashSessionController) api).hasSession(str);
    }

    public void deferNativeOpenSession(String str, String str2, long j, SessionData sessionData) {
        String str3 = SharedHelpers.concat("Deferring native open session: ", str);
        // Level 2 is Log.VERBOSE; the message string is built before this check but written only
        // when verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str3, null);
        }
        ((DeferredComponentProvider) this.deferredProvider).whenAvailable(new DeferredTask(str, str2, j, sessionData, 3));
    }
}
