/*
 * Invoked with the event's time zone and stored days, it returns the DAO's unavailability stream
 * for the event, mapped so that each emission becomes one DayAvailability per stored day. Each day
 * gets its timestamp window from AgendaDateFormatter.getTimestampRange in that zone. Rows are
 * matched to a window by their start alone, so a row whose end falls past the window still counts
 * for that day.
 */
package com.quaderel.data.storage.events;

import app.domain.event.EventIdDomainBody;

import app.time.AgendaDateFormatter;

import calendar.SelectedDay;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.event.UnavailabilityDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import scheduleitem.UnavailabilityItem;

import unavailability.DayAvailability;

import kotlin.jvm.functions.Function1;

/**
 * The stored ranges of the event, again on every change, sorted into its days: a range belongs to the day on which it starts in the event's time zone.
 */
final class UnavailabilityStorage$observeUnavailability$2 implements Function1<Object, Object> {
    final UnavailabilityStorage this$0;
    final EventIdDomainBody $eventIdBody;

    UnavailabilityStorage$observeUnavailability$2(UnavailabilityStorage storage, EventIdDomainBody eventIdBody) {
        this.this$0 = storage;
        this.$eventIdBody = eventIdBody;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object timezoneAndDays) {
        Pair<?, ?> pair = (Pair<?, ?>) timezoneAndDays;
        String timezone = (String) pair.getFirst();
        List<EventDayDB> days = (List<EventDayDB>) pair.getSecond();
        // The time zone and days are captured once for this inner stream; only the rows change
        // between emissions.
        return this$0.unavailabilityDao.observeUnavailability($eventIdBody.eventId).map(rows -> {
            List<DayAvailability> result = new ArrayList<>();
            for (EventDayDB day : days) {
                SelectedDay selectedDay = new SelectedDay(day.id, day.date);
                // The window is computed for every day on every emission; nothing is cached
                // between emissions.
                Pair<Long, Long> range = AgendaDateFormatter.getTimestampRange(selectedDay, timezone);
                List<UnavailabilityItem> items = new ArrayList<>();
                for (UnavailabilityDB row : rows) {
                    // The window is half-open. For example, with a window of [1000, 2000), a row
                    // starting at 1000 is kept, while a row starting at 2000 is skipped here and
                    // left to any day whose window begins at 2000.
                    if (row.fromTimestamp >= range.getFirst() && row.fromTimestamp < range.getSecond()) {
                        items.add(new UnavailabilityItem(row.eventId, row.fromTimestamp, row.toTimestamp));
                    }
                }
                // A day with no rows still gets an entry with an empty list, so the result has
                // exactly one element per stored day, in the order the days arrived.
                result.add(new DayAvailability(selectedDay, items));
            }
            return result;
        });
    }
}
