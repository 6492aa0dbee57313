/*
 * Stateless check-in UI state for completion, used through one shared INSTANCE.
 */
package app.event.factories;

public final class CheckInDone extends CheckInTicketsUIModel {

    public static final CheckInDone INSTANCE = new CheckInDone();
}
