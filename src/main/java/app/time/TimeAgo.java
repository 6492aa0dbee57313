package app.time;

/**
 * How long ago something happened, as chosen by AgendaDateFormatter.getTimeAgo: just now, a number
 * of minutes, a number of hours, or a ready-made date text.
 */
public abstract sealed class TimeAgo permits Unspecified, MinutesAgo, HoursAgo, Formatted {
}
