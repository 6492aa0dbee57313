/*
 * Reads the moderator screen's arguments out of a navigation Bundle: a required, non-null
 * component and an optional deep link. It then compares, hashes and prints them by value.
 */
package app.nav.moderator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ModeratorFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    /**
     * fromBundle never passes a null component here, and hashCode relies on component being
     * non-null.
     */
    public ModeratorFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        component = componentDomainModel;
        deepLink = str;
    }

    public static final ModeratorFragmentArgs fromBundle(Bundle bundle) {
        // Two failures are kept apart. A missing component key throws at the end, while a key
        // present with a null value throws the non-null message below.
        if (android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", ModeratorFragmentArgs.class, "component")) {
            // The check is on the ComponentDomainModel class, so it fails the same way for every
            // bundle, before anything is read.
            if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel != null) {
                // An absent deep_link becomes null. A present one is read with getString, which
                // returns null if the stored value is not a String.
                return new ModeratorFragmentArgs(componentDomainModel, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
            }
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeratorFragmentArgs)) {
            return false;
        }
        ModeratorFragmentArgs moderatorFragmentArgs = (ModeratorFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, moderatorFragmentArgs.component) && Intrinsics.areEqual(this.deepLink, moderatorFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // component is hashed without a null check, and a null deepLink adds 0.
        int hashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("ModeratorFragmentArgs(component=").append(this.component).append(", deepLink="), this.deepLink, ')');
    }
}
