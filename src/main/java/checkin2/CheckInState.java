package checkin2;

/**
 * Base of the states the event check-in view model posts to its screen.
 */
public abstract class CheckInState {
}
