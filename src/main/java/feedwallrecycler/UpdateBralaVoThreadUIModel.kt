package feedwallrecycler

import feedwalldomain.BralaVoLastCommentModel

/**
 * The partial updates of a feed-wall thread row (ItemDiffCallback type 17; the comment rows of
 * type 18 use the last-comment ones), as BralaVoThreadsRecyclerAdapter applies them.
 */
sealed class UpdateBralaVoThreadUIModel

/** The thread is (no longer) the event's own pinned post. */
data class UpdatePin(@JvmField val pinned: Boolean) : UpdateBralaVoThreadUIModel()

data class UpdateAuthorAvatar(@JvmField val avatarUrl: String?, @JvmField val firstName: String, @JvmField val lastName: String) : UpdateBralaVoThreadUIModel()

data class UpdateThreadAuthor(@JvmField val firstName: String, @JvmField val lastName: String) : UpdateBralaVoThreadUIModel()

data class UpdatePosition(@JvmField val position: String?, @JvmField val company: String?) : UpdateBralaVoThreadUIModel()

data class UpdateThreadContent(@JvmField val text: String) : UpdateBralaVoThreadUIModel()

data class UpdateLikes(@JvmField val count: Int, @JvmField val liked: Boolean) : UpdateBralaVoThreadUIModel()

data class UpdateCommentsCounter(@JvmField val count: Int) : UpdateBralaVoThreadUIModel()

/** The last comment appeared or went away (null). */
data class UpdateLastComment(@JvmField val lastComment: BralaVoLastCommentModel?) : UpdateBralaVoThreadUIModel()

/** The last comment's author's name. */
data class UpdateAuthorName(@JvmField val firstName: String, @JvmField val lastName: String) : UpdateBralaVoThreadUIModel()

data class UpdateLastCommentText(@JvmField val text: String) : UpdateBralaVoThreadUIModel()

data class UpdateLastCommentDate(@JvmField val timestamp: Long) : UpdateBralaVoThreadUIModel()

data class UpdateLastCommentAuthor(@JvmField val avatarUrl: String?, @JvmField val firstName: String, @JvmField val lastName: String) : UpdateBralaVoThreadUIModel()
