/*
 * Notification event that carries a required list of filters for the filter popup. equals and
 * hashCode delegate to the list, so two events whose lists are equal under List.equals are equal.
 */
package app.notifications;

import java.util.List;

public final class ShowFilterPopup extends NotificationEvent {
    public final List notificationFilters;

    public ShowFilterPopup(List notificationFilters) {
        // Null is rejected here, which is why hashCode can call the list directly with no null
        // branch.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationFilters, "notificationFilters");
        this.notificationFilters = notificationFilters;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowFilterPopup)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.notificationFilters, ((ShowFilterPopup) object).notificationFilters);
    }

    public final int hashCode() {
        return this.notificationFilters.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowFilterPopup(notificationFilters=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.notificationFilters, ')');
    }
}
