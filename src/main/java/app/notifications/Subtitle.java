/*
 * Update payload carrying a non-null subtitle string, equal to another Subtitle only when the
 * strings match.
 */
package app.notifications;

public final class Subtitle extends NotificationUpdatePayload {
    public final String subtitle;

    public Subtitle(String subtitle) {
        // Rejecting null up front lets hashCode call subtitle.hashCode() with no null branch,
        // unlike the nullable icon payload.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.subtitle = subtitle;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Subtitle)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, ((Subtitle) object).subtitle);
    }

    public final int hashCode() {
        return this.subtitle.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Subtitle(subtitle=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.subtitle, ')');
    }
}
