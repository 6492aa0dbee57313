/*
 * A Duration given as a single minute count. Equality uses that count, and the count itself is the
 * hash, so Minutes(45) hashes to 45.
 */
package app.time;


public final class Minutes extends Duration {
    public final int minutes;

    public Minutes(int minutes) {
        this.minutes = minutes;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Minutes)) return false;
        Minutes other = (Minutes) _other;
        if ( this.minutes != other.minutes ) return false;
        return true;
    }

    public int hashCode() {
        return minutes;
    }

    public String toString() {
        return "Minutes(minutes=" + minutes + ')';
    }
}
