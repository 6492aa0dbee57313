package app.domain.ticket;

import java.util.List;

public final class SearchWithoutPagingDomainBody extends SearchDomainBody {

    /**
     * Paging uses the base defaults: page size 60 and page number 1.
     */
    public SearchWithoutPagingDomainBody(int eventId, String searchQuery, List searchFilters) {
        super(eventId, searchQuery, searchFilters);
        aq.a_2.f(searchQuery, "searchQuery");
        aq.a_2.f(searchFilters, "searchFilters");
    }
}
