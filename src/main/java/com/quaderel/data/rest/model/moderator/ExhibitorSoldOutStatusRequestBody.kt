package com.quaderel.data.rest.model.moderator

import com.google.gson.annotations.SerializedName

/**
 * Body setting whether an exhibitor is sold out.
 */
data class ExhibitorSoldOutStatusRequestBody(
    @SerializedName("sold_out")
    val soldOut: Boolean?,
)
