/*
 * Maps category count rows one to one into VenuesCategoryWithCount values. Each category is
 * rebuilt as a VenuesCategoryDomainModel from its id, componentId, name and order, and the count
 * is carried over unchanged. Input order is kept, and an empty list gives an empty list.
 */
package com.quaderel.data.storage.venues

import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import venuesdb.VenuesCategoryCountRow
import venuescategories.VenuesCategoryWithCount

internal class VenuesCategoriesWithCountMapper : Function1<List<VenuesCategoryCountRow>, List<VenuesCategoryWithCount>> {
    override fun invoke(p1: List<VenuesCategoryCountRow>): List<VenuesCategoryWithCount> = p1.map {
        VenuesCategoryWithCount(
            category = VenuesCategoryDomainModel(
                id = it.category.id,
                componentId = it.category.componentId,
                name = it.category.name,
                order = it.category.order
            ),
            count = it.count
        )
    }
}
