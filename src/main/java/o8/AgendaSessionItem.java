/*
 * Wraps one agenda session model as an agenda list entry with value equality: two entries are
 * equal, and hash alike, exactly when their wrapped sessions are equal.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import agendasession.AgendaSessionDomainModel;

public final class AgendaSessionItem extends AgendaItem {

    public final AgendaSessionDomainModel agendaSession;

    public AgendaSessionItem(AgendaSessionDomainModel agendaSession) {
        // A null session is rejected here, so hashCode can call agendaSession.hashCode() without a
        // null guard.
        Intrinsics.checkNotNullParameter(agendaSession, "agendaSession");
        this.agendaSession = agendaSession;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AgendaSessionItem)) return false;

        AgendaSessionItem toCompare = (AgendaSessionItem) other;

        if (!Intrinsics.areEqual(this.agendaSession, toCompare.agendaSession)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.agendaSession.hashCode();
    }

    @Override
    public String toString() {
        return "AgendaSession(agendaSession=" + this.agendaSession + ')';
    }
}
