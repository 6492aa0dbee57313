package discussion

/** A question to post to a session discussion, anonymously or not. */
data class SendSessionDiscussionPostArgument(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
    @JvmField val message: String,
    @JvmField val isAnonymous: Boolean,
)
