package com.quaderel.data.rest.model.naszsklep

import com.google.gson.annotations.SerializedName

/**
 * One row of the shop leaderboard (the signed-in user's sales in the component): how many were
 * sold, by whom (user and company) and the total amount; rows are sorted by totalAmount, highest
 * first.
 */
data class NaszSklepLeaderBoardEntryResponse(
    @SerializedName("sold")
    val sold: Int,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("total_amount")
    val totalAmount: Int,
)
