/*
 * Request value wrapping a single non-null ComponentDomainModel. Equality, hashing and the text
 * form all delegate to that component, so two bodies are equal exactly when their components are
 * equal.
 */
package app.domain.requests;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;



public final class CheckIfComponentDataIsLoadedDomainBody {
    public final ComponentDomainModel component;

    public CheckIfComponentDataIsLoadedDomainBody(ComponentDomainModel component) {
        // A null component is rejected here, which is why hashCode can call component.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckIfComponentDataIsLoadedDomainBody)) {
            return false;
        } else {
            CheckIfComponentDataIsLoadedDomainBody that = (CheckIfComponentDataIsLoadedDomainBody) other;
            return Intrinsics.areEqual(this.component, that.component);
        }
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("CheckIfComponentDataIsLoadedDomainBody(component="), this.component, ')');
    }
}
