/*
 * Holds the three integer navigation arguments for a fragment, read from a Bundle by fromBundle
 * and compared by value. fromBundle checks the keys in turn and throws on the first missing one,
 * so callers must supply event_id, component_id and session_id, none of which has a default.
 * equals, hashCode and toString all use the same three fields, so equal argument sets can stand in
 * for each other as map keys.
 */
package app.briletia;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;

import androidx.navigation.NavArgs;

public final class BrileTiaFragmentArgs implements NavArgs {

    public final int eventId;

    public final int componentId;

    public final int sessionId;

    public BrileTiaFragmentArgs(int eventId, int componentId, int sessionId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    public static final BrileTiaFragmentArgs fromBundle(Bundle bundle) {
        int componentId;
        int sessionId;
        // The event_id check goes through the shared helper, and a false result throws before any
        // getInt runs; the other two keys are checked directly with containsKey.
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", BrileTiaFragmentArgs.class, "event_id")) {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        // Presence was checked above, so a 0 read here is a stored value, not the missing-key
        // default; a key holding a non-int value would still read as 0.
        int eventId = bundle.getInt("event_id");
        if (bundle.containsKey("component_id")) {
            componentId = bundle.getInt("component_id");
        } else {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("session_id")) {
            sessionId = bundle.getInt("session_id");
        } else {
            throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
        }
        return new BrileTiaFragmentArgs(eventId, componentId, sessionId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrileTiaFragmentArgs)) {
            return false;
        }
        BrileTiaFragmentArgs other = (BrileTiaFragmentArgs) obj;
        if (this.eventId != other.eventId) {
            return false;
        }
        if (this.componentId != other.componentId) {
            return false;
        }
        if (this.sessionId != other.sessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so eventId 1, componentId 2
        // and sessionId 3 give (1*31+2)*31+3 = 1026; overflow wraps silently.
        return (((this.eventId * 31) + this.componentId) * 31) + this.sessionId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BrileTiaFragmentArgs(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", sessionId=");
        return SharedHelpers.appendIntAndFinish(builder, this.sessionId, ')');
    }
}
