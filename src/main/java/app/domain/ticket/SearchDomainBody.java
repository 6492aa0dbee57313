/*
 * Abstract base for ticket searches holding event id, query and filters, with a page size fixed at
 * 60 and a mutable page number starting at 1.
 */
package app.domain.ticket;

import java.util.List;

public abstract class SearchDomainBody {

    public final int eventId;
    public final List searchFilters;
    public final String searchQuery;
    public final int pageSize = 60;
    public int pageNumber = 1;

    public SearchDomainBody(int eventId, String searchQuery, List searchFilters) {
        this.eventId = eventId;
        this.searchQuery = searchQuery;
        this.searchFilters = searchFilters;
    }
}
