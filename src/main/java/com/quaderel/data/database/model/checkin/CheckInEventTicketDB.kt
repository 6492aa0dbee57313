package com.quaderel.data.database.model.checkin

import app.checkin4.TicketBadgeDataDB

/**
 * Like the agenda ticket, but it also carries add-on names, which may be an empty list.
 */
data class CheckInEventTicketDB(
    val checkInEventTicketId : Int,
    val uuid : String,
    val badge : TicketBadgeDataDB?,
    val checkedIn : Boolean,
    val eventTicketName : String,
    val eventTicketAddons: List<String>,
    val userId : String?
)
