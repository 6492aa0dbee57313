/*
 * Abstract base for day list items, holding the SelectedDay each one shows.
 */
package day;

import calendar.SelectedDay;

public abstract class DayItem {

    public final SelectedDay day;

    public DayItem(SelectedDay day) {
        this.day = day;
    }
}
