/*
 * Converts an event check-in insert model to an event ticket domain model by passing it and the
 * held storage to a static CheckInStorage helper.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.EventCheckInInsertModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel

internal class EventTicketInsertModelMapping(private val storage: CheckInStorage) : (EventCheckInInsertModel) -> CheckInEventTicketDomainModel {
    override fun invoke(model: EventCheckInInsertModel): CheckInEventTicketDomainModel {
        return CheckInStorage.toEventTicketDomainModel(storage, model)
    }
}
