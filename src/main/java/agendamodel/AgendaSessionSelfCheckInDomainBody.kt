package agendamodel

/** A scanned session self check-in QR code: the event, the agenda component and the session's hash. */
data class AgendaSessionSelfCheckInDomainBody(
    @JvmField val eventId: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val token: String,
)
