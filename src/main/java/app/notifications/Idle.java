/*
 * Stateless notification event shared through INSTANCE. equals is not overridden, so instances
 * compare by identity.
 */
package app.notifications;

public final class Idle extends NotificationEvent {
    public static final Idle INSTANCE = new Idle();
}
