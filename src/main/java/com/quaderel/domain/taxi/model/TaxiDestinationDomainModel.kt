/*
 * Holds one taxi destination's id, label, address and coordinates as a serializable value.
 */
package com.quaderel.domain.taxi.model

import java.io.Serializable

data class TaxiDestinationDomainModel(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
) : Serializable {

    /**
     * Prints coordinates as lat and lon instead of the property names.
     */
    override fun toString(): String =
        "TaxiDestinationDomainModel(id=$id, name=$name, address=$address, lat=$latitude, lon=$longitude)"

}
