/*
 * Paging request for an event's badges with a fixed page size of 40, sorted by badge_name
 * ascending; it compares by identity.
 */
package app.domain.ticket;

public final class BadgeSortDomainBody {

    public final int eventId;
    public final int limit;
    public final int page;
    public final String sortDirection;
    public final String sortField;

    public BadgeSortDomainBody(int eventId, int page) {
        this.eventId = eventId;
        this.limit = 40;
        this.page = page;
        this.sortField = "badge_name";
        this.sortDirection = "asc";
    }
}
