/*
 * Immutable pair of an id and a name for an event add-on, compared and hashed by both fields.
 */
package app.checkin4;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class CheckInEventAddonDB {
    public final int id;
    public final String name;

    public CheckInEventAddonDB(int id, String name) {
        // The name must not be null, which lets hashCode call name.hashCode() without a null
        // branch.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckInEventAddonDB)) {
            return false;
        }
        CheckInEventAddonDB checkInEventAddonDB = (CheckInEventAddonDB) object;
        if (this.id != checkInEventAddonDB.id) {
            return false;
        }
        return Intrinsics.areEqual(this.name, checkInEventAddonDB.name);
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself, so id 2 with a name hash of h gives h + 62.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckInEventAddonDB(id=");
        sb.append(this.id);
        sb.append(", name=");
        return SharedHelpers.appendAndFinish(sb, this.name, ')');
    }
}
