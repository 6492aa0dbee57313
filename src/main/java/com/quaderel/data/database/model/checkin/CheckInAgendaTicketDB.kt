package com.quaderel.data.database.model.checkin

import app.checkin4.TicketBadgeDataDB

/**
 * badge and userId are nullable, so a ticket can exist with neither set.
 */
data class CheckInAgendaTicketDB(
    val checkInAgendaTicketId : Int,
    val uuid : String,
    val badge : TicketBadgeDataDB?,
    val checkedIn : Boolean,
    val ticketName : String,
    val userId : String?
)
