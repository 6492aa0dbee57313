/*
 * Carries the booking screens' navigation arguments: a required component and an optional
 * deep-link string. fromBundle rebuilds them from a Bundle and rejects a missing or null
 * component. equals, hashCode and toString work over both fields, so two instances with equal
 * contents compare equal.
 */
package app.event.booking;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import android.support.v4.media.SharedHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class BookingFragmentArgs implements NavArgs {
    /**
     * hashCode calls this directly, so it must be non-null; fromBundle guarantees that.
     */
    public final ComponentDomainModel component;
    /**
     * Null when the bundle has no deep_link key.
     */
    public final String deepLink;

    public BookingFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final BookingFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel component;
        String str = null;
        // The key check runs first, so a missing component gets its own message rather than the
        // null-value one.
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", BookingFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            // Reached only after the Parcelable/Serializable check passes; otherwise the final
            // branch throws UnsupportedOperationException without reading the bundle.
            component = (ComponentDomainModel) bundle.get("component");
            if (component == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
            // The deep link is optional: an absent key keeps null, and a key stored with a null
            // value also yields null.
            if (bundle.containsKey("deep_link")) {
                str = bundle.getString("deep_link");
            }
            return new BookingFragmentArgs(component, str);
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingFragmentArgs)) {
            return false;
        }
        BookingFragmentArgs bookingFragmentArgs = (BookingFragmentArgs) obj;
        ComponentDomainModel componentDomainModel = this.component;
        if (!Intrinsics.areEqual(componentDomainModel, bookingFragmentArgs.component)) {
            return false;
        }
        String str = this.deepLink;
        String str2 = bookingFragmentArgs.deepLink;
        return str == null ? str2 == null : Intrinsics.areEqual(str, str2);
    }

    @Override
    public final int hashCode() {
        // Example: a component hashing to 2 and deep link "a" (hash 97) give 2*31+97 = 159; a null
        // deep link adds 0.
        int hash = this.component.hashCode() * 31;
        String str = this.deepLink;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("BookingFragmentArgs(component=").append(this.component).append(", deepLink="), this.deepLink, ')');
    }
}
