/*
 * Immutable pair of an event id and a component id. Equality, hash and text form use both fields,
 * so the pair can serve as a value key wherever equals or hashCode is used.
 */
package banners;

public final class LoadBannersDomainBody {

    public final int eventId;
    public final int componentId;

    public LoadBannersDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof LoadBannersDomainBody)) return false;
        LoadBannersDomainBody o = (LoadBannersDomainBody) other;
        if(eventId != o.eventId) return false;
        if(componentId != o.componentId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = eventId;
        // This is the usual 31-multiplier combine: eventId 2 and componentId 5 give 31*2+5 = 67.
        // Swapping the fields gives 31*5+2 = 157, so field order matters.
        result = 31 * result + componentId;
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(new StringBuilder("LoadBannersDomainBody(eventId=").append(eventId)
                .append(", componentId="), componentId, ')');
    }
}
