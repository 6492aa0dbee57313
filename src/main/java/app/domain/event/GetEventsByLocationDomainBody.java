/*
 * Request body for fetching events near a coordinate, with an optional lastEventId; doubles are
 * compared and hashed by their bits.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

public final class GetEventsByLocationDomainBody {

    public final double latitude;
    public final Integer lastEventId;
    public final double longitude;

    /**
     * Arguments arrive as longitude, latitude, lastEventId, not in field declaration order;
     * lastEventId may be null.
     */
    public GetEventsByLocationDomainBody(double longitude, double latitude, Integer lastEventId) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.lastEventId = lastEventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetEventsByLocationDomainBody)) {
            return false;
        }
        GetEventsByLocationDomainBody getEventsByLocationDomainBody = (GetEventsByLocationDomainBody) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches the
        // bit-based hash below.
        return Double.compare(this.longitude, getEventsByLocationDomainBody.longitude) == 0 && Double.compare(this.latitude, getEventsByLocationDomainBody.latitude) == 0 && Intrinsics.areEqual(this.lastEventId, getEventsByLocationDomainBody.lastEventId);
    }

    public int hashCode() {
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Each double's 64 bits are folded to 32 by XOR of the high and low halves; a null
        // lastEventId adds 0.
        return ((((int) (longitudeBits ^ (longitudeBits >>> 32))) * 31) + ((int) ((latitudeBits >>> 32) ^ latitudeBits))) * 31 + (this.lastEventId == null ? 0 : this.lastEventId.hashCode());
    }

    public String toString() {
        return "GetEventsByLocationDomainBody(longitude=" + this.longitude + ", latitude=" + this.latitude + ", lastEventId=" + this.lastEventId + ")";
    }
}
