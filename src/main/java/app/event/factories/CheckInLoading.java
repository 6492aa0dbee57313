/*
 * Stateless check-in UI state for loading, used through one shared INSTANCE.
 */
package app.event.factories;

public final class CheckInLoading extends CheckInTicketsUIModel {

    public static final CheckInLoading INSTANCE = new CheckInLoading();
}
