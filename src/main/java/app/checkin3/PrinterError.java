/*
 * QrReaderUiModel carrying a message string, compared and hashed by that message.
 */
package app.checkin3;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterError extends QrReaderUiModel {
    public final String message;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((PrinterError) obj).message);
    }

    /**
     * Dereferences message, so this needs a non-null message even though the constructor does not
     * check it.
     */
    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("PrinterError(message="), this.message, ')');
    }

    public PrinterError(String message) {
        this.message = message;
    }
}
