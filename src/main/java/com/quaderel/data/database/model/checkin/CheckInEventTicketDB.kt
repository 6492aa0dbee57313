package com.quaderel.data.database.model.checkin

import app.checkin4.TicketBadgeDataDB

/**
 * Like the agenda ticket, but it also carries add-on names, which may be an empty list.
 */
data class CheckInEventTicketDB(
    @JvmField val checkInEventTicketId : Int,
    @JvmField val uuid : String,
    @JvmField val badge : TicketBadgeDataDB?,
    @JvmField val checkedIn : Boolean,
    @JvmField val eventTicketName : String,
    @JvmField val eventTicketAddons: List<String>,
    @JvmField val userId : String?
)
