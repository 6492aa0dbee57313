/*
 * Update payload holding a nullable Long read time, compared with Intrinsics.areEqual so that two
 * null values are equal.
 */
package app.notifications;

public final class ReadAt extends NotificationUpdatePayload {
    public final Long readAt;

    public ReadAt(Long readAt) {
        this.readAt = readAt;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReadAt)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.readAt, ((ReadAt) object).readAt);
    }

    public final int hashCode() {
        Long value = this.readAt;
        // Null hashes to 0. Otherwise Long.hashCode folds the upper and lower 32 bits together.
        return value == null ? 0 : value.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReadAt(readAt=");
        return sb.append(this.readAt).append(')').toString();
    }
}
