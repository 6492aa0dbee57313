package taxi

import java.io.Serializable

/** A taxi order as the order screen gathers it and the summary screen sends it. */
data class TaxiOrderParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val startPointAddress: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val destinationId: Int,
    @JvmField val phoneNumber: String,
) : Serializable
