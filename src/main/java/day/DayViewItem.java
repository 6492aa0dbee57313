/*
 * Day view item wrapping a SelectedDay; construction throws when the day is null.
 */
package day;

import kotlin.jvm.internal.Intrinsics;

import calendar.SelectedDay;

public final class DayViewItem extends DayItem {

    public DayViewItem(SelectedDay day) {
        super(day);
        Intrinsics.checkNotNullParameter(day, "day");
    }
}
