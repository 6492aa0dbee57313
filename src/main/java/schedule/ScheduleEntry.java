package schedule;

import calendar.SelectedDay;

/**
 * An entry of a schedule on one event day: SortComparator mode 17 sorts entries by the date of
 * their day (source.date, an ISO 8601 text). No other file names it yet.
 */
public final class ScheduleEntry {

    public final SelectedDay source;

    public ScheduleEntry(SelectedDay source) {
        this.source = source;
    }
}
