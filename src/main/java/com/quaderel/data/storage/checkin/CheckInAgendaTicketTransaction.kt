package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel

/**
 * Writes the agenda ticket insert model inside a single database transaction.
 */
internal class CheckInAgendaTicketTransaction(
    private val storage: CheckInStorage
) : (AgendaCheckInInsertModel) -> Unit {
    override fun invoke(model: AgendaCheckInInsertModel) {
        // Action 5 of the shared runnable stores the agenda ticket insert model
        storage.database.runInTransaction(CheckInInsertRunnable(5, storage, model))
    }
}
