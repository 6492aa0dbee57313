package com.quaderel.data.storage.booking

import app.booking.sync.BookingReservationSyncTask
import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import bookingrequests.BookingSyncBody
import bookingrequests.CancelReservationBody
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.model.booking.BookingSlotResponse
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.booking.model.BookingSlotDomainModel

/*
 * The lambdas of BookingStorage (the first commit's BookingStorage$<method>$<n>), under readable
 * names: the mappings of slots and stored rows to domain models and the store steps after the
 * server answered.
 */

/** The server's free slots as domain models (the place's room is the place id, as in the rows). */
class BookingStorageGetAvailableSessionSlots1 : (List<BookingSlotResponse>) -> List<BookingSlotDomainModel> {
    override fun invoke(slots: List<BookingSlotResponse>) = slots.map {
        BookingSlotDomainModel(
            bookingSessionId = it.bookingSessionId,
            timeStart = it.timeStart,
            timeEnd = it.timeEnd,
            day = BookingDay(it.day.id, it.day.onlyDate),
            filter = BookingFilter(it.filter.id, it.filter.name),
            place = BookingPlace(it.place.room.id, it.place.name, it.place.room.name),
        )
    }
}

/** Stores the reservation the server created. */
class BookingStorageCreateReservation1(private val storage: BookingStorage) : (BookingReservationDB) -> Unit {
    override fun invoke(reservation: BookingReservationDB) {
        storage.bookingDao.saveReservations(listOf(reservation))
    }
}

class BookingStorageCreateReservation2 : (BookingReservationDB) -> BookingReservationDomainModel {
    override fun invoke(reservation: BookingReservationDB) = BookingReservationMapper.toDomainModel(reservation)
}

/** Once the server canceled it, the stored reservation is canceled too (it stays listed as canceled). */
class BookingStorageCancelReservation1(
    private val storage: BookingStorage,
    private val body: CancelReservationBody,
) : (Boolean) -> Unit {
    override fun invoke(canceled: Boolean) {
        storage.bookingDao.updateReservationStatus(body.reservationId, BookingReservationStatusDomainModel.Canceled)
    }
}

object BookingStorageCancelReservation2 : (Boolean) -> Boolean {
    override fun invoke(canceled: Boolean) = canceled
}

/**
 * The server's reservations of the component replace the stored ones in one transaction
 * (BookingReservationSyncTask); the result is the reminder changes the sync found
 * (ReservationReminderCancel / ReservationReminderUpdate).
 */
class BookingStorageLoadReservations1(
    private val storage: BookingStorage,
    private val body: BookingSyncBody,
) : (List<BookingReservationDB>) -> List<Any> {
    override fun invoke(reservations: List<BookingReservationDB>): List<Any> {
        val reminderUpdates = ArrayList<Any>()
        storage.database.runInTransaction(BookingReservationSyncTask(storage, body, reservations, reminderUpdates))
        return reminderUpdates
    }
}

class BookingStorageObservePendingReservations1 : (List<BookingReservationDB>) -> List<BookingReservationDomainModel> {
    override fun invoke(rows: List<BookingReservationDB>) = rows.map(BookingReservationMapper::toDomainModel)
}

class BookingStorageObserveAcceptedReservations1 : (List<BookingReservationDB>) -> List<BookingReservationDomainModel> {
    override fun invoke(rows: List<BookingReservationDB>) = rows.map(BookingReservationMapper::toDomainModel)
}

/** The second step of observeAcceptedReservations; its body is not in the first commit, so it passes the list on. */
class BookingStorageObserveAcceptedReservations2 : (List<BookingReservationDomainModel>) -> List<BookingReservationDomainModel> {
    override fun invoke(reservations: List<BookingReservationDomainModel>) = reservations
}

class BookingStorageObserveAcceptedReservationsFromEvent1 : (List<BookingReservationDB>) -> List<BookingReservationDomainModel> {
    override fun invoke(rows: List<BookingReservationDB>) = rows.map(BookingReservationMapper::toDomainModel)
}
