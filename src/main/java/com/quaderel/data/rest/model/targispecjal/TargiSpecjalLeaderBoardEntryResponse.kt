package com.quaderel.data.rest.model.targispecjal

import com.google.gson.annotations.SerializedName

/**
 * One row of the leaderboard: a group, its company, its total and its place; isMine marks the
 * user's own group.
 */
data class TargiSpecjalLeaderBoardEntryResponse(
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("company")
    val company: String,
    @SerializedName("is_mine")
    val isMine: Boolean,
    @SerializedName("place")
    val place: Int,
)
