/*
 * Wraps one agenda session model as a SearchResult, deferring equality, hash and text to that
 * session.
 */
package wd;

import agendasession.AgendaSessionDomainModel;

public final class SessionResult extends SearchResult {
    public final AgendaSessionDomainModel session;

    @Override
    public final String toString() {
        return "SessionResult(session=" + this.session + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionResult)) {
            return false;
        }
        SessionResult sessionResult = (SessionResult) other;
        // Two results match only when their sessions do, by the session's own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.session, sessionResult.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    /**
     * A null session throws here, keeping hashCode free of null checks.
     */
    public SessionResult(AgendaSessionDomainModel session) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
    }
}
