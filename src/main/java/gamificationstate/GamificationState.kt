package gamificationstate

/** What the gamification screen is told after a scan. */
sealed class GamificationState

/** A new person's code: the friend dialog shows how many were met. */
data class GamificationFriendAdded(val friendsCount: Int) : GamificationState()

/** The code was scanned before. */
object GamificationFriendAlreadyAdded : GamificationState()

/** Nothing readable was scanned. */
object GamificationInvalidCode : GamificationState()
