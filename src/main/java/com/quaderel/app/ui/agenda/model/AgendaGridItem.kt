package com.quaderel.app.ui.agenda.model

import agendasession.AgendaSessionDomainModel

/**
 * A cell of an agenda grid column: a session, or (session null) an empty space; [sectionHours] is
 * its height in hours.
 */
data class AgendaGridItem(
    @JvmField val session: AgendaSessionDomainModel?,
    @JvmField val sectionHours: Double,
)

/** A column of the agenda grid: the sessions of one place ([title]) from the grid's first hour on. */
data class AgendaGridColumn(
    @JvmField val title: String,
    @JvmField val items: List<AgendaGridItem>,
)
