/*
 * Holds an immutable pair of event id and component id whose equality and hash depend on both ids
 * and nothing else.
 */
package app.attendee.domain;

public final class ObserveAttendeesFromComponentDomainBody {
  public final int eventId;
  public final int componentId;

  public ObserveAttendeesFromComponentDomainBody(int eventId, int componentId) {
    this.eventId = eventId;
    this.componentId = componentId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ObserveAttendeesFromComponentDomainBody)) {
      return false;
    }
    ObserveAttendeesFromComponentDomainBody observeAttendeesFromComponentDomainBody = (ObserveAttendeesFromComponentDomainBody) object;
    if (this.eventId != observeAttendeesFromComponentDomainBody.eventId) {
      return false;
    }
    if (this.componentId != observeAttendeesFromComponentDomainBody.componentId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // The result is eventId * 31 + componentId. For example, eventId 3 and componentId 4 give 97;
    // with different ids, such as 0 and 97, the result can be the same, and equals then tells the
    // two apart.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.componentId;
    return result;
  }

  @Override
  public final String toString() {
    return "ObserveAttendeesFromComponentDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ")";
  }
}
