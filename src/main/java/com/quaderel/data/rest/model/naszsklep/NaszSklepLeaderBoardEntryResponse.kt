package com.quaderel.data.rest.model.naszsklep

import com.google.gson.annotations.SerializedName

/**
 * One row of the shop leaderboard; rows are sorted by totalAmount, highest first.
 */
data class NaszSklepLeaderBoardEntryResponse(
    @SerializedName("total_amount")
    val totalAmount: Int,
)
