package com.quaderel.domain.naszsklep.model

import java.io.Serializable

/**
 * One row of a shop (Livio) leaderboard: what was sold, by whom and for how much. The signed-in
 * user's result has the same shape (the number of rows, the user, the summed amount).
 */
data class NaszSklepLeaderBoardEntryDomainModel(
    @JvmField val sold: Int,
    @JvmField val userId: String,
    @JvmField val companyName: String,
    @JvmField val amount: Double,
) : Serializable
