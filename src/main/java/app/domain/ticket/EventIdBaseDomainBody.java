/*
 * Abstract base holding the event id shared by the ticket request bodies that extend it.
 */
package app.domain.ticket;

public abstract class EventIdBaseDomainBody {

    public final int eventId;

    public EventIdBaseDomainBody(int eventId) {
        this.eventId = eventId;
    }
}
