package feedwallrecycler

import feedwalldomain.BralaVoLastCommentModel

/**
 * A change of a feed-wall thread row (ItemDiffCallback 17 hands a list of them as the payload),
 * applied without binding the whole row again (BralaVoThreadsRecyclerAdapter).
 */
sealed class UpdateBralaVoThreadUIModel

/** The sticky (organisers') state changed: pin and administrator tag. */
data class UpdatePin(val pinned: Boolean) : UpdateBralaVoThreadUIModel()

/** The author's name. */
data class UpdateThreadAuthor(val firstName: String, val lastName: String) : UpdateBralaVoThreadUIModel()

/** The author's position and company. */
data class UpdatePosition(val position: String?, val company: String?) : UpdateBralaVoThreadUIModel()

/** The author's avatar (initials while there is no url). */
data class UpdateAuthorAvatar(val avatarUrl: String?, val firstName: String, val lastName: String) : UpdateBralaVoThreadUIModel()

/** The thread's text. */
data class UpdateThreadContent(val text: String) : UpdateBralaVoThreadUIModel()

/** The likes counter and whether the user likes it. */
data class UpdateLikes(val count: Int, val liked: Boolean) : UpdateBralaVoThreadUIModel()

/** The comments counter. */
data class UpdateCommentsCounter(val count: Int) : UpdateBralaVoThreadUIModel()

/** The last comment appeared or went away (null). */
data class UpdateLastComment(val lastComment: BralaVoLastCommentModel?) : UpdateBralaVoThreadUIModel()

/** The last comment's author name. */
data class UpdateAuthorName(val firstName: String, val lastName: String) : UpdateBralaVoThreadUIModel()

/** The last comment's text. */
data class UpdateLastCommentText(val text: String) : UpdateBralaVoThreadUIModel()

/** The last comment's time. */
data class UpdateLastCommentDate(val timestamp: Long) : UpdateBralaVoThreadUIModel()

/** The last comment author's avatar (initials while there is no url). */
data class UpdateLastCommentAuthor(val avatarUrl: String?, val firstName: String, val lastName: String) : UpdateBralaVoThreadUIModel()
