package app.checkin;

/**
 * A partial update of one agenda ticket row (UserState, CheckInStatus, BadgeDataState), applied by
 * CheckInAgendaTicketsAdapter.
 */
public abstract class CheckInAgendaTicketsUpdatePayload {
}
