/*
 * A single shared instance marking a failed check-in page load.
 */
package checkin2;

public final class ErrorState extends CheckInState
{
    public static final ErrorState instance = new ErrorState();
}
