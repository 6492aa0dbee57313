/*
 * Holds the two navigation arguments of the form response screen, a component model and an integer
 * form id, and rebuilds them from a Bundle. fromBundle checks the component before the form id and
 * throws IllegalArgumentException for any required value that is missing or null. equals, hashCode
 * and toString cover both fields.
 */
package forms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FormResponseFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final int formId;

    public FormResponseFragmentArgs(int formId, ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
        this.formId = formId;
    }

    public static final FormResponseFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before anything is read so that the stored component object can be
        // unmarshalled with the app's own classes.
        bundle.setClassLoader(FormResponseFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            // The key is known to be present at this point, so null here means a null value was
            // stored under it.
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("form_id")) {
                // The form id is read only after its key is confirmed, because getInt would
                // quietly return 0 for a missing key.
                return new FormResponseFragmentArgs(bundle.getInt("form_id"), componentDomainModel);
            } else {
                throw new IllegalArgumentException("Required argument \"form_id\" is missing and does not have an android:defaultValue");
            }
        } else {
            // Reached when ComponentDomainModel is neither Parcelable nor Serializable; the check
            // depends only on the class, so in that case every call fails here.
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormResponseFragmentArgs)) {
            return false;
        }
        FormResponseFragmentArgs formResponseFragmentArgs = (FormResponseFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, formResponseFragmentArgs.component) && this.formId == formResponseFragmentArgs.formId;
    }

    @Override
    public final int hashCode() {
        // Dereferences component, so it needs the non-null component that fromBundle ensures; e.g.
        // a component hash h and form id 5 give 31h + 5.
        return (this.component.hashCode() * 31) + this.formId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FormResponseFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", formId=");
        builder.append(this.formId);
        builder.append(')');
        return builder.toString();
    }
}
