/*
 * Day header item that wraps a SelectedDay and throws if the day passed in is null.
 */
package day;

import kotlin.jvm.internal.Intrinsics;

import calendar.SelectedDay;

public final class DayHeaderItem extends DayItem {

    public DayHeaderItem(SelectedDay day) {
        super(day);
        Intrinsics.checkNotNullParameter(day, "day");
    }
}
