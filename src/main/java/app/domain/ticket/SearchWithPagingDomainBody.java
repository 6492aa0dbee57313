package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchWithPagingDomainBody extends SearchDomainBody {

    /**
     * These are separate from the inherited pageNumber and pageSize fields, which keep their own
     * values.
     */
    public final int pageNumber2;
    public final int pageSize2;

    public SearchWithPagingDomainBody(int eventId, String searchQuery, int pageNumber2, int pageSize2, List searchFilters) {
        super(eventId, searchQuery, searchFilters);
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchFilters, "searchFilters");
        this.pageNumber2 = pageNumber2;
        this.pageSize2 = pageSize2;
    }
}
