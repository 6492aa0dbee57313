/*
 * Carries a single checked-in flag as a CheckInEventTicketsUpdatePayload variant, compared, hashed
 * and printed by that flag alone.
 */
package app.checkin2;

import android.support.v4.media.SharedHelpers;

public final class CheckInStatusItem extends CheckInEventTicketsUpdatePayload {

    public final boolean isCheckedIn;

    public CheckInStatusItem(boolean checkedIn) {
        this.isCheckedIn = checkedIn;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInStatusItem)) {
            return false;
        }
        return this.isCheckedIn == ((CheckInStatusItem) obj).isCheckedIn;
    }

    /**
     * The hash is 1 for true and 0 for false, which keeps it consistent with equals because equals
     * compares only the flag.
     */
    public int hashCode() {
        boolean checkedIn = this.isCheckedIn;
        if (checkedIn) {
            return 1;
        }
        return checkedIn ? 1 : 0;
    }

    public String toString() {
        return SharedHelpers.appendBooleanAndFinish(new StringBuilder("CheckInStatus(isCheckedIn="), this.isCheckedIn, ')');
    }
}
