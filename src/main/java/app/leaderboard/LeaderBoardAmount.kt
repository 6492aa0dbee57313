package app.leaderboard

/** The partial update of a leaderboard row whose amount changed (ItemDiffCallback type 27). */
data class LeaderBoardAmount(@JvmField val amount: Double)
