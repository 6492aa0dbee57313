package com.quaderel.data.storage.venues

import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.venues.model.VenueDomainModel

internal class VenuesSearchToDomain : Function1<List<VenueDB>, List<VenueDomainModel>> {
    override fun invoke(venues: List<VenueDB>): List<VenueDomainModel> {
        return BookingReservationMapper.toDomainVenues(venues)
    }
}
