/*
 * Navigation arguments for the treasure hunt screen: a required, non-null component and an
 * optional deep link. fromBundle checks the key first, then that the type can live in a Bundle,
 * then the value, and throws on the first failure. It reads the deep link only if that key is
 * present. Equality compares both fields and allows nulls.
 */
package app.treasurehunt.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import java.util.Objects;

public final class TreasureHuntFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final String deepLink;

    public TreasureHuntFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final TreasureHuntFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading, so the bundle can rebuild
        // ComponentDomainModel from this app's classes.
        bundle.setClassLoader(TreasureHuntFragmentArgs.class.getClassLoader());
        ComponentDomainModel component;
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This checks the class, not the value, so it passes or fails the same way for every
        // bundle.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of another type throws ClassCastException here.
        component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        String deepLink;
        if (!bundle.containsKey("deep_link")) {
            deepLink = null;
        } else {
            // getString returns null when the value under the key is not a String.
            deepLink = bundle.getString("deep_link");
        }
        return new TreasureHuntFragmentArgs(component, deepLink);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreasureHuntFragmentArgs)) {
            return false;
        }

        TreasureHuntFragmentArgs that = (TreasureHuntFragmentArgs) other;

        if (!Objects.equals(component, that.component)) return false;
        return Objects.equals(deepLink, that.deepLink);
    }

    @Override
    public int hashCode() {
        // The hash depends on field order, and a null deep link contributes 0.
        int result = component.hashCode();
        result = 31 * result + (deepLink == null ? 0 : deepLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TreasureHuntFragmentArgs(component=" + component + ", deepLink=" + deepLink + ')';
    }
}
