package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

/**
 * A taxi order of the user: when it was made (an unparsed date string), where from, where to and
 * whether it was canceled.
 */
data class TaxiOrderResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("start_point_address")
    val startPointAddress: String,
    @SerializedName("end_point_address")
    val endPointAddress: TaxiDestinationResponse,
    @SerializedName("canceled")
    val canceled: Boolean,
)
