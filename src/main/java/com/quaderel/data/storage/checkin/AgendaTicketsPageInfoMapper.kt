/*
 * Copies the current page and the more-pages flag from an agenda check-in insert model into a
 * PageInfo.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel
import pagination.PageInfo

internal object AgendaTicketsPageInfoMapper :
    (AgendaCheckInInsertModel) -> PageInfo {
    override fun invoke(model: AgendaCheckInInsertModel): PageInfo {
        return PageInfo(model.currentPage, model.isMore)
    }
}
