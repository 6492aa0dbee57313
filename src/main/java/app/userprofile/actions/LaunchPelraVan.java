/*
 * User-profile action carrying a non-null list of components, compared and hashed by that list's
 * contents.
 */
package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LaunchPelraVan extends UserProfileAction {
    public final List components;

    public LaunchPelraVan(List components) {
        Intrinsics.checkNotNullParameter(components, "components");
        this.components = components;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchPelraVan)) {
            return false;
        }
        // List equality compares elements in order, so the same components in a different order
        // make a different action.
        return Intrinsics.areEqual(this.components, ((LaunchPelraVan) other).components);
    }

    public int hashCode() {
        // Agrees with the list-based equals, since equal lists give equal hashes.
        return this.components.hashCode();
    }

    public String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("LaunchPelraVan(components="), this.components, ')');
    }
}
