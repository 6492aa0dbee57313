/*
 * Turns an agenda check-in insert model into an agenda ticket domain model by passing it and the
 * held storage to a static CheckInStorage helper.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal class AgendaTicketInsertModelMapping(private val storage: CheckInStorage) :
    (AgendaCheckInInsertModel) -> CheckInAgendaTicketDomainModel {
    override fun invoke(model: AgendaCheckInInsertModel): CheckInAgendaTicketDomainModel {
        return CheckInStorage.toAgendaTicketDomainModel(storage, model)
    }
}
