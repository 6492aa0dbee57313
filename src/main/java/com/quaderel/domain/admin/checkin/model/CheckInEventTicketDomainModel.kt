package com.quaderel.domain.admin.checkin.model

import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/**
 * Like the agenda ticket, but with eventTicketName and addons (id and name of each add-on).
 */
data class CheckInEventTicketDomainModel(
    val id: Int,
    val uuid: String,
    val eventTicketName: String,
    val badgeData: TicketBadgeDataDomainModel?,
    val addons: List<EventAddonDomainModel>,
    val checkedIn: Boolean,
    val user: UserDomainModel?
) : Serializable
