/*
 * A TimeAgo case that holds a count of hours and equals another HoursAgo only when the counts
 * match.
 */
package app.time;


public final class HoursAgo extends TimeAgo {
    public final long hours;

    public HoursAgo(long hours) {
        this.hours = hours;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof HoursAgo)) return false;
        HoursAgo other = (HoursAgo) _other;
        if ( this.hours != other.hours ) return false;
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so 3 hashes to 3 and -1 hashes
        // to 0.
        return Long.hashCode(hours);
    }

    public String toString() {
        return "HoursAgo(hours=" + hours + ")";
    }
}
