/*
 * Predicate that accepts every VenuesCategoriesWithVenuesDB value, returning true regardless of
 * input.
 */
package com.quaderel.data.storage.venues

import venuesdb.VenuesCategoriesWithVenuesDB

internal object AlwaysTrue : Function1<VenuesCategoriesWithVenuesDB, Boolean> {
    override fun invoke(p1: VenuesCategoriesWithVenuesDB): Boolean = true
}
