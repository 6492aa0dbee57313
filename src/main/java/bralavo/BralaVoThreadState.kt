package bralavo

import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoThreadModel

/** What the thread screen (BralaVoThreadFragment) and the post screen (PostBralaVoThreadFragment) are told. */
sealed class BralaVoThreadState

/** The typed comment or thread text is empty: nothing was sent. */
object BralaVoEmptyMessageState : BralaVoThreadState()

/** The comment is posted and the comments are read again. */
object BralaVoCommentPostedState : BralaVoThreadState()

/** The comment is deleted. */
object BralaVoCommentDeletedState : BralaVoThreadState()

/** The thread is posted (post screen) or edited (post screen in edit mode): the screen closes. */
object BralaVoThreadSavedState : BralaVoThreadState()

/** The thread is deleted, or no longer stored: the screen closes. */
object BralaVoThreadGoneState : BralaVoThreadState()

/** The options of the user's own thread are to be shown (setupThreadOptionPopup). */
data class BralaVoThreadPopupState(val thread: BralaVoThreadModel) : BralaVoThreadState()

/** The options of the user's own comment (delete) are to be shown. */
data class BralaVoCommentPopupState(val comment: BralaVoLastCommentModel) : BralaVoThreadState()
