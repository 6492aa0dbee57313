package com.quaderel.data.storage.checkin

import app.checkin4.AgendaCheckInInsertModel
import app.checkin4.EventCheckInInsertModel

/**
 * The check-in writes of app.checkin3.DispatchRunnable (kinds 4 and 5, same numbers), kept apart
 * so the check-in storage does not need the rest of that class: users first, then the tickets.
 * Tickets are upserted (a stored ticket takes the server's state, e.g. checkedIn); users are
 * inserted unless stored already, so their tickets in the other list stay (a replaced user row
 * would cascade-delete them).
 */
class CheckInInsertRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            4 -> { // store users and event tickets
                val checkInStorage = first as CheckInStorage
                val checkInUserList = second as EventCheckInInsertModel
                checkInStorage.userDao.insertAll(checkInUserList.users)
                checkInStorage.eventTicketDao.upsertAll(checkInUserList.eventTickets)
            }
            else -> { // 5: store users and agenda tickets
                val checkInStorage = first as CheckInStorage
                val checkInUserList = second as AgendaCheckInInsertModel
                checkInStorage.userDao.insertAll(checkInUserList.users)
                checkInStorage.agendaTicketDao.upsertAll(checkInUserList.agendaTickets)
            }
        }
    }
}
