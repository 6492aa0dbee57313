/*
 * Request for one page of session tickets: the caller picks the event, component, session and
 * page, and the constructor fixes the page size and sort.
 */
package checkinbody;

/**
 * One page of the agenda session ticket reservations for check-in, sorted like BadgeSortDomainBody.
 */
public final class AgendaTicketsPageDomainBody {
    public final int eventId;
    public final int componentId;
    public final int agendaSessionId;
    public final int limit;
    public final int page;
    public final String sortDirection;
    public final String sortField;

    public AgendaTicketsPageDomainBody(int eventId, int componentId, int agendaSessionId, int page) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.agendaSessionId = agendaSessionId;
        // Every body asks for 40 tickets a page, and the caller cannot change that.
        this.limit = 40;
        this.page = page;
        // Sorting by badge_name ascending on every page keeps consecutive pages in one order.
        this.sortField = "badge_name";
        this.sortDirection = "asc";
    }
}
