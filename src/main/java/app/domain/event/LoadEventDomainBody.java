/*
 * Request body naming an event to load and whether the result should be inserted into the
 * database, compared and hashed over both values.
 */
package app.domain.event;

import android.support.v4.media.SharedHelpers;

public final class LoadEventDomainBody {

    public final int eventId;
    public final boolean insertToDatabase;

    public LoadEventDomainBody(int eventId, boolean insertToDatabase) {
        this.eventId = eventId;
        this.insertToDatabase = insertToDatabase;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadEventDomainBody)) {
            return false;
        }
        LoadEventDomainBody loadEventDomainBody = (LoadEventDomainBody) obj;
        return this.eventId == loadEventDomainBody.eventId && this.insertToDatabase == loadEventDomainBody.insertToDatabase;
    }

    public int hashCode() {
        // The event id is weighted by 31 before the flag is added.
        int result = this.eventId * 31;
        boolean insert = this.insertToDatabase;
        // The flag adds 1 when true and 0 when false, because the branch below resets it only for
        // false; eventId 5 gives 156 or 155.
        int insertHash = 1;
        if (!insert) {
            insertHash = insert ? 1 : 0;
        }
        return result + insertHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LoadEventDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", insertToDatabase=");
        return SharedHelpers.appendBooleanAndFinish(builder, this.insertToDatabase, ')');
    }
}
