/*
 * Stores a fetched agenda ticket page inside one database transaction by handing PageRunnable the
 * page body, the storage and the model.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel
import checkinbody.AgendaTicketsPageDomainBody
import paging.PageRunnable

/**
 * The page body is fixed at construction, so each instance serves one page request.
 */
internal class LoadAgendaTicketsPageTransaction(
    private val storage: CheckInStorage,
    private val page: AgendaTicketsPageDomainBody
) : (AgendaCheckInInsertModel) -> Unit {
    override fun invoke(model: AgendaCheckInInsertModel) {
        // Mode 0 selects the agenda ticket page handling
        storage.database.runInTransaction(PageRunnable(page, storage, model, 0))
    }
}
