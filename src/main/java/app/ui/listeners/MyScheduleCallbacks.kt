/*
 * These are the callbacks the my-schedule list raises for taps on sessions, people and reservation
 * cancels. The implementing screen decides what each tap does.
 */
package app.ui.listeners

import agendasession.AgendaSessionDomainModel
import com.quaderel.domain.booking.model.BookingReservationDomainModel
import com.quaderel.domain.user.UserDomainModel

/** What the my-schedule list asks of its screen (MyScheduleFragment). */
interface MyScheduleCallbacks {
    fun onSessionClicked(session: AgendaSessionDomainModel)

    /**
     * This is called when a session's selection is toggled, separately from a plain click on the
     * session.
     */
    fun onSessionSelectionChanged(session: AgendaSessionDomainModel)

    fun onPersonClicked(user: UserDomainModel)

    fun onReservationCancelClicked(reservation: BookingReservationDomainModel)
}
