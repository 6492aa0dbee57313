/*
 * Holds the navigation argument for the event info screen, a single ComponentDomainModel.
 * fromBundle rebuilds it from a Bundle under the key "component" and runs three checks in order:
 * the key is present, the model type can be stored in a bundle, and the value is not null. A
 * failed check throws IllegalArgumentException, or UnsupportedOperationException when the type
 * check fails. equals, hashCode and toString depend only on the component.
 */
package eventinfo;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EventInfoFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;

    public EventInfoFragmentArgs(ComponentDomainModel component) {
        this.component = component;
    }

    public static final EventInfoFragmentArgs fromBundle(Bundle bundle) {
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", EventInfoFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This check inspects the class itself, not the value, so it gives the same result on
        // every call.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so the cast is what turns the stored value back into a
        // ComponentDomainModel.
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        return new EventInfoFragmentArgs(component);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventInfoFragmentArgs)) {
            return false;
        }
        // areEqual is null-safe and falls back to the component's own equals.
        return Intrinsics.areEqual(this.component, ((EventInfoFragmentArgs) obj).component);
    }

    @Override
    public final int hashCode() {
        // The public constructor does not check for null, so this requires a component that is not
        // null, as fromBundle guarantees.
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("EventInfoFragmentArgs(component="), this.component, ')');
    }
}
