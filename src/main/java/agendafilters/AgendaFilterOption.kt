package agendafilters

/** One option of an agenda filter group and whether the user selected it. */
data class AgendaFilterOption(
    @JvmField val key: String,
    @JvmField val selected: Boolean,
)
