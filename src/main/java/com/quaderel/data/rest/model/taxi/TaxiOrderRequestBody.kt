package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

/**
 * Body of a new taxi order (OrderTaxiUseCase): where from (the address and the point picked on the
 * map), which destination, and the phone the driver calls.
 */
data class TaxiOrderRequestBody(
    @SerializedName("start_point_address")
    val startPointAddress: String,
    @SerializedName("start_point_lat")
    val startPointLat: Double,
    @SerializedName("start_point_lon")
    val startPointLon: Double,
    @SerializedName("destination_id")
    val destinationId: Int,
    @SerializedName("phone_number")
    val phoneNumber: String,
)
