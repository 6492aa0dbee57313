package com.quaderel.app.ui.event.agenda.myschedule.adapter

import agendasession.AgendaSessionDomainModel
import app.ui.listeners.MyScheduleCallbacks
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.UserDomainModel
import reservation.BookingReservationItem

/** A tap on a my-schedule session row opens it. */
class MyScheduleSessionClick(private val adapter: MyScheduleRecyclerAdapter) : (AgendaSessionDomainModel) -> Unit {
    override fun invoke(session: AgendaSessionDomainModel) = adapter.hostCallbacks.onSessionClicked(session)
}

/** A tap on a speaker of a my-schedule session row opens the session. */
class MyScheduleSpeakerClick(private val adapter: MyScheduleRecyclerAdapter, private val session: AgendaSessionDomainModel) :
    (SpeakerDomainModel) -> Unit {
    override fun invoke(speaker: SpeakerDomainModel) = adapter.hostCallbacks.onSessionClicked(session)
}

/** The attend mark of a my-schedule session row: leaving (or attending) it. */
class MyScheduleSessionSelection(private val adapter: MyScheduleRecyclerAdapter) : (AgendaSessionDomainModel) -> Unit {
    override fun invoke(session: AgendaSessionDomainModel) = adapter.hostCallbacks.onSessionSelectionChanged(session)
}

/** The cancel button of a my-schedule booking row. */
class MyScheduleReservationCancel(private val adapter: MyScheduleRecyclerAdapter) : (BookingReservationItem) -> Unit {
    override fun invoke(item: BookingReservationItem) = adapter.hostCallbacks.onReservationCancelClicked(item.reservation)
}

/** A tap on the other person of a my-schedule meeting row opens their profile. */
class MyScheduleMeetingPersonClick(private val callbacks: MyScheduleCallbacks, private val user: UserDomainModel) : () -> Unit {
    override fun invoke() = callbacks.onPersonClicked(user)
}
