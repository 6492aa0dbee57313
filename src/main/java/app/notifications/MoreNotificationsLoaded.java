/*
 * Notification event reporting that another batch of notifications arrived. It holds whether all
 * items are now loaded and the timestamp of the last notification, which may be null.
 */
package app.notifications;

public final class MoreNotificationsLoaded extends NotificationEvent {
    public final boolean hasLoadedAllItems;
    public final Long lastNotificationTimestamp;

    /**
     * The timestamp comes first in the parameter list even though the flag is stored first, so
     * arguments must follow parameter order.
     */
    public MoreNotificationsLoaded(Long lastNotificationTimestamp, boolean hasLoadedAllItems) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastNotificationTimestamp = lastNotificationTimestamp;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MoreNotificationsLoaded)) {
            return false;
        }
        MoreNotificationsLoaded moreNotificationsLoaded = (MoreNotificationsLoaded) object;
        if (this.hasLoadedAllItems != moreNotificationsLoaded.hasLoadedAllItems) {
            return false;
        }
        // Two null timestamps count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.lastNotificationTimestamp, moreNotificationsLoaded.lastNotificationTimestamp);
    }

    public final int hashCode() {
        boolean loaded = this.hasLoadedAllItems;
        int flag = loaded ? 1 : loaded ? 1 : 0;
        int result = flag * 31;
        Long timestamp = this.lastNotificationTimestamp;
        // For example, all items loaded with no timestamp gives 1 * 31 + 0 = 31.
        return result + (timestamp == null ? 0 : timestamp.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MoreNotificationsLoaded(hasLoadedAllItems=");
        sb.append(this.hasLoadedAllItems);
        sb.append(", lastNotificationTimestamp=");
        return sb.append(this.lastNotificationTimestamp).append(')').toString();
    }
}
