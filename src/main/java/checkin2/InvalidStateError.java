/*
 * A single shared instance marking an invalid-state check-in error.
 */
package checkin2;

public final class InvalidStateError extends CheckInState
{
    public static final InvalidStateError instance = new InvalidStateError();
}
