/*
 * Holds an immutable pair of event id and session id with value equality, so two bodies naming the
 * same session compare equal and hash alike.
 */
package app.attendee.domain;

public final class ObserveAttendeesFromAgendaSessionDomainBody {
  public final int eventId;
  public final int sessionId;

  public ObserveAttendeesFromAgendaSessionDomainBody(int eventId, int sessionId) {
    this.eventId = eventId;
    this.sessionId = sessionId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ObserveAttendeesFromAgendaSessionDomainBody)) {
      return false;
    }
    ObserveAttendeesFromAgendaSessionDomainBody observeAttendeesFromAgendaSessionDomainBody = (ObserveAttendeesFromAgendaSessionDomainBody) object;
    if (this.eventId != observeAttendeesFromAgendaSessionDomainBody.eventId) {
      return false;
    }
    if (this.sessionId != observeAttendeesFromAgendaSessionDomainBody.sessionId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.eventId;
    // Integer.hashCode leaves eventId unchanged, so the result is eventId * 31 + sessionId. For
    // example, eventId 2 and sessionId 5 give 67, and large ids wrap around in int arithmetic.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.sessionId;
    return result;
  }

  @Override
  public final String toString() {
    return "ObserveAttendeesFromAgendaSessionDomainBody(eventId=" + this.eventId + ", sessionId=" + this.sessionId + ")";
  }
}
