/*
 * Builds the event ticket domain model for a check-out result. It uses the same CheckInStorage
 * helper as the event insert mapping and passes its held storage.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel

internal class CheckOutEventTicketMapping(
    private val storage: CheckInStorage
) : (EventCheckInInsertModel) -> CheckInEventTicketDomainModel {
    override fun invoke(model: EventCheckInInsertModel): CheckInEventTicketDomainModel {
        return CheckInStorage.toEventTicketDomainModel(storage, model)
    }
}
