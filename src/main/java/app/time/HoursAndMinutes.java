/*
 * A Duration split into separate hour and minute counts. Two are equal only when both counts
 * match, and no range is enforced, so minutes may be above 59.
 */
package app.time;


public final class HoursAndMinutes extends Duration {
    public final int hours;
    public final int minutes;

    public HoursAndMinutes(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof HoursAndMinutes)) return false;
        HoursAndMinutes other = (HoursAndMinutes) _other;
        if ( this.hours != other.hours ) return false;
        if ( this.minutes != other.minutes ) return false;
        return true;
    }

    public int hashCode() {
        int result = hours;
        // For example, hours 2 and minutes 5 give 31*2+5 = 67.
        result = (31 * result) + minutes;
        return result;
    }

    public String toString() {
        return "Hours(hours=" + hours + ", minutes="+ minutes + ')';
    }
}
