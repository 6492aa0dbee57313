/*
 * Ticket search across a whole event that adds only non-null checks on the query and filters to
 * the base fields.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchWithoutPagingDomainBody extends SearchDomainBody {

    public SearchWithoutPagingDomainBody(int eventId, String searchQuery, List searchFilters) {
        super(eventId, searchQuery, searchFilters);
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchFilters, "searchFilters");
    }
}
