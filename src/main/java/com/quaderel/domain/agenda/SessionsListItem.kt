package com.quaderel.domain.agenda

import agendasession.AgendaSessionDomainModel

/**
 * A row of an agenda session list (SessionsRecyclerAdapter): [type] 0 a section header, 1 a
 * session, 2 a session nested in another.
 */
sealed class SessionsListItem(@JvmField val type: Int) {

    /** A header, e.g. the start time of the sessions below it. */
    data class SectionItem(@JvmField val section: String) : SessionsListItem(0)

    data class SessionItem(@JvmField val session: AgendaSessionDomainModel) : SessionsListItem(1)

    data class NestedSessionItem(@JvmField val session: AgendaSessionDomainModel) : SessionsListItem(2)
}
