/*
 * Function object that, given categories with their venues, runs a LoadVenuesTransaction through
 * storage.database.runInTransaction. It passes along the storage, the result callback and the
 * received data, and returns nothing itself.
 */
package com.quaderel.data.storage.venues

import venuesdb.VenuesCategoriesWithVenuesDB
import transactions.LoadVenuesTransaction
import callbacks.ResultCallback

internal class VenuesLoadingAction(
    private val storage: VenuesStorage,
    private val callback: ResultCallback
) : Function1<VenuesCategoriesWithVenuesDB, Unit> {
    override fun invoke(venuesCategoriesWithVenuesDB: VenuesCategoriesWithVenuesDB) {
        storage.database.runInTransaction(
            LoadVenuesTransaction(
                storage = storage,
                callback = callback,
                venuesCategoriesWithVenuesDB = venuesCategoriesWithVenuesDB
            )
        )
    }
}
