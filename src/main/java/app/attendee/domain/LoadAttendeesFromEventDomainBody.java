/*
 * Holds the inputs for loading attendees at event level as an immutable value, with equals,
 * hashCode and toString over all five fields. It carries a componentId next to the event id. Its
 * limit is fixed at 10 for every instance instead of being passed in.
 */
package app.attendee.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public final class LoadAttendeesFromEventDomainBody {
  public final int eventId;
  public final int componentId;
  public final int limit;
  /**
   * Nullable; a null value hashes as 0 and equals only null.
   */
  public final String lastAttendeeId;
  public final List filterTagIds;

  public LoadAttendeesFromEventDomainBody(int eventId, int componentId, String lastAttendeeId, List filterTagIds) {
    // A null tag list fails here, so later hashing never meets a null list.
    Intrinsics.checkNotNullParameter(filterTagIds, "filterTagIds");
    this.eventId = eventId;
    this.componentId = componentId;
    // Every instance gets 10, a quarter of the component body's fixed 40. Since limit is part of
    // equals and hashCode, changing it here changes both results for all instances.
    this.limit = 10;
    this.lastAttendeeId = lastAttendeeId;
    this.filterTagIds = filterTagIds;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof LoadAttendeesFromEventDomainBody)) {
      return false;
    }
    LoadAttendeesFromEventDomainBody loadAttendeesFromEventDomainBody = (LoadAttendeesFromEventDomainBody) object;
    if (this.eventId != loadAttendeesFromEventDomainBody.eventId) {
      return false;
    }
    if (this.componentId != loadAttendeesFromEventDomainBody.componentId) {
      return false;
    }
    if (this.limit != loadAttendeesFromEventDomainBody.limit) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastAttendeeId, loadAttendeesFromEventDomainBody.lastAttendeeId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filterTagIds, loadAttendeesFromEventDomainBody.filterTagIds)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Example: eventId 1 and componentId 2 give 33, then 33 * 31 + 10 = 1033, before
    // lastAttendeeId and filterTagIds are folded in the same way.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.componentId;
    result = (31 * result);
    result = result + this.limit;
    result = (31 * result);
    String value = this.lastAttendeeId;
    int hashCode;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    result = result + this.filterTagIds.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "LoadAttendeesFromEventDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", limit=" + this.limit + ", lastAttendeeId=" + this.lastAttendeeId + ", filterTagIds=" + this.filterTagIds + ")";
  }
}
