/*
 * Immutable update payload that holds one non-null delivery state. Equality compares the state by
 * reference, which is enough because enum constants are singletons. Hash and text are derived from
 * the state.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.domain.inbox.InboxMessageState;

public final class StateEvent extends InboxMessageUpdatePayload {

    public final InboxMessageState state;

    public StateEvent(InboxMessageState inboxMessageState) {
        Intrinsics.checkNotNullParameter(inboxMessageState, "state");
        this.state = inboxMessageState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateEvent)) {
            return false;
        }
        StateEvent stateEvent = (StateEvent) obj;
        if (this.state != stateEvent.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // For the SENT state this gives "State(state=SENT)".
        return "State(state=" + this.state + ")";
    }
}
