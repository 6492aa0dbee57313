package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel

/**
 * Writes the event ticket insert model inside a single database transaction.
 */
internal class CheckInEventTicketTransaction(
    private val storage: CheckInStorage
) : (EventCheckInInsertModel) -> Unit {
    override fun invoke(model: EventCheckInInsertModel) {
        // Action 4 of the shared runnable stores the event ticket insert model
        storage.database.runInTransaction(CheckInInsertRunnable(4, storage, model))
    }
}
