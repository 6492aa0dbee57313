/*
 * Immutable wrapper around one integer component id; equality, hash and text form depend only on
 * that id.
 */
package app.domain.requests;

import android.support.v4.media.SharedHelpers;

public final class ComponentIdDomainBody {
    public final int componentId;

    public ComponentIdDomainBody(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComponentIdDomainBody)) {
            return false;
        } else {
            ComponentIdDomainBody that = (ComponentIdDomainBody) other;
            return this.componentId == that.componentId;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, e.g. id 42 hashes to 42; equal ids therefore always give
        // equal hashes.
        return this.componentId;
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendIntAndFinish(new StringBuilder("ComponentIdDomainBody(componentId="), this.componentId, ')');
    }
}
