/*
 * Immutable pair of an event id and a display-every-X-times count, compared and hashed on both
 * fields. The code puts no range on the count: zero or negative values are stored as given.
 */
package banners;

public final class ShouldShowBannerDomainBody {

    public final int eventId;
    public final int displayEveryXTimes;

    public ShouldShowBannerDomainBody(int eventId, int displayEveryXTimes) {
        this.eventId = eventId;
        this.displayEveryXTimes = displayEveryXTimes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof ShouldShowBannerDomainBody)) return false;
        ShouldShowBannerDomainBody o = (ShouldShowBannerDomainBody) other;
        if(eventId != o.eventId) return false;
        if(displayEveryXTimes != o.displayEveryXTimes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = eventId;
        // For example, eventId 3 and displayEveryXTimes 4 give 31*3+4 = 97. Large values overflow
        // and wrap silently, which hashCode permits.
        result = 31 * result + displayEveryXTimes;
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(new StringBuilder("ShouldShowBannerDomainBody(eventId=").append(eventId)
                .append(", displayEveryXTimes="), displayEveryXTimes, ')');
    }
}
