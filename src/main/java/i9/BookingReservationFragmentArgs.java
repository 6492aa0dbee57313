/*
 * Holds the navigation arguments of the booking reservation screen: a required component and an
 * optional deep-link string. fromBundle rebuilds them from a Bundle. It checks in order that the
 * component key exists, that the component type can travel in a bundle, and that the stored value
 * is non-null. Each failure throws a different exception, and only after all three checks pass is
 * deep_link read. equals, hashCode and toString cover both fields.
 */
package i9;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class BookingReservationFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public BookingReservationFragmentArgs(ComponentDomainModel componentDomainModel, String deepLink) {
        this.component = componentDomainModel;
        this.deepLink = deepLink;
    }

    public static final BookingReservationFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        String deepLink;
        if (android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", BookingReservationFragmentArgs.class, "component")) {
            // This test looks at the class, not the stored value, so it gives the same answer on
            // every call.
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                componentDomainModel = (ComponentDomainModel) bundle.get("component");
                if (componentDomainModel != null) {
                    // A missing deep_link key yields null rather than an error, which makes the
                    // deep link optional; a key stored with a null value also yields null.
                    if (bundle.containsKey("deep_link")) {
                        deepLink = bundle.getString("deep_link");
                    } else {
                        deepLink = null;
                    }
                    return new BookingReservationFragmentArgs(componentDomainModel, deepLink);
                }
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingReservationFragmentArgs)) {
            return false;
        }
        BookingReservationFragmentArgs bookingReservationFragmentArgs = (BookingReservationFragmentArgs) obj;
        ComponentDomainModel componentDomainModel = bookingReservationFragmentArgs.component;
        if (!Intrinsics.areEqual(this.component, componentDomainModel) || !Intrinsics.areEqual(this.deepLink, bookingReservationFragmentArgs.deepLink)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the component's hash times 31, plus the deep link's hash, or plus nothing
        // when the deep link is null. Example: a component hash of 2 with a null deep link gives
        // 62. The component must be non-null here, as fromBundle ensures.
        int hashCode = (this.component.hashCode() + 0) * 31;
        String deepLink = this.deepLink;
        if (deepLink == null) {
            return hashCode;
        }
        return deepLink.hashCode() + hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BookingReservationFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", deepLink=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(builder, this.deepLink, ')');
    }
}
