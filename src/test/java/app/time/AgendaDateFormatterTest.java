/*
 * Checks how getTimeAgo classifies a timestamp against a clock pinned to NOW. Under a minute old
 * or in the future gives Unspecified. Otherwise the result is whole minutes up to 59, then whole
 * hours up to 23, and a full day or more gives the day.month.year date. The clock is fixed before
 * each test and released after it, so every offset is measured from NOW, which is built in the
 * default zone.
 */
package app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AgendaDateFormatterTest {

    private static final long NOW = new DateTime(2024, 3, 5, 12, 0, DateTimeZone.getDefault()).getMillis();
    private static final long MINUTE = 60_000L;

    @Before
    public void fixClock() {
        DateTimeUtils.setCurrentMillisFixed(NOW);
    }

    @After
    public void releaseClock() {
        // Restores the real clock so later tests in the same JVM do not inherit the fixed time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void recentTimesCountMinutesThenHours() {
        assertSame(Unspecified.instance, AgendaDateFormatter.getTimeAgo(NOW - 59_000L));
        assertSame(Unspecified.instance, AgendaDateFormatter.getTimeAgo(NOW + 5 * MINUTE));
        assertEquals(new MinutesAgo(1), AgendaDateFormatter.getTimeAgo(NOW - MINUTE));
        // One millisecond short of an hour is still 59 minutes, so the counts truncate rather than
        // round.
        assertEquals(new MinutesAgo(59), AgendaDateFormatter.getTimeAgo(NOW - 60 * MINUTE + 1));
        assertEquals(new HoursAgo(1), AgendaDateFormatter.getTimeAgo(NOW - 60 * MINUTE));
        assertEquals(new HoursAgo(23), AgendaDateFormatter.getTimeAgo(NOW - 24 * 60 * MINUTE + 1));
    }

    @Test
    public void aDayOrMoreAgoIsTheDate() {
        assertEquals(new Formatted("04.03.2024"), AgendaDateFormatter.getTimeAgo(NOW - 24 * 60 * MINUTE));
        // The top-level toTimeAgo gives the same date formatting for a date 29 days back.
        assertEquals(new Formatted("05.02.2024"), TimeAgoKt.toTimeAgo(NOW - 29L * 24 * 60 * MINUTE));
    }
}
