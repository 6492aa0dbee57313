package agendafilters

/** A group of agenda filter options (e.g. the tracks); [id] keys its stored choices. */
data class AgendaFilterGroup(
    @JvmField val id: Int,
    @JvmField val options: List<AgendaFilterOption>,
)
