/*
 * Reconciles the locally stored booking reservations of one component with a freshly fetched
 * remote list, then turns the result into reminder work for the caller. Run as a Runnable, it
 * reads the local ids, deletes those missing remotely, saves the remote rows, and then queries the
 * table again by status. Each outcome is appended to the caller-owned reservationReminderUpdates
 * list in this order: cancels for removed reservations, cancels for canceled ones, then updates
 * for accepted ones. Rows are read back through a cursor mapper that rebuilds each reservation
 * with its optional day, filter and place.
 */
package app.booking.sync

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import bookingrequests.BookingSyncBody
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.storage.booking.BookingStorage
import app.ondevice.ServiceMapper
import reminder.ReservationReminderCancel
import reminder.ReservationReminderUpdate

/**
 * reservationReminderUpdates is filled in place, so the caller should read it only after run
 * returns; entries already in it are kept.
 */
class BookingReservationSyncTask(
    private val storage: BookingStorage,
    private val domainBody: BookingSyncBody,
    private val remoteReservations: List<BookingReservationDB>,
    private val reservationReminderUpdates: ArrayList<Any>
): Runnable {

    override fun run() {

        storage.apply {
            val dao = bookingDao
            val db = dao.database

            //GET LOCAL KEYS
            val component_id = domainBody.componentId
            // Only the id column is read here, so the local keys can be compared with the remote
            // ids before anything is written.
            val query1 = "SELECT booking_reservation_id FROM booking_reservations WHERE component_id = ?"
            val statement = RoomSQLiteQuery.acquire(query1, 1)
            statement.bindLong(1, component_id.toLong())
            // Room check against running this blocking query inside a suspending transaction; the
            // same check comes before each later query.
            db.assertNotSuspendingTransaction()

            var localReservationIds: List<Int?>
            // Ids are copied into a list before the cursor is closed, and a null column gives a
            // null entry rather than 0.
            query(db, statement, false, null).also { cursor ->
                try {
                    localReservationIds = buildList {
                        while (cursor.moveToNext()) {
                            add(if (cursor.isNull(0)) null else cursor.getInt(0))
                        }
                    }
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally frees them
                    // even if reading throws.
                    cursor.close()
                    statement.release()
                }
            }
            //REMOVE AND CANCEL REMOVED RESERVATIONS
            val remoteIds = remoteReservations.map { it.id }
            // List subtraction drops every local id that also appears remotely, e.g. local [1, 2,
            // 3] against remote [2, 3, 4] leaves [1]; an empty remote list marks every local id as
            // removed.
            val removedKeys = localReservationIds - remoteIds

            // The ids are compared before either write, and deletion comes before saving, so newly
            // arrived remote rows never end up in removedKeys.
            dao.deleteReservationsByIds(removedKeys)
            dao.saveReservations(remoteReservations)

            //ADD REMOVED RESERVATIONS TO UPDATES AS CANCELS
            reservationReminderUpdates.addAll(removedKeys.map { id -> ReservationReminderCancel(id!!) })

            //ADD CANCELED RESERVATIONS TO UPDATES
            val uri = "booking_reservations WHERE component_id = ? AND status = 'canceled' "
            // Runs after saveReservations, so the status filter sees the merged remote data rather
            // than the old local rows.
            val query = "SELECT * FROM $uri"
            val statementCanceled = RoomSQLiteQuery.acquire(query, 1)
            statementCanceled.bindLong(1, component_id.toLong())
            db.assertNotSuspendingTransaction()
            // The read runs inside a transaction so the cursor sees one consistent state; the
            // returned list becomes resultCanceled.
            val resultCanceled = db.runInTransaction<List<BookingReservationDB>> {
                val cursor = query(db, statementCanceled, false, null)
                try {
                    cursor.getReservations(dao.typeConverters)
                } finally {
                    cursor.close()
                    statementCanceled.release()
                }
            }
            // Reservations deleted above are no longer in the table, so they cannot be queued for
            // cancel a second time here.
            for(dbResult in resultCanceled) {
                reservationReminderUpdates += ReservationReminderCancel(
                    id = dbResult.id
                )
            }

            //ADD ACCEPTED RESERVATIONS TO UPDATES
            val queryAccepted = "SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' "
            val statementAccepted = RoomSQLiteQuery.acquire(queryAccepted, 1)
            statementAccepted.bindLong(1, component_id.toLong())
            db.assertNotSuspendingTransaction()

            // Same read pattern as the canceled query, filtered on 'accepted'; rows with any other
            // status produce no reminder entry.
            val resultAccepted = db.runInTransaction<List<BookingReservationDB>> {
                val cursor = query(db, statementAccepted, false, null)
                try {
                    cursor.getReservations(dao.typeConverters)
                } finally {
                    cursor.close()
                    statementAccepted.release()
                }
            }
            // Accepted rows are converted to domain models before they are queued, while cancels
            // carry only the id.
            for(dbResult in resultAccepted) {
                reservationReminderUpdates += ReservationReminderUpdate(
                    reservation = BookingReservationMapper.toDomainModel(dbResult)
                )
            }

        }

    }
    /**
     * Column indexes are looked up once by name before the loop, and a missing column throws
     * instead of reading the wrong field.
     */
    private fun Cursor.getReservations(statusConverter: ServiceMapper): List<BookingReservationDB> {
        val bookingReservationIdIndex = getColumnIndexOrThrow(this, "booking_reservation_id")
        val componentIdIndex = getColumnIndexOrThrow(this, "component_id")
        val bookingSessionIdIndex = getColumnIndexOrThrow(this, "booking_session_id")
        val statusIndex = getColumnIndexOrThrow(this, "status")
        val timeStartIndex = getColumnIndexOrThrow(this, "time_start")
        val timeEndIndex = getColumnIndexOrThrow(this, "time_end")
        val dayIdIndex = getColumnIndexOrThrow(this, "day_id")
        val dayDateIndex = getColumnIndexOrThrow(this, "day_date")
        val filterIdIndex = getColumnIndexOrThrow(this, "filter_id")
        val filterNameIndex = getColumnIndexOrThrow(this, "filter_name")
        val placeIdIndex = getColumnIndexOrThrow(this, "place_id")
        val placeBuildingNameIndex = getColumnIndexOrThrow(this, "place_buildingName")
        val placeRoomNameIndex = getColumnIndexOrThrow(this, "place_roomName")

        return buildList {
            while(moveToNext()) {

                // status is parsed from its stored text by ServiceMapper; day, filter and place
                // become null only when all of their columns are null, otherwise the nested object
                // is built from whatever those columns hold.
                val dbResult = BookingReservationDB(
                    id = getInt(bookingReservationIdIndex),
                    bookingSessionId = getInt(bookingSessionIdIndex),
                    componentId = getInt(componentIdIndex),
                    status = ServiceMapper.stringToBookingStatus(getString(statusIndex)),
                    timeStart = getLong(timeStartIndex),
                    timeEnd = getLong(timeEndIndex),
                    day = if (isNull(dayIdIndex) && isNull(dayDateIndex))
                        null
                    else
                        BookingDay(
                            id = getInt(dayIdIndex),
                            date = getString(dayDateIndex)
                        ),
                    filter = if (isNull(filterIdIndex) && isNull(filterNameIndex))
                        null
                    else
                        BookingFilter(
                            id = getInt(filterIdIndex),
                            name = getString(filterNameIndex)
                        ),
                    place = if (isNull(placeIdIndex) && isNull(placeBuildingNameIndex) && isNull(placeRoomNameIndex))
                        null
                    else
                        BookingPlace(
                            id = getInt(placeIdIndex),
                            buildingName = getString(placeBuildingNameIndex),
                            roomName = getString(placeRoomNameIndex)
                        )
                )

                // Rows are added in cursor order, and an empty cursor returns an empty list.
                add(dbResult)
            }
        }
    }
}
