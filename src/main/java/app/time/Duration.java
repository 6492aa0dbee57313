package app.time;

/**
 * A length of time shown either as minutes alone or as hours and minutes.
 */
public abstract sealed class Duration permits Minutes, HoursAndMinutes {
}
