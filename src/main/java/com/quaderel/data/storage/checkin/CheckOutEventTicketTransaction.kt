/*
 * Persists an event check-out insert model inside one database transaction, using the shared
 * insert runnable's event ticket action.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel

internal class CheckOutEventTicketTransaction(
    private val storage: CheckInStorage
) : (EventCheckInInsertModel) -> Unit {
    override fun invoke(model: EventCheckInInsertModel) {
        // Same stored action as for check-in
        storage.database.runInTransaction(CheckInInsertRunnable(4, storage, model))
    }
}
