/*
 * Update payload carrying a non-null title string, compared and hashed by that string alone.
 */
package app.notifications;

public final class Title extends NotificationUpdatePayload {
    public final String title;

    public Title(String title) {
        // The null check here is what allows hashCode to call title.hashCode() directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Title)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((Title) object).title);
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Title(title=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.title, ')');
    }
}
