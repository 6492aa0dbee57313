package app.checkin2;

/**
 * A partial update of one event ticket row (UserItem, CheckInStatusItem, BadgeDataItem), applied by
 * CheckInTicketAdapter.
 */
public abstract class CheckInEventTicketsUpdatePayload {
}
