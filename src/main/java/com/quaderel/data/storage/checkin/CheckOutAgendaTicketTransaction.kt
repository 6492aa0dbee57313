/*
 * Persists an agenda check-out insert model inside one database transaction, using the shared
 * insert runnable's agenda ticket action.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel

internal class CheckOutAgendaTicketTransaction(
    private val storage: CheckInStorage
) : (AgendaCheckInInsertModel) -> Unit {
    override fun invoke(model: AgendaCheckInInsertModel) {
        // Same stored action as for check-in
        storage.database.runInTransaction(CheckInInsertRunnable(5, storage, model))
    }
}
