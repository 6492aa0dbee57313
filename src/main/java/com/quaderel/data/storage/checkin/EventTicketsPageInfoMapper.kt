/*
 * Copies the current page and the more-pages flag from an event check-in insert model into a
 * PageInfo.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel
import pagination.PageInfo

internal object EventTicketsPageInfoMapper :
    (EventCheckInInsertModel) -> PageInfo {
    override fun invoke(model: EventCheckInInsertModel): PageInfo {
        return PageInfo(model.currentPage, model.isMore)
    }
}
