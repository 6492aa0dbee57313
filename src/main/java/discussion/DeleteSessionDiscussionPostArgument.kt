package discussion

/** The session discussion post to delete. */
data class DeleteSessionDiscussionPostArgument(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
    @JvmField val postId: Int,
)
