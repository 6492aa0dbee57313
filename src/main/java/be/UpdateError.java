/*
 * Edit-profile failure state wrapping a throwable that EditProfileObserver reports. A null
 * throwable is rejected, and equality, hash and text form follow the throwable.
 */
package be;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateError extends EditProfileUiModel {
    public final Throwable throwable;

    public UpdateError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateError)) {
            return false;
        }
        UpdateError updateError = (UpdateError) object;
        // Throwable itself uses identity equality, so unless a subclass overrides it, two errors
        // match only when they wrap the same object.
        if (!Intrinsics.areEqual(this.throwable, updateError.throwable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "UpdateError(throwable=" + this.throwable + ")";
    }
}
