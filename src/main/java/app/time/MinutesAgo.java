/*
 * A TimeAgo case that holds a count of minutes as a long and equals another only when the counts
 * match.
 */
package app.time;


public final class MinutesAgo extends TimeAgo {
    public final long minutes;

    public MinutesAgo(long minutes) {
        this.minutes = minutes;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof MinutesAgo)) return false;
        MinutesAgo other = (MinutesAgo) _other;
        if ( this.minutes != other.minutes ) return false;
        return true;
    }

    public int hashCode() {
        // Folds the long to an int, so values from 0 to 2147483647 hash to themselves.
        return Long.hashCode(minutes);
    }

    public String toString() {
        return "MinutesAgo(minutes=" + minutes + ")";
    }
}
