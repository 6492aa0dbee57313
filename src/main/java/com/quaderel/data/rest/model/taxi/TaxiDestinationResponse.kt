package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

/**
 * A place a taxi can be ordered to.
 */
data class TaxiDestinationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
)
