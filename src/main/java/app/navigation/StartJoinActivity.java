/*
 * Navigation action that asks to open the join screen for an event. It carries the event plus
 * optional navigator extras and a transition key. Two actions are equal only when all three fields
 * are equal, and hashCode and toString are built from the same three fields.
 */
package app.navigation;

import androidx.navigation.ActivityNavigator;

import com.quaderel.domain.event.model.EventDomainModel;

public final class StartJoinActivity extends NavigationAction {
    public final EventDomainModel event;

    public final ActivityNavigator.Extras activityNavigatorExtras;

    public final String transitionKey;

    /**
     * The event must be non-null or the Kotlin check throws; the extras and the transition key may
     * be null.
     */
    public StartJoinActivity(EventDomainModel eventDomainModel, ActivityNavigator.Extras activityNavigatorExtras, String transitionKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        this.event = eventDomainModel;
        this.activityNavigatorExtras = activityNavigatorExtras;
        this.transitionKey = transitionKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartJoinActivity)) {
            return false;
        }
        StartJoinActivity startJoinActivity = (StartJoinActivity) obj;
        // Each field is compared with a null-tolerant equality check, so two actions that both
        // lack extras or a key can still be equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.event, startJoinActivity.event) || !kotlin.jvm.internal.Intrinsics.areEqual(this.activityNavigatorExtras, startJoinActivity.activityNavigatorExtras) || !kotlin.jvm.internal.Intrinsics.areEqual(this.transitionKey, startJoinActivity.transitionKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((event * 31) + extras) * 31 + key, with null fields counting as 0. An event
        // hashing to 2 with no extras and no key gives (62 + 0) * 31 + 0 = 1922.
        int hashCode = this.event.hashCode() * 31;
        ActivityNavigator.Extras extras = this.activityNavigatorExtras;
        int keyHash = 0;
        int combined = (hashCode + (extras == null ? 0 : extras.hashCode())) * 31;
        String key = this.transitionKey;
        if (key != null) {
            keyHash = key.hashCode();
        }
        return combined + keyHash;
    }

    /**
     * Produces text of the form StartJoinActivity(event=…, activityNavigatorExtras=…,
     * transitionKey=…). The last call is given the key and the closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartJoinActivity(event=");
        sb.append(this.event);
        sb.append(", activityNavigatorExtras=");
        sb.append(this.activityNavigatorExtras);
        sb.append(", transitionKey=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.transitionKey, ')');
    }
}
