/*
 * Immutable record of one agenda ticket for check-in; only badge and userId may be null.
 */
package com.quaderel.data.database.model.checkin

import app.checkin4.TicketBadgeDataDB

data class CheckInAgendaTicketDB(
    @JvmField val checkInAgendaTicketId : Int,
    @JvmField val uuid : String,
    @JvmField val badge : TicketBadgeDataDB?,
    @JvmField val checkedIn : Boolean,
    @JvmField val ticketName : String,
    @JvmField val userId : String?
)
