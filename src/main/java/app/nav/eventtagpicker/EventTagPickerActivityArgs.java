/*
 * Carries the event id and optional component id handed to the tag picker screen, reads them back
 * out of a navigation Bundle, and compares, hashes and prints them by value.
 */
package app.nav.eventtagpicker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EventTagPickerActivityArgs implements NavArgs {
    public final int eventId;
    public final int componentId;

    public EventTagPickerActivityArgs(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    /**
     * The shared helper decides whether the bundle holds event_id. When it does not, the method
     * falls through to the IllegalArgumentException below, so event_id has no default.
     */
    public static final EventTagPickerActivityArgs fromBundle(Bundle bundle) {
        if (android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", EventTagPickerActivityArgs.class, "event_id")) {
            // A missing component_id becomes -1, so -1 stands for no component here.
            return new EventTagPickerActivityArgs(bundle.getInt("event_id"), bundle.containsKey("component_id") ? bundle.getInt("component_id") : -1);
        }
        throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventTagPickerActivityArgs)) {
            return false;
        }
        EventTagPickerActivityArgs eventTagPickerActivityArgs = (EventTagPickerActivityArgs) obj;
        return this.eventId == eventTagPickerActivityArgs.eventId && this.componentId == eventTagPickerActivityArgs.componentId;
    }

    @Override
    public final int hashCode() {
        // Combines both ids in the order equals checks them. For example, eventId 3 with
        // componentId 5 hashes to 3 * 31 + 5 = 98. Overflow simply wraps.
        return (this.eventId * 31) + this.componentId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventTagPickerActivityArgs(eventId=");
        sb.append(this.eventId);
        sb.append(", componentId=");
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(sb, this.componentId, ')');
    }
}
