/*
 * Hands a CheckInAgendaTicketResponse to RestModelMapper.toCheckInAgendaTicketWrapper and returns
 * its result unchanged, typed only as Any?.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse

internal class UserForAgendaCheckInMapping : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? =
        RestModelMapper.toCheckInAgendaTicketWrapper(restResponse as CheckInAgendaTicketResponse)
}
