/*
 * Immutable update payload that carries one non-null timestamp string. Equality is plain string
 * equality, so two payloads with the same text are equal and hash alike. No parsing happens here.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;


public final class TimestampEvent extends InboxMessageUpdatePayload {

    public final String timestamp;

    public TimestampEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "timestamp");
        this.timestamp = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampEvent)) {
            return false;
        }
        TimestampEvent timestampEvent = (TimestampEvent) obj;
        // The strings are compared exactly as given, so two texts for the same instant in
        // different formats count as different.
        if (!Intrinsics.areEqual(this.timestamp, timestampEvent.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        // Builds a text that starts with "Timestamp(timestamp=" and ends with the value and a
        // closing parenthesis.
        return SharedHelpers.appendAndFinish(new StringBuilder("Timestamp(timestamp="), this.timestamp, ')');
    }
}
