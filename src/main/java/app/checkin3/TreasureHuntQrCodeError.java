/*
 * QrReaderUiModel carrying an optional message, compared and hashed by that message.
 */
package app.checkin3;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TreasureHuntQrCodeError extends QrReaderUiModel {
    public final String message;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TreasureHuntQrCodeError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((TreasureHuntQrCodeError) obj).message);
    }

    /**
     * A null message hashes to 0, so two errors without a message are equal and hash alike.
     */
    public int hashCode() {
        String str = this.message;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("TreasureHuntQrCodeError(message="), this.message, ')');
    }

    /**
     * No null check: a null message is a valid state here.
     */
    public TreasureHuntQrCodeError(String str) {
        this.message = str;
    }
}
