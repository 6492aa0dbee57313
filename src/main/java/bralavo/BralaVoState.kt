package bralavo

import feedwalldomain.BralaVoThreadModel

/** What the feed wall screen (BralaVoFragment) is told besides its threads. */
sealed class BralaVoState

/** A load of the wall failed (ViewModelCallback type 1 posts it on every error). */
object BralaVoErrorState : BralaVoState()

/** A swipe refresh failed: the spinner stops. */
object BralaVoRefreshErrorState : BralaVoState()

/** A swipe refresh succeeded: the spinner stops. */
object BralaVoRefreshedState : BralaVoState()

/** The wall has no thread yet: the empty placeholder shows. */
object BralaVoEmptyState : BralaVoState()

/** The options of the user's own thread (edit, delete) are to be shown. */
data class BralaVoThreadOptionsState(val thread: BralaVoThreadModel) : BralaVoState()

/** The user's thread is deleted. */
object BralaVoThreadDeletedState : BralaVoState()
