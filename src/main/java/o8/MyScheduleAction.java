package o8;

/**
 * Base of the one-off actions the my-schedule view model sends to its screen.
 */
public abstract class MyScheduleAction {
}
