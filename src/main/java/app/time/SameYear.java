/*
 * Wraps a formatted date string as the DateGroup case for the same year, with equality and hashing
 * on that string alone.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

public final class SameYear extends DateGroup {
    public final String formattedDate;

    public SameYear(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof SameYear)) return false;
        SameYear other = (SameYear) _other;
        if (!Intrinsics.areEqual(formattedDate, other.formattedDate)) return false;
        return true;
    }

    public int hashCode() {
        // A null formattedDate throws NullPointerException here, though equals accepts two nulls.
        return formattedDate.hashCode();
    }

    public String toString() {
        return "SameYear(formattedDate=" + formattedDate + ')';
    }
}
