/*
 * Stateless UI state for an unclassified check-in error, shared as one INSTANCE.
 */
package app.event.factories;

public final class CheckInTicketsUnknownError extends CheckInTicketsUIModel {

    public static final CheckInTicketsUnknownError INSTANCE = new CheckInTicketsUnknownError();
}
