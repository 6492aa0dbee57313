/*
 * Request value carrying a non-null list of components. Equality and hashing follow List
 * semantics, so two bodies are equal when their lists hold equal elements in the same order.
 */
package app.domain.requests;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.List;


public final class LoadEventComponentsDomainBody {
    public final List components;

    public LoadEventComponentsDomainBody(List components) {
        Intrinsics.checkNotNullParameter(components, "components");
        // The list reference is stored without copying, so later changes to the caller's list
        // change this body's equality and hash.
        this.components = components;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadEventComponentsDomainBody)) {
            return false;
        } else {
            LoadEventComponentsDomainBody that = (LoadEventComponentsDomainBody) other;
            return Intrinsics.areEqual(this.components, that.components);
        }
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("LoadEventComponentsDomainBody(components="), this.components, ')');
    }
}
