/*
 * Wraps one resource domain model as a SearchResult; the result has no state beyond that model,
 * which drives equals, hashCode and toString.
 */
package wd;

import com.quaderel.domain.resources.ResourceDomainModel;

public final class ResourceResult extends SearchResult {
    public final ResourceDomainModel resource;

    @Override
    public final String toString() {
        return "ResourceResult(resource=" + this.resource + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a ResourceResult, null included, is unequal.
        if (!(other instanceof ResourceResult)) {
            return false;
        }
        ResourceResult resourceResult = (ResourceResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resource, resourceResult.resource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.resource.hashCode();
    }

    /**
     * Throws on a null resource, so the non-null field read in hashCode holds for every instance.
     */
    public ResourceResult(ResourceDomainModel resource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "resource");
        this.resource = resource;
    }
}
