package com.quaderel.data.rest

import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import gh.VenuesCategoriesWithVenuesDB
import og.ComponentIcon

internal class RestApiManagerGetVenues1 :
    Function1<List<VenuesCategoryResponse>, VenuesCategoriesWithVenuesDB> {

    override fun invoke(response: List<VenuesCategoryResponse>): VenuesCategoriesWithVenuesDB {
        val venuesCategories = mutableListOf<VenuesCategoryDB>()
        val venues = mutableListOf<VenueDB>()

        // Categories keep response order, and venues are appended grouped by category in that same
        // order.
        response.forEach { category ->
            VenuesCategoryDB(
                category.id,
                category.componentId,
                category.name,
                category.order
            ).apply {
                venuesCategories.add(this)
            }

            category.venues.map {
                // A missing pin or icon colour becomes "#ef0309", a missing background becomes
                // "#ffffff", and a missing icon becomes uuid 1 with an empty url.
                VenueDB(
                    it.id,
                    it.venueCategoryId,
                    it.name,
                    it.websiteUrl,
                    it.address,
                    it.latitude,
                    it.longitude,
                    it.description,
                    RestModelMapper.toAttachmentDB(it.headerImage),
                    it.pinHex ?: "#ef0309",
                    it.iconHex ?: "#ef0309",
                    ComponentIcon(it.icon?.uuid ?: 1, it.icon?.url ?: ""),
                    it.iconBackgroundHex ?: "#ffffff",
                    it.deepLink
                )
            }.also {
                venues.addAll(it)
            }
        }

        // Venues link to categories through their own venueCategoryId, not the enclosing
        // category's id.
        return VenuesCategoriesWithVenuesDB(venuesCategories, venues)
    }
}
