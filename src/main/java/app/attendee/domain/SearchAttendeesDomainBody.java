/*
 * Holds the inputs of an attendee search as an immutable value. It has a required event id and
 * query text, and an optional component, session, limit and maxId. It also has a required list of
 * tag ids. Only searchQuery and filterTagIds are checked for null. Equals, hashCode and toString
 * treat a null as an ordinary value, so a search with no component differs from a search with any
 * component id.
 */
package app.attendee.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public final class SearchAttendeesDomainBody {
  public final int eventId;
  /**
   * Boxed so that it can be absent; Intrinsics.areEqual matches two nulls and otherwise uses
   * Integer.equals.
   */
  public final Integer componentId;
  public final Integer sessionId;
  public final String searchQuery;
  /**
   * Nullable; a null limit hashes as 0 and equals only another null.
   */
  public final Integer limit;
  public final String maxId;
  /**
   * Kept by reference, so later changes to the caller's list change equals and hashCode.
   */
  public final List filterTagIds;

  public SearchAttendeesDomainBody(int eventId, Integer componentId, Integer sessionId, String searchQuery, Integer limit, String maxId, List filterTagIds) {
    // Both required references are checked before any field is set, so a null query or list throws
    // and no instance is made.
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    Intrinsics.checkNotNullParameter(filterTagIds, "filterTagIds");
    this.eventId = eventId;
    this.componentId = componentId;
    this.sessionId = sessionId;
    this.searchQuery = searchQuery;
    this.limit = limit;
    this.maxId = maxId;
    this.filterTagIds = filterTagIds;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof SearchAttendeesDomainBody)) {
      return false;
    }
    SearchAttendeesDomainBody searchAttendeesDomainBody = (SearchAttendeesDomainBody) object;
    if (this.eventId != searchAttendeesDomainBody.eventId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.componentId, searchAttendeesDomainBody.componentId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sessionId, searchAttendeesDomainBody.sessionId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.searchQuery, searchAttendeesDomainBody.searchQuery)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.limit, searchAttendeesDomainBody.limit)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.maxId, searchAttendeesDomainBody.maxId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filterTagIds, searchAttendeesDomainBody.filterTagIds)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0. Example:
    // eventId 1 with componentId and sessionId null gives 31 after the componentId step and 961
    // after the sessionId step.
    result = Integer.hashCode(result);
    result = (31 * result);
    Integer value = this.componentId;
    int hashCode;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    // The same local is reused for each Integer field, so the value it holds here is sessionId and
    // has nothing left from componentId.
    value = this.sessionId;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    result = result + this.searchQuery.hashCode();
    result = (31 * result);
    value = this.limit;
    if (value == null) {
      hashCode = 0;
    } else {
      hashCode = value.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    // maxId is a String, so a separate local holds it, while hashCode carries over from the limit
    // step.
    final String value2 = this.maxId;
    if (value2 == null) {
      hashCode = 0;
    }
    else {
      hashCode = value2.hashCode();
    }
    result = result + hashCode;
    result = (31 * result);
    result = result + this.filterTagIds.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // StringBuilder.append writes "null" for a null field, so absent values appear as the text
    // null.
    final StringBuilder sb = new StringBuilder();
    sb.append("SearchAttendeesDomainBody(eventId=");
    sb.append(this.eventId);
    sb.append(", componentId=");
    sb.append(this.componentId);
    sb.append(", sessionId=");
    sb.append(this.sessionId);
    sb.append(", searchQuery=");
    sb.append(this.searchQuery);
    sb.append(", limit=");
    sb.append(this.limit);
    sb.append(", maxId=");
    sb.append(this.maxId);
    sb.append(", filterTagIds=");
    sb.append(this.filterTagIds);
    sb.append(')');
    return sb.toString();
  }
}
