package com.quaderel.data.storage.attendee

import androidx.room.RoomDatabase
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody
import app.attendee.domain.ObserveAttendeesFromComponentDomainBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.ObserveAttendeesFromEventDomainBody
import app.users.paging.PagedUsersDomainModel
import attendee.AttendeeDomainModel
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Observable
import io.reactivex.Single
import map.AppDatabase
import speaker.SpeakerDao

/**
 * The attendees of an event and of its agenda sessions: loads their pages from the server and
 * keeps them as users rows joined to the event or session (a first page replaces what was
 * stored), which the attendee lists observe.
 *
 * [database] is the Room database the writes run in, [attendeeDao] RoomDB.speakerDao (the
 * event_user_join / session_user_join rows) and [userDao] RoomDB.mapSettingsDao (the users DAO).
 */
class AttendeeStorage(
    val database: RoomDatabase,
    val attendeeDao: SpeakerDao,
    val userDao: AppDatabase,
    private val restApiManager: RestApiManager,
) {

    /** Loads and stores one page of the event's attendees; the page is mapped for the caller. */
    fun loadAttendeesFromEvent(body: LoadAttendeesFromEventDomainBody): Single<PagedUsersDomainModel> =
        restApiManager.getEventAttendees(body)
            .doOnSuccess { page ->
                store(page.users, body.lastAttendeeId == null, { attendeeDao.deleteEventAttendees(body.eventId) }) {
                    attendeeDao.insertEventAttendees(body.eventId, it)
                }
            }
            .map { page: PagedUsersDB -> BookingReservationMapper.toPagedUsersDomainModel(page) }

    /** Loads and stores one page of the agenda session's attendees; the page is mapped for the caller. */
    fun loadAttendeesFromAgendaSession(body: LoadAttendeesFromAgendaSessionDomainBody): Single<PagedUsersDomainModel> =
        restApiManager.getAgendaSessionAttendees(body)
            .doOnSuccess { page ->
                store(page.users, body.lastAttendeeId == null, { attendeeDao.deleteSessionAttendees(body.agendaSessionId) }) {
                    attendeeDao.insertSessionAttendees(body.agendaSessionId, it)
                }
            }
            .map { page: PagedUsersDB -> BookingReservationMapper.toPagedUsersDomainModel(page) }

    /** The stored attendees of the event, again on every change. */
    fun observeAttendeesFromEvent(body: ObserveAttendeesFromEventDomainBody): Observable<List<AttendeeDomainModel>> =
        attendeeDao.observeEventAttendees(body.eventId).map { toAttendees(it) }

    /** The stored attendees of the agenda session, again on every change. */
    fun observeAttendeesFromAgendaSession(body: ObserveAttendeesFromAgendaSessionDomainBody): Observable<List<AttendeeDomainModel>> =
        attendeeDao.observeSessionAttendees(body.sessionId).map { toAttendees(it) }

    /**
     * Loads and stores one page of the attendees of an event's component (a business-matching
     * component's people): they are the event's attendees as that component lists them, so they
     * are kept as the event's.
     */
    fun loadAttendeesFromComponent(body: LoadAttendeesFromComponentDomainBody): Single<PagedUsersDomainModel> =
        loadAttendeesFromEvent(LoadAttendeesFromEventDomainBody(body.eventId, body.componentId, body.lastAttendeeId, body.filterTagIds))

    /** The stored attendees of the component's event, again on every change. */
    fun observeAttendeesFromComponent(body: ObserveAttendeesFromComponentDomainBody): Observable<List<AttendeeDomainModel>> =
        observeAttendeesFromEvent(ObserveAttendeesFromEventDomainBody(body.eventId))

    /** In one transaction: the users rows, then (after clearing the list on a first page) the joins. */
    private fun store(users: List<UserDB>, firstPage: Boolean, clear: () -> Unit, join: (List<String>) -> Unit) {
        database.runInTransaction {
            userDao.upsert(users)
            if (firstPage) {
                clear()
            }
            join(users.map { it.id })
        }
    }

    private fun toAttendees(users: List<UserDB>): List<AttendeeDomainModel> =
        users.map { AttendeeDomainModel(BookingReservationMapper.toDomainUser(it)) }
}
