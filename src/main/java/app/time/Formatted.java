/*
 * Carries a preformatted date string as one TimeAgo case, with equality and hash based only on
 * that string.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

public final class Formatted extends TimeAgo {
    public final String formattedDate;

    public Formatted(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Formatted)) return false;
        Formatted other = (Formatted) _other;
        if (!Intrinsics.areEqual(formattedDate, other.formattedDate)) return false;
        return true;
    }

    public int hashCode() {
        // Throws NullPointerException for a null formattedDate, whereas Intrinsics.areEqual in
        // equals accepts nulls.
        return formattedDate.hashCode();
    }

    public String toString() {
        return "Formatted(formattedDate=" + formattedDate + ')';
    }
}
