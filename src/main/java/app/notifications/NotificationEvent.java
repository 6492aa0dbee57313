package app.notifications;

/**
 * An event of the notifications screen: idle, filters applied, filter popup, more loaded.
 */
public abstract class NotificationEvent {
}
