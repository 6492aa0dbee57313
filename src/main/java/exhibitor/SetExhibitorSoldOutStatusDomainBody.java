/*
 * Immutable request value made of an event id, an exhibitor id and a sold-out flag, compared and
 * hashed on all three. Because the flag is a boxed Boolean, null is a third state distinct from
 * true and false.
 */
package exhibitor;

import kotlin.jvm.internal.Intrinsics;

public final class SetExhibitorSoldOutStatusDomainBody {

    public final int eventId;
    public final int exhibitorId;
    public final Boolean soldOutStatus;

    public SetExhibitorSoldOutStatusDomainBody(int eventId, int exhibitorId, Boolean soldOutStatus) {
        this.eventId = eventId;
        this.exhibitorId = exhibitorId;
        this.soldOutStatus = soldOutStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof SetExhibitorSoldOutStatusDomainBody)) return false;
        SetExhibitorSoldOutStatusDomainBody o = (SetExhibitorSoldOutStatusDomainBody) other;
        if(eventId != o.eventId) return false;
        if(exhibitorId != o.exhibitorId) return false;
        if(!Intrinsics.areEqual(soldOutStatus, o.soldOutStatus)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = eventId;
        result = 31 * result + exhibitorId;
        Boolean status = soldOutStatus;
        // A null flag adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false. For
        // example, event 1, exhibitor 2 and true give (31*1+2)*31+1231 = 1023+1231 = 2254.
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SetExhibitorSoldOutStatusDomainBody(eventId=" + eventId + ", exhibitorId=" + exhibitorId + ", soldOutStatus=" + soldOutStatus + ')';
    }
}
