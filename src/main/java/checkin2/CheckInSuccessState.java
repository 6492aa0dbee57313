/*
 * A single shared instance marking a successful check-in.
 */
package checkin2;

public final class CheckInSuccessState extends CheckInState
{
    public static final CheckInSuccessState instance = new CheckInSuccessState();
}
