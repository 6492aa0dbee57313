package ej

/** The session whose rating by the current user is loaded. */
data class BrileTiaRequest(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
)
