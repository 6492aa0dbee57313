/*
 * Stateless ticket check-in failure state; ViewModelResultCallback posts its shared INSTANCE.
 */
package app.event.factories;

public final class CheckInTicketsFailed extends CheckInTicketsUIModel {

    public static final CheckInTicketsFailed INSTANCE = new CheckInTicketsFailed();
}
