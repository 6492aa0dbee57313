package transactions

import callbacks.ResultCallback
import com.quaderel.data.storage.venues.VenuesStorage
import venuesdb.VenuesCategoriesWithVenuesDB

/**
 * Replaces the stored venues of the callback's component by the fetched ones: deletes its
 * categories (their venues go with them, ON DELETE CASCADE), then inserts the new categories and
 * venues. VenuesLoadingAction runs it inside one database transaction.
 */
class LoadVenuesTransaction(
    private val storage: VenuesStorage,
    private val callback: ResultCallback,
    private val venuesCategoriesWithVenuesDB: VenuesCategoriesWithVenuesDB,
) : Runnable {
    override fun run() {
        storage.venuesCategoryDao.deleteByComponentId(callback.componentId)
        storage.venuesCategoryDao.insertAll(venuesCategoriesWithVenuesDB.venuesCategories)
        storage.venuesDao.insertAll(venuesCategoriesWithVenuesDB.venues)
    }
}
