package calendar;

/**
 * One day of the event that can be picked in a days scroller: the event day's id and its date as
 * the server sends it (ISO "yyyy-MM-dd", so ordering the strings orders the days).
 */
public final class SelectedDay {

    public final int id;
    public final String date;

    public SelectedDay(int id, String date) {
        this.id = id;
        this.date = date;
    }
}
