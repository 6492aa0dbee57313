/*
 * An immutable update payload that carries one non-null message string. Equality, hash and text
 * form all derive from that string, so two payloads with the same text compare equal and hash
 * alike.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;


public final class MessageEvent extends InboxMessageUpdatePayload {

    public final String message;

    public MessageEvent(String str) {
        // Null is rejected here with an exception, so hashCode can call message.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEvent)) {
            return false;
        }
        MessageEvent messageEvent = (MessageEvent) obj;
        if (!Intrinsics.areEqual(this.message, messageEvent.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Builds a text that starts with "Message(message=" and is followed by the message and a
        // closing parenthesis.
        return SharedHelpers.appendAndFinish(new StringBuilder("Message(message="), this.message, ')');
    }
}
