/*
 * Builds the agenda ticket domain model for a check-out result. It uses the same CheckInStorage
 * helper as the agenda insert mapping, so both paths produce models the same way.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal class CheckOutAgendaTicketMapping(
    private val storage: CheckInStorage
) : (AgendaCheckInInsertModel) -> CheckInAgendaTicketDomainModel {
    override fun invoke(model: AgendaCheckInInsertModel): CheckInAgendaTicketDomainModel {
        return CheckInStorage.toAgendaTicketDomainModel(storage, model)
    }
}
