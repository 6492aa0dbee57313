package app.notifications;

/**
 * One changed field of a notification row, handed to the adapter as a partial-update payload.
 */
public abstract class NotificationUpdatePayload {
}
