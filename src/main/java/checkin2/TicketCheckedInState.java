/*
 * A single shared instance marking that a ticket has been checked in.
 */
package checkin2;

public final class TicketCheckedInState extends CheckInState
{
    public static final TicketCheckedInState instance = new TicketCheckedInState();
}
