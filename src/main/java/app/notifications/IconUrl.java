/*
 * Update payload holding an icon address that may be null, compared by string equality.
 */
package app.notifications;

public final class IconUrl extends NotificationUpdatePayload {
    public final String iconUrl;

    /**
     * No null check is made, so a null iconUrl is stored as given.
     */
    public IconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IconUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.iconUrl, ((IconUrl) object).iconUrl);
    }

    public final int hashCode() {
        String url = this.iconUrl;
        // A null address hashes to 0, matching equals, which treats two null values as equal.
        return url == null ? 0 : url.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IconUrl(iconUrl=");
        // appends the value and the closing char, then builds the string
        return android.support.v4.media.SharedHelpers.appendAndFinish(sb, this.iconUrl, ')');
    }
}
