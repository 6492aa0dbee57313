/*
 * Update payload carrying only whether a ticket is checked in, equal to any other CheckInStatus
 * with the same flag.
 */
package app.checkin;

public final class CheckInStatus extends CheckInAgendaTicketsUpdatePayload {

    public final boolean isCheckedIn;

    public CheckInStatus(boolean isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof CheckInStatus
                && isCheckedIn == ((CheckInStatus) other).isCheckedIn;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when checked in and 0 otherwise, so equal payloads always hash alike.
        int v;
        if (isCheckedIn) {
            v = 1;
        } else {
            v = 0;
        }
        if (v != 0) {
            return 1;
        }
        return v;
    }

    @Override
    public String toString() {
        return "CheckInStatus(isCheckedIn=" + isCheckedIn + ')';
    }
}
