/*
 * Immutable value holding one event id. Equality, hashing and the text form all come from that id
 * alone, so two bodies for the same event compare equal and hash alike.
 */
package banners;

public final class GetBannersFromEventDomainBody {

    public final int eventId;

    public GetBannersFromEventDomainBody(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof GetBannersFromEventDomainBody)) return false;
        GetBannersFromEventDomainBody o = (GetBannersFromEventDomainBody) other;
        if(eventId != o.eventId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself; for example, eventId 42 hashes to 42.
        int result = eventId;
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(new StringBuilder("GetBannersFromEventDomainBody(eventId="), eventId, ')');
    }
}
