package com.quaderel.domain.taxi.model

import java.io.Serializable

/**
 * A taxi order of the user: bookedAt is the order's creation date as the server sends it (ISO
 * 8601 text), startPoint the pick-up address.
 */
data class TaxiOrderDomainModel(
    @JvmField val id: Int,
    @JvmField val bookedAt: String,
    @JvmField val startPoint: String,
    @JvmField val destination: TaxiDestinationDomainModel,
    @JvmField val cancelled: Boolean,
) : Serializable
