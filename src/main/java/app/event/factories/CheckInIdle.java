/*
 * Stateless check-in UI state for idle, used through one shared INSTANCE.
 */
package app.event.factories;

public final class CheckInIdle extends CheckInTicketsUIModel {

    public static final CheckInIdle INSTANCE = new CheckInIdle();
}
