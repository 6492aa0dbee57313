package treasurehunt

/** The outcome of a leaderboard refresh of the treasure hunt (TreasureHuntFragment's swipe). */
sealed class TreasureHuntRefreshState

object TreasureHuntRefreshSucceeded : TreasureHuntRefreshState()

object TreasureHuntRefreshFailed : TreasureHuntRefreshState()

/** The hunt is opened the first time: its onboarding dialog shows. */
object TreasureHuntShowOnboarding : TreasureHuntRefreshState()
