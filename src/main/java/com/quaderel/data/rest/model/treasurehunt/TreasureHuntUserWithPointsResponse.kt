package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * One row of the treasure hunt leaderboard: a user and the points collected.
 */
data class TreasureHuntUserWithPointsResponse(
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("points")
    val points: Int,
)
