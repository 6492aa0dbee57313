/*
 * Update payload carrying a creation time as a primitive long, compared by exact value.
 */
package app.notifications;

public final class DateCreatedAt extends NotificationUpdatePayload {
    public final long createdAt;

    public DateCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DateCreatedAt)) {
            return false;
        }
        return this.createdAt == ((DateCreatedAt) object).createdAt;
    }

    public final int hashCode() {
        long value = this.createdAt;
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 2^32 + 5
        // keeps the low word 1 ^ 5 = 4.
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return "Date(createdAt=" + this.createdAt + ")";
    }
}
