package com.quaderel.data.storage.ticket

import agenda.AgendaRoomDao
import agendaitem.AgendaItemDao
import androidx.room.RoomDatabase
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import eventticket.EventTicketUiModel
import io.reactivex.Observable
import io.reactivex.Single
import news.NewsDao
import repository.StorageRepository
import repository.TicketRepository
import speaker.SpeakerDetailDao

/**
 * The current user's tickets (event tickets with add-ons and agenda session tickets): loads them
 * from the server into the local tables and observes the stored ones.
 *
 * [database] is the Room database the writes run in (RoomDB.instance in the app);
 * [repository] is the preferences store (the current event id); [agendaItemDao] is
 * RoomDB.agendaItemDao (the events rows); [eventTicketReservationDao],
 * [agendaSessionTicketReservationDao] and [eventAddonDao] are RoomDB.newsDao, agendaRoomDao and
 * speakerDetailDao, the DAOs AppComponent hands the ticket storage.
 */
class TicketStorage(
    val database: RoomDatabase,
    val repository: StorageRepository,
    val agendaItemDao: AgendaItemDao,
    val eventTicketReservationDao: NewsDao,
    val agendaSessionTicketReservationDao: AgendaRoomDao,
    val eventAddonDao: SpeakerDetailDao,
    private val restApiManager: RestApiManager,
) : TicketRepository {

    /** Loads the user's tickets from the server and stores them in place of the old ones. */
    fun loadUserTickets(): Single<Boolean> =
        restApiManager.getUserTickets()
            .doOnSuccess { TicketStorageLoadUserTickets1(this)(it) }
            .map { TicketStorageLoadUserTickets2(it) }

    /** The stored agenda session ticket reservations, again on every change. */
    override fun observeAgendaSessionTicketReservations(): Observable<List<AgendaSessionTicketReservationDomainModel>> =
        agendaSessionTicketReservationDao.observeAll()
            .map { TicketStorageObserveAgendaSessionTicketReservations1()(it) }

    /**
     * The stored event ticket reservations as list rows, again on every change; the current
     * event, when stored and without a ticket of the user, comes first as a row without one.
     */
    override fun observeEventTicketReservations(): Observable<List<EventTicketUiModel>> =
        eventTicketReservationDao.observeAll()
            .map { TicketStorageObserveEventTicketReservations1(this)(it) }
}
