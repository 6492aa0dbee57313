/*
 * Holds the inputs for loading the attendees of one agenda session within an event as an immutable
 * value. The value has the two ids, a page size chosen by the caller, an optional last attendee id
 * and a required list of tag ids. Equality, hashing and the text form all cover the same five
 * fields in declaration order. Two bodies built from equal arguments therefore compare equal and
 * hash alike, which lets either one stand in for the other.
 */
package app.attendee.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public final class LoadAttendeesFromAgendaSessionDomainBody {
  public final int eventId;
  public final int agendaSessionId;
  public final int limit;
  /**
   * May be null; equals compares it null-safely through Intrinsics.areEqual, and hashCode counts a
   * null as 0.
   */
  public final String lastAttendeeId;
  /**
   * Stored as passed, with no copy, so later changes the caller makes to this list show up in
   * equals and hashCode.
   */
  public final List filterTagIds;

  public LoadAttendeesFromAgendaSessionDomainBody(int eventId, int agendaSessionId, int limit, String lastAttendeeId, List filterTagIds) {
    // A null list throws here at construction, which lets equals and hashCode use filterTagIds
    // without a null check.
    Intrinsics.checkNotNullParameter(filterTagIds, "filterTagIds");
    this.eventId = eventId;
    this.agendaSessionId = agendaSessionId;
    this.limit = limit;
    this.lastAttendeeId = lastAttendeeId;
    this.filterTagIds = filterTagIds;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof LoadAttendeesFromAgendaSessionDomainBody)) {
      return false;
    }
    LoadAttendeesFromAgendaSessionDomainBody loadAttendeesFromAgendaSessionDomainBody = (LoadAttendeesFromAgendaSessionDomainBody) object;
    if (this.eventId != loadAttendeesFromAgendaSessionDomainBody.eventId) {
      return false;
    }
    if (this.agendaSessionId != loadAttendeesFromAgendaSessionDomainBody.agendaSessionId) {
      return false;
    }
    if (this.limit != loadAttendeesFromAgendaSessionDomainBody.limit) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastAttendeeId, loadAttendeesFromAgendaSessionDomainBody.lastAttendeeId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filterTagIds, loadAttendeesFromAgendaSessionDomainBody.filterTagIds)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Integer.hashCode returns its argument, so eventId passes through unchanged. Each later field
    // is folded in as result * 31 + field, wrapping on int overflow. Example: eventId 1,
    // agendaSessionId 2 and limit 20 give 31 + 2 = 33, then 33 * 31 + 20 = 1043, before the last
    // two fields are added.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.agendaSessionId;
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
    return "LoadAttendeesFromAgendaSessionDomainBody(eventId=" + this.eventId + ", agendaSessionId=" + this.agendaSessionId + ", limit=" + this.limit + ", lastAttendeeId=" + this.lastAttendeeId + ", filterTagIds=" + this.filterTagIds + ")";
  }
}
