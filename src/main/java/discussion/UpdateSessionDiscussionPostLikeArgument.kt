package discussion

/** Like ([isLiked] true) or unlike a session discussion question. */
data class UpdateSessionDiscussionPostLikeArgument(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
    @JvmField val postId: Int,
    @JvmField val isLiked: Boolean,
)
