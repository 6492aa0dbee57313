/*
 * Holds the inputs of a search within one component. The event and component ids are plain ints,
 * the query is required, and limit and currentUserUuid are nullable. maxId is not passed to the
 * constructor: it starts null and is the only field that can be reassigned afterwards. maxId takes
 * part in equals, hashCode and toString like every other field, so setting it changes how the
 * instance compares and hashes.
 */
package app.attendee.domain;

import kotlin.jvm.internal.Intrinsics;


public final class SearchComponentAttendeesDomainBody {
  public final int eventId;
  public final int componentId;
  public final String searchQuery;
  public final Integer limit;
  /**
   * Public and non-final, unlike every other field, so callers may assign it after construction.
   */
  public String maxId;
  public final String currentUserUuid;

  public SearchComponentAttendeesDomainBody(int eventId, int componentId, String searchQuery, Integer limit, String currentUserUuid) {
    // Only the query is null-checked; a null limit or currentUserUuid is accepted and hashed as 0.
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    this.eventId = eventId;
    this.componentId = componentId;
    this.searchQuery = searchQuery;
    this.limit = limit;
    // Every instance starts with no maxId, whatever the other arguments are.
    this.maxId = null;
    this.currentUserUuid = currentUserUuid;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof SearchComponentAttendeesDomainBody)) {
      return false;
    }
    SearchComponentAttendeesDomainBody searchComponentAttendeesDomainBody = (SearchComponentAttendeesDomainBody) object;
    if (this.eventId != searchComponentAttendeesDomainBody.eventId) {
      return false;
    }
    if (this.componentId != searchComponentAttendeesDomainBody.componentId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.searchQuery, searchComponentAttendeesDomainBody.searchQuery)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.limit, searchComponentAttendeesDomainBody.limit)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.maxId, searchComponentAttendeesDomainBody.maxId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.currentUserUuid, searchComponentAttendeesDomainBody.currentUserUuid)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Example: eventId 1 and componentId 2 give 1 * 31 + 2 = 33, before the query hash is folded
    // in.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.componentId;
    result = (31 * result);
    result = result + this.searchQuery.hashCode();
    result = (31 * result);
    // Typed as Object so one local can hold the Integer limit and then the two String fields; each
    // null contributes 0.
    Object value = this.limit;
    int hashCode;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    value = this.maxId;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    value = this.currentUserUuid;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    return result;
  }

  @Override
  public final String toString() {
    return "SearchComponentAttendeesDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", searchQuery=" + this.searchQuery + ", limit=" + this.limit + ", maxId=" + this.maxId + ", currentUserUuid=" + this.currentUserUuid + ")";
  }
}
