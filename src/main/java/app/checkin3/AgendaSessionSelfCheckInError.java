/*
 * UI state holding one self check-in error message; QrReaderCallback type 8 builds it from a
 * string resource and posts it to the state LiveData. Equality and hashing use only the message.
 */
package app.checkin3;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionSelfCheckInError extends QrReaderUiModel {

    public final String message;

    public AgendaSessionSelfCheckInError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AgendaSessionSelfCheckInError)) return false;
        AgendaSessionSelfCheckInError agendaSessionSelfCheckInError = (AgendaSessionSelfCheckInError) obj;
        if (!Intrinsics.areEqual(this.message, agendaSessionSelfCheckInError.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, which matches equals, since equals treats two null messages
        // as equal.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("AgendaSessionSelfCheckInError(message=").append(this.message).append(')').toString();
    }

}
