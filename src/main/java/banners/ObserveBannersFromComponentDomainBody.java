/*
 * Immutable wrapper for a single component id. Equality and hashing compare only that id, so
 * bodies built for the same component are interchangeable wherever equals or hashCode is used.
 */
package banners;

public final class ObserveBannersFromComponentDomainBody {

    public final int componentId;

    public ObserveBannersFromComponentDomainBody(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof ObserveBannersFromComponentDomainBody)) return false;
        ObserveBannersFromComponentDomainBody o = (ObserveBannersFromComponentDomainBody) other;
        if(componentId != o.componentId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash equals the component id; for example, 7 hashes to 7.
        int result = componentId;
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(new StringBuilder("ObserveBannersFromComponentDomainBody(componentId="),
                componentId, ')');
    }
}
