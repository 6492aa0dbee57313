/*
 * Hands a CheckInEventTicketResponse to RestModelMapper.toCheckInEventTicketWrapper. Any other
 * input type makes the cast throw ClassCastException.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse

internal class UserForCheckInByTicketMapping : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? = RestModelMapper
        .toCheckInEventTicketWrapper(restResponse as CheckInEventTicketResponse)
}
