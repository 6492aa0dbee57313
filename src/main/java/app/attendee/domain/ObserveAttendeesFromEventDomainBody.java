/*
 * Wraps a single event id in an immutable value whose equality and hash follow that id alone.
 */
package app.attendee.domain;

public final class ObserveAttendeesFromEventDomainBody {
  public final int eventId;

  public ObserveAttendeesFromEventDomainBody(int eventId) {
    this.eventId = eventId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ObserveAttendeesFromEventDomainBody)) {
      return false;
    }
    ObserveAttendeesFromEventDomainBody observeAttendeesFromEventDomainBody = (ObserveAttendeesFromEventDomainBody) object;
    if (this.eventId != observeAttendeesFromEventDomainBody.eventId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Integer.hashCode returns its argument, so the hash is exactly eventId, for example 7 for
    // event 7.
    result = Integer.hashCode(result);
    return result;
  }

  @Override
  public final String toString() {
    return "ObserveAttendeesFromEventDomainBody(eventId=" + this.eventId + ")";
  }
}
