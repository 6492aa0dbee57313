/*
 * A single shared instance marking that a check-in page has loaded.
 */
package checkin2;

public final class LoadedState extends CheckInState
{
    public static final LoadedState instance = new LoadedState();
}
