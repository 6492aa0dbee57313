package app.time

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat

/**
 * Date parsing and formatting shared by the screens. Dates from the backend are ISO 8601 texts.
 */
object AgendaDateFormatter {

    /** Parses any ISO 8601 date or date-time text and prints the full ISO date-time. */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
        .append(ISODateTimeFormat.dateTime().printer, ISODateTimeFormat.dateTimeParser().parser)
        .toFormatter()

    /** Day, month and year, e.g. 05.03.2024. */
    @JvmField
    val dateDefaultFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")

    /** Day and month name, e.g. 5 March: the label of a date in the current year. */
    @JvmField
    val daysWithMonthFormat: DateTimeFormatter = DateTimeFormat.forPattern("d MMMM")

    /** Hours and minutes on the 24-hour clock. */
    @JvmField
    val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    private val timeFormatter12h: DateTimeFormatter = DateTimeFormat.forPattern("hh:mm a")

    /** The day of the month, e.g. 5: the large number of the days scroller. */
    @JvmField
    val dayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("d")

    /** The instant of an ISO 8601 text, in milliseconds since the epoch. */
    @JvmStatic
    fun parse(date: String): Long = dateFormatter.parseMillis(date)

    /** The month name of a day (an ISO 8601 date text such as 2024-03-05), e.g. March. */
    @JvmStatic
    fun formatMonth(date: String): String = DateTimeFormat.forPattern("MMMM").print(LocalDate(date))

    /** The ISO 8601 text of an instant, the form event dates are stored in and parse reads back. */
    @JvmStatic
    fun format(timestamp: Long): String = dateFormatter.print(timestamp)

    /** The time of day of an ISO 8601 text in the device's time zone, on a 24- or 12-hour clock. */
    @JvmStatic
    fun formatTime(date: String, is24HourFormat: Boolean): String =
        formatTime(parse(date), is24HourFormat, DateTimeZone.getDefault().id)

    /** The time of day of an instant in the given time zone (an id such as Europe/Warsaw). */
    @JvmStatic
    fun formatTime(timestamp: Long, timeFormat: Boolean, timezone: String): String =
        (if (timeFormat) timeFormatter else timeFormatter12h)
            .withZone(DateTimeZone.forID(timezone))
            .print(timestamp)

    /** A notification's time: its day (dd.MM.yyyy) and time of day in the given time zone (the device's without one), on a 24- or 12-hour clock. */
    @JvmStatic
    fun formatNotification(timestamp: Long, is24HourFormat: Boolean, timezone: String? = null): String =
        dateDefaultFormat.withZone(DateTimeZone.forID(timezone ?: DateTimeZone.getDefault().id)).print(timestamp) + ", " +
            formatTime(timestamp, is24HourFormat, timezone ?: DateTimeZone.getDefault().id)

    /**
     * A session's time range in the given time zone: "dd.MM HH:mm - HH:mm" within one day, else
     * both ends with their dates (12-hour clock when [is24HourFormat] is false).
     */
    @JvmStatic
    fun formatRange(start: Long, end: Long, is24HourFormat: Boolean, timezone: String): String {
        val zone = DateTimeZone.forID(timezone)
        val day = DateTimeFormat.forPattern("dd.MM").withZone(zone)
        val startText = day.print(start) + " " + formatTime(start, is24HourFormat, timezone)
        val endTime = formatTime(end, is24HourFormat, timezone)
        return if (day.print(start) == day.print(end)) "$startText - $endTime" else "$startText - ${day.print(end)} $endTime"
    }

    /** The instant of an ISO 8601 text (with its offset) in UTC milliseconds; same as parse. */
    @JvmStatic
    fun String.toUTCTimestamp(): Long = parse(this)

    /**
     * The date label of a range of ISO 8601 texts, both days read in the given time zone (an id
     * such as Europe/Warsaw) and printed in dateDefaultFormat: "05.03.2024" when both fall on
     * one day, else "05.03.2024 - 07.03.2024".
     */
    @JvmStatic
    fun formatDateRange(startDate: String, endDate: String, timezone: String): String {
        val zoned = dateDefaultFormat.withZone(DateTimeZone.forID(timezone))
        val start = zoned.print(parse(startDate))
        val end = zoned.print(parse(endDate))
        return if (start == end) start else "$start - $end"
    }

    /** The day of an ISO 8601 text in the given time zone, in dateDefaultFormat ("05.03.2024"). */
    @JvmStatic
    fun formatEventDate(date: String, timezone: String): String =
        dateDefaultFormat.withZone(DateTimeZone.forID(timezone)).print(parse(date))

    /**
     * The calendar day of an ISO 8601 text in the given time zone, as "yyyy-MM-dd" (the form of
     * an event day's date): 2024-03-05T23:30:00Z in Europe/Warsaw gives "2024-03-06".
     */
    @JvmStatic
    fun parseInTimezone(timestamp: String, timezoneName: String): String =
        ISODateTimeFormat.date()
            .withZone(DateTimeZone.forID(timezoneName))
            .print(parse(timestamp))

    /**
     * True when the two time ranges (start, end) share some time; ranges that only touch, one
     * ending where the other starts, do not overlap.
     */
    @JvmStatic
    fun overlaps(first: Pair<Long, Long>, second: Pair<Long, Long>): Boolean =
        first.first < second.second && second.first < first.second

    /**
     * The whole of an event day in the given time zone (an id such as Europe/Warsaw): from its
     * midnight to the next day's midnight, in milliseconds since the epoch.
     */
    @JvmStatic
    fun getTimestampRange(day: calendar.SelectedDay, timeZone: String): Pair<Long, Long> {
        val start = ISODateTimeFormat.date().withZone(DateTimeZone.forID(timeZone))
            .parseDateTime(day.date).withTimeAtStartOfDay()
        return Pair(start.millis, start.plusDays(1).withTimeAtStartOfDay().millis)
    }

    /** True when the instant lies strictly inside the range (start, end), not on its ends. */
    @JvmStatic
    fun isWithin(timestamp: Long, range: Pair<Long, Long>): Boolean =
        timestamp > range.first && timestamp < range.second

    /**
     * Less than a minute ago (or in the future) is Unspecified, less than an hour MinutesAgo,
     * less than a day HoursAgo; anything older is the date in dateDefaultFormat.
     */
    @JvmStatic
    fun getTimeAgo(timestampMillis: Long): TimeAgo {
        val elapsed = DateTimeUtils.currentTimeMillis() - timestampMillis
        return when {
            elapsed < MINUTE_MILLIS -> Unspecified.instance
            elapsed < HOUR_MILLIS -> MinutesAgo(elapsed / MINUTE_MILLIS)
            elapsed < DAY_MILLIS -> HoursAgo(elapsed / HOUR_MILLIS)
            else -> Formatted(dateDefaultFormat.print(timestampMillis))
        }
    }

    /**
     * The day to show first among the event's [days]: today in the event's [timeZone] when it is
     * one of them, else the first day (the last one with [preferLastDay]); days are ordered by
     * date.
     */
    @JvmStatic
    fun createSelectedDay(timeZone: String, preferLastDay: Boolean, days: List<calendar.SelectedDay>): calendar.SelectedDay {
        val today = ISODateTimeFormat.date().withZone(DateTimeZone.forID(timeZone)).print(DateTimeUtils.currentTimeMillis())
        val sorted = days.sortedBy { it.date }
        return sorted.find { it.date == today } ?: if (preferLastDay) sorted.last() else sorted.first()
    }

    private const val MINUTE_MILLIS = 60_000L
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
}
