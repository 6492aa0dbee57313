/*
 * Ticket search narrowed to one agenda component and session, adding those two ids to the base
 * search fields.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchWithPagingDomainBody extends SearchDomainBody {

    /** The agenda component and session whose ticket reservations are searched. */
    public final int componentId;
    public final int agendaSessionId;

    public SearchWithPagingDomainBody(int eventId, String searchQuery, int componentId, int agendaSessionId, List searchFilters) {
        super(eventId, searchQuery, searchFilters);
        // These checks run after super() has stored the values, but a null still throws before the
        // object is returned.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchFilters, "searchFilters");
        this.componentId = componentId;
        this.agendaSessionId = agendaSessionId;
    }
}
