package app.event.factories;

/**
 * Base of the agenda check-in tickets screen states (CheckInIdle, CheckInLoading, CheckInDone, ...).
 */
public abstract class CheckInTicketsUIModel {
}
