/*
 * Reads the three required navigation arguments for a category screen out of a Bundle and holds
 * them as a value object. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException rather than falling back to a default, so callers must put all three
 * keys. Equality, hash and text cover all three fields.
 */
package app.galritec;

import android.support.v4.media.SharedHelpers;

import android.os.Bundle;
import android.os.Parcelable;


import androidx.navigation.NavArgs;


import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecCategoryFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final int jalveTecCategoryId;
    public final String jalveTecCategoryName;

    public JalveTecCategoryFragmentArgs(ComponentDomainModel component, int jalveTecCategoryId,
            String jalveTecCategoryName) {
        this.component = component;
        this.jalveTecCategoryId = jalveTecCategoryId;
        this.jalveTecCategoryName = jalveTecCategoryName;
    }

    public static final JalveTecCategoryFragmentArgs fromBundle(Bundle bundle) {
        // A missing component key fails before any value is read; checkBundleHasKey also receives
        // this class and the key name.
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", JalveTecCategoryFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This checks the class itself, not the stored value, so it gives the same answer on every
        // call. It fails only if ComponentDomainModel is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns Object, so a value of another type under this key throws
        // ClassCastException here.
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // The key names differ from the field names: audio_visuals_category_id fills
        // jalveTecCategoryId.
        if (!bundle.containsKey("audio_visuals_category_id")) {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_id\" is missing and does not have an android:defaultValue");
        }
        // The containsKey check is needed because getInt returns 0 for an absent key, which would
        // pass as a real id.
        int jalveTecCategoryId = bundle.getInt("audio_visuals_category_id");
        if (!bundle.containsKey("audio_visuals_category_name")) {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_name\" is missing and does not have an android:defaultValue");
        }
        String jalveTecCategoryName = bundle.getString("audio_visuals_category_name");
        // A present key can still hold null, so the name is checked again after reading.
        if (jalveTecCategoryName == null) {
            throw new IllegalArgumentException("Argument \"audio_visuals_category_name\" is marked as non-null but was passed a null value.");
        }
        return new JalveTecCategoryFragmentArgs(component, jalveTecCategoryId, jalveTecCategoryName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JalveTecCategoryFragmentArgs)) {
            return false;
        }
        JalveTecCategoryFragmentArgs other = (JalveTecCategoryFragmentArgs) o;
        if (!Intrinsics.areEqual(component, other.component)) {
            return false;
        }
        if (jalveTecCategoryId != other.jalveTecCategoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(jalveTecCategoryName, other.jalveTecCategoryName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as a base-31 polynomial. For component hash 2, id 5 and name hash 10:
        // (2*31+5)*31 = 2077, and adding 10 gives 2087. Overflow wraps silently.
        int result = (component.hashCode() * 31 + jalveTecCategoryId) * 31;
        return jalveTecCategoryName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("JalveTecCategoryFragmentArgs(component=").append(component)
                .append(", jalveTecCategoryId=").append(jalveTecCategoryId).append(", jalveTecCategoryName="),
                jalveTecCategoryName, ')');
    }
}
