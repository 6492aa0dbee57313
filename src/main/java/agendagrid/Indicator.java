package agendagrid;

/**
 * One hour mark of the agenda grid: the hour text (e.g. "14") and whether it falls on the next day.
 */
public final class Indicator {

    public final String time;
    public final boolean isNextDay;

    public Indicator(String time, boolean isNextDay) {
        this.time = time;
        this.isNextDay = isNextDay;
    }
}
