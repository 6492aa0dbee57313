/*
 * Pagination state for check-in ticket lists, pairing the current page with whether all items have
 * loaded; equals, hashCode and toString all use both fields.
 */
package app.event.factories;

import android.support.v4.media.SharedHelpers;

public final class PaginationMetaUpdated extends CheckInTicketsUIModel {

    public final int currentPage;

    public final boolean hasLoadedAllItems;

    /**
     * The page comes first and the flag second, the reverse of the field order used by equals and
     * toString.
     */
    public PaginationMetaUpdated(int i, boolean z) {
        this.hasLoadedAllItems = z;
        this.currentPage = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationMetaUpdated)) {
            return false;
        }
        PaginationMetaUpdated paginationMetaUpdated = (PaginationMetaUpdated) obj;
        if (this.hasLoadedAllItems != paginationMetaUpdated.hasLoadedAllItems) {
            return false;
        }
        if (this.currentPage != paginationMetaUpdated.currentPage) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Counts the flag as 1 or 0 and adds the page: all loaded with page 3 hashes to 31 + 3 =
        // 34, otherwise to 3.
        int i = this.hasLoadedAllItems ? 1 : 0;
        return (i * 31) + this.currentPage;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaginationMetaUpdated(hasLoadedAllItems=");
        sb.append(this.hasLoadedAllItems);
        sb.append(", currentPage=");
        return SharedHelpers.appendIntAndFinish(sb, this.currentPage, ')');
    }
}
