package discussion

/** The session whose discussion questions to load. */
data class SessionDiscussionPostsArgument(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
)
