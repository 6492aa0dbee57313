/*
 * Flattens a list of venue category responses into two lists, one row per category and one per
 * venue, and returns them together. Both are filled in response order during a single pass, using
 * local mutable lists.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import venuesdb.VenuesCategoriesWithVenuesDB
import icon.ComponentIcon

internal class RestApiManagerGetVenues1 :
    Function1<List<VenuesCategoryResponse>, VenuesCategoriesWithVenuesDB> {

    override fun invoke(response: List<VenuesCategoryResponse>): VenuesCategoriesWithVenuesDB {
        val venuesCategories = mutableListOf<VenuesCategoryDB>()
        val venues = mutableListOf<VenueDB>()

        response.forEach { category ->
            VenuesCategoryDB(
                category.id,
                category.componentId,
                category.name,
                category.order
            ).apply {
                venuesCategories.add(this)
            }

            // Venues are appended under each category in order, but each row's category id comes
            // from the venue's own venueCategoryId, not from the enclosing category.
            category.venues.map {
                // Missing colours default to fixed hex strings. A missing website or icon url
                // becomes an empty string, and a missing icon uuid becomes 1.
                VenueDB(
                    id = it.id,
                    venuesCategoryId = it.venueCategoryId,
                    name = it.name,
                    websiteUrl = it.websiteUrl ?: "",
                    address = it.address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    description = it.description,
                    image = RestModelMapper.toAttachmentDB(it.headerImage),
                    pinHex = it.pinHex ?: "#ef0309",
                    iconHex = it.iconHex ?: "#ef0309",
                    icon = ComponentIcon(it.icon?.uuid ?: 1, it.icon?.url ?: ""),
                    iconBackgroundHex = it.iconBackgroundHex ?: "#ffffff",
                    deepLink = it.deepLink
                )
            }.also {
                venues.addAll(it)
            }
        }

        return VenuesCategoriesWithVenuesDB(venuesCategories, venues)
    }
}
