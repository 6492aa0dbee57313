package transaction

import com.quaderel.data.storage.ticket.TicketStorage
import ticketdb.UserTicketReservationsDB

/**
 * Replaces the stored tickets of the user with the ones the server answered with (run inside one
 * database transaction by [TicketStorage.loadUserTickets]): the answer is the whole list, so the
 * stored event ticket reservations, their add-ons and the agenda session ticket reservations are
 * deleted first, then the new ones inserted (reservations before their add-ons).
 */
class UserTicketsTransaction(
    private val storage: TicketStorage,
    private val reservationsDB: UserTicketReservationsDB,
) : Runnable {

    override fun run() {
        storage.eventAddonDao.deleteAll()
        storage.eventTicketReservationDao.deleteAll()
        storage.agendaSessionTicketReservationDao.deleteAll()
        storage.eventTicketReservationDao.insertAll(reservationsDB.eventTicketsWithAddons.reservations)
        storage.eventAddonDao.insertAll(reservationsDB.eventTicketsWithAddons.addons)
        storage.agendaSessionTicketReservationDao.insertAll(reservationsDB.agendaSessionTickets)
    }
}
