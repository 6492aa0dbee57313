/*
 * Describes an event ticket reservation with its event display data, optional badge data and
 * add-ons, while check-ins default to an empty list.
 */
package com.quaderel.domain.tickets.model

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

data class EventTicketReservationDomainModel(
    val id: Int,
    val reservationToken: String,
    val ticketName: String,
    val eventDisplayData: EventDisplayDataDomainModel,
    val badgeData: TicketBadgeDataDomainModel?,
    val addons: List<EventAddonDomainModel>,
    val checkIns: List<Any> = listOf()
) : Serializable {

    /**
     * Output follows the data-class default layout; badgeData prints through its own toString, so
     * a badge shows as name and organization text.
     */
    override fun toString(): String {
        return "EventTicketReservationDomainModel(id=$id," +
            " reservationToken=$reservationToken," +
            " ticketName=$ticketName," +
            " eventDisplayData=$eventDisplayData," +
            " badgeData=$badgeData," +
            " addons=$addons," +
            " checkIns=$checkIns)"
    }

}
