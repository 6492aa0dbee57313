/*
 * Serializable check-in record for an agenda ticket: ids, ticket name and check-in flag, plus
 * badge data and user, which are both nullable.
 */
package com.quaderel.domain.admin.checkin.model

import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

data class CheckInAgendaTicketDomainModel(
    val id: Int,
    val uuid: String,
    val ticketName: String,
    val badgeData: TicketBadgeDataDomainModel?,
    val checkedIn: Boolean,
    val user: UserDomainModel?
) : Serializable
