/*
 * Stores a fetched event ticket page inside one database transaction. PageRunnable receives the
 * badge sort body given at construction, the storage and the model.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel
import app.domain.ticket.BadgeSortDomainBody
import paging.PageRunnable

internal class LoadEventTicketsPageTransaction(
    private val storage: CheckInStorage,
    private val page: BadgeSortDomainBody
) : (EventCheckInInsertModel) -> Unit {
    override fun invoke(model: EventCheckInInsertModel) {
        // Mode 1 selects the event ticket page handling
        storage.database.runInTransaction(PageRunnable(page, storage, model, 1))
    }
}
