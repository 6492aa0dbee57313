/*
 * Immutable badge data for one ticket holder: an id, a required first name, and an optional last
 * name, position and company. equals compares the id and then each string. hashCode folds the same
 * fields in the same order with the factor 31, so instances with equal fields hash alike.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import android.support.v4.media.SharedHelpers;

public final class TicketBadgeDataDB {
    public final String company;
    public final String firstName;
    public final int id;
    public final String lastName;
    public final String position;

    public TicketBadgeDataDB(int id, String firstName, String lastName, String position, String company) {
        // Only firstName is null-checked, so the three other strings may be null and are guarded
        // in hashCode.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TicketBadgeDataDB)) {
            return false;
        }
        TicketBadgeDataDB ticketBadgeDataDB = (TicketBadgeDataDB) object;
        if (this.id != ticketBadgeDataDB.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, ticketBadgeDataDB.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, ticketBadgeDataDB.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, ticketBadgeDataDB.position)) {
            return false;
        }
        return Intrinsics.areEqual(this.company, ticketBadgeDataDB.company);
    }

    public final int hashCode() {
        int idHash = Integer.hashCode(this.id) * 31;
        int withFirstName = SharedHelpers.hashStringInto(this.firstName, idHash, 31);
        String last = this.lastName;
        // Each optional string adds 0 when null, and then the running value is multiplied by 31
        // before the next field is added.
        int withLastName = (withFirstName + (last == null ? 0 : last.hashCode())) * 31;
        String pos = this.position;
        int withPosition = (withLastName + (pos == null ? 0 : pos.hashCode())) * 31;
        String comp = this.company;
        // The last field is added with no further multiply. For example, with withPosition at 62
        // and a null company, the result stays 62.
        return withPosition + (comp != null ? comp.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketBadgeDataDB(id=");
        sb.append(this.id);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", company=");
        return SharedHelpers.appendAndFinish(sb, this.company, ')');
    }
}
