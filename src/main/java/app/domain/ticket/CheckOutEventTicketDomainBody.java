package app.domain.ticket;

public final class CheckOutEventTicketDomainBody {

    public final int eventId;
    public final String eventTicketUUID;

    public CheckOutEventTicketDomainBody(int eventId, String eventTicketUUID) {
        aq.a_2.f(eventTicketUUID, "eventTicketUUID");
        this.eventId = eventId;
        this.eventTicketUUID = eventTicketUUID;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckOutEventTicketDomainBody)) {
            return false;
        }
        CheckOutEventTicketDomainBody checkOutEventTicketDomainBody = (CheckOutEventTicketDomainBody) obj;
        return this.eventId == checkOutEventTicketDomainBody.eventId && aq.a_2.a(this.eventTicketUUID, checkOutEventTicketDomainBody.eventTicketUUID);
    }

    public int hashCode() {
        // The hash is eventId times 31 plus the UUID hash, so eventId 2 contributes 62. A null
        // UUID would throw here.
        return this.eventTicketUUID.hashCode() + (this.eventId * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CheckOutEventTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", eventTicketUUID=");
        return com.obvovan.ptouch.sdk.a_2.g(builder, this.eventTicketUUID, ')');
    }
}
