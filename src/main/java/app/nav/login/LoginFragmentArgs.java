/*
 * Reads the login screen's arguments out of a navigation Bundle: a required source view tag, an
 * event id defaulting to -1 and an optional authorization mode. It then compares, hashes and
 * prints them by value.
 */
package app.nav.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.app.firebase.analytics.ViewTag;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LoginFragmentArgs implements NavArgs {
    public final ViewTag sourceViewTag;
    public final int eventId;
    public final String authorizationMode;

    /**
     * The parameter order, event id first, differs from the field order.
     */
    public LoginFragmentArgs(int eventId, ViewTag viewTag, String str) {
        this.sourceViewTag = viewTag;
        this.eventId = eventId;
        this.authorizationMode = str;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        // Only the presence of the source_view_tag key is required. Its value may still be null,
        // since the key is checked but the value is not.
        if (android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", LoginFragmentArgs.class, "source_view_tag")) {
            // The check is on the ViewTag class before any read, so it fails the same way for
            // every bundle.
            if (!Parcelable.class.isAssignableFrom(ViewTag.class) && !Serializable.class.isAssignableFrom(ViewTag.class)) {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns whatever is stored under the key, and a value of another type
            // throws ClassCastException on the cast.
            ViewTag viewTag = (ViewTag) bundle.get("source_view_tag");
            // An absent event_id becomes -1, and an absent authorization_mode becomes null.
            return new LoginFragmentArgs(bundle.containsKey("event_id") ? bundle.getInt("event_id") : -1, viewTag, bundle.containsKey("authorization_mode") ? bundle.getString("authorization_mode") : null);
        }
        throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginFragmentArgs)) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        return Intrinsics.areEqual(this.sourceViewTag, loginFragmentArgs.sourceViewTag) && this.eventId == loginFragmentArgs.eventId && Intrinsics.areEqual(this.authorizationMode, loginFragmentArgs.authorizationMode);
    }

    @Override
    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // For example, a null tag, eventId 7 and a null mode give ((0 * 31) + 7) * 31 + 0 = 217.
        int hashCode = (((viewTag == null ? 0 : viewTag.hashCode()) * 31) + this.eventId) * 31;
        String str = this.authorizationMode;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginFragmentArgs(sourceViewTag=");
        sb.append(this.sourceViewTag);
        sb.append(", eventId=");
        sb.append(this.eventId);
        sb.append(", authorizationMode=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.authorizationMode, ')');
    }
}
