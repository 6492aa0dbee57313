/*
 * Accepts any reservations and returns true without looking at them.
 */
package com.quaderel.data.storage.ticket

import ticketdb.UserTicketReservationsDB

/**
 * see [TicketStorage.loadUserTickets]
 */
internal object TicketStorageLoadUserTickets2
    : (UserTicketReservationsDB) -> Boolean {
    override fun invoke(ticketsDB: UserTicketReservationsDB) = true
}
