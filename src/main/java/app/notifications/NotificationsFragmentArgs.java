/*
 * Navigation arguments for the notifications screen, holding one optional deep link read from a
 * Bundle under the key deep_link.
 */
package app.notifications;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class NotificationsFragmentArgs implements NavArgs {
    public final String deepLink;

    public NotificationsFragmentArgs(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * When the key check fails, the deep link becomes null rather than raising an error. A present
     * key can still yield null, because Bundle.getString returns null when the stored value is
     * null.
     */
    public static final NotificationsFragmentArgs fromBundle(Bundle bundle) {
        // true when the bundle holds a "deep_link" entry
        return new NotificationsFragmentArgs(
                android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", NotificationsFragmentArgs.class, "deep_link")
                        ? bundle.getString("deep_link") : null);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.deepLink, ((NotificationsFragmentArgs) object).deepLink);
    }

    public final int hashCode() {
        String link = this.deepLink;
        // A null deep link hashes to 0, matching equals, which treats two nulls as equal.
        return link == null ? 0 : link.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationsFragmentArgs(deepLink=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.deepLink, ')');
    }
}
