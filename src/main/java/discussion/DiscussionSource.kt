package discussion

/** The agenda session whose discussion a list shows. */
data class DiscussionSource(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
)
