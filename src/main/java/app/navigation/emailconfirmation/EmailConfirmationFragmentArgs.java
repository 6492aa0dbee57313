/*
 * Holds the arguments of the email-confirmation screen and rebuilds them from a navigation Bundle.
 * fromBundle requires source_view_tag and a non-null email, and treats event_id as optional with
 * -1 as its default. It checks in that order, tag first, and throws IllegalArgumentException for
 * the first argument that fails. Equality, hashing and toString cover all three values.
 */
package app.navigation.emailconfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.app.firebase.analytics.ViewTag;

import java.io.Serializable;

public final class EmailConfirmationFragmentArgs implements NavArgs {
    public final ViewTag sourceViewTag;
    public final String email;
    /**
     * Holds -1 when the bundle carries no event_id.
     */
    public final int eventId;

    /**
     * Stores the values as given; the rules for required and non-null arguments are enforced in
     * fromBundle.
     */
    public EmailConfirmationFragmentArgs(int eventId, ViewTag viewTag, String email) {
        this.sourceViewTag = viewTag;
        this.email = email;
        this.eventId = eventId;
    }

    public static final EmailConfirmationFragmentArgs fromBundle(Bundle bundle) {
        ViewTag viewTag;
        String email;
        int eventId;

        // Sets the bundle's class loader and checks that the key is present
        if (!android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", EmailConfirmationFragmentArgs.class, "source_view_tag")) {
            throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
        } else {
            // ViewTag's type settles this for the whole build: when it implements neither
            // interface, every call throws.
            if (!Parcelable.class.isAssignableFrom(ViewTag.class) && !Serializable.class.isAssignableFrom(ViewTag.class)) {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns whatever is stored under the key, so a tag stored as null
                // yields a null viewTag, which equals and hashCode both handle.
                viewTag = (ViewTag) bundle.get("source_view_tag");

                if (!bundle.containsKey("email")) {
                    throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
                } else {
                    email = bundle.getString("email");
                    // getString also returns null for a key that maps to null, so a present key is
                    // not enough.
                    if (email == null) {
                        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                    }

                    // For example, a bundle with a tag and an email but no event_id yields eventId
                    // -1, and one with event_id 12 yields 12.
                    if (bundle.containsKey("event_id")) {
                        eventId = bundle.getInt("event_id");
                    } else {
                        eventId = -1;
                    }
                    return new EmailConfirmationFragmentArgs(eventId, viewTag, email);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EmailConfirmationFragmentArgs)) return false;
        EmailConfirmationFragmentArgs that = (EmailConfirmationFragmentArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sourceViewTag, that.sourceViewTag)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, that.email)) return false;
        return this.eventId == that.eventId;
    }

    @Override
    public final int hashCode() {
        int result = (sourceViewTag == null) ? 0 : sourceViewTag.hashCode();
        // Calls email.hashCode() directly, so email must be non-null, as fromBundle guarantees; a
        // null tag contributes 0.
        result = 31 * result + email.hashCode();
        result = 31 * result + (eventId);
        return result;
    }

    @Override
    public final String toString() {
        return "EmailConfirmationFragmentArgs(sourceViewTag=" + sourceViewTag + ", email=" + email + ", eventId=" + eventId + ')';
    }
}
