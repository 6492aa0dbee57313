/*
 * Wraps the storage and the given reservations in a UserTicketsTransaction and hands it to the
 * storage database's runInTransaction; nothing is returned.
 */
package com.quaderel.data.storage.ticket

import ticketdb.UserTicketReservationsDB
import transaction.UserTicketsTransaction

internal class TicketStorageLoadUserTickets1(private val storage: TicketStorage)
    : (UserTicketReservationsDB) -> Unit {
    override fun invoke(ticketsDB: UserTicketReservationsDB) {
        storage.database.runInTransaction(
            UserTicketsTransaction(
                storage = storage,
                reservationsDB = ticketsDB
            )
        )
    }
}
