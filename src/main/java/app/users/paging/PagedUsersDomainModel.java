/*
 * One page of users plus paging data: the users on this page, the total item count allItems and
 * whether more pages exist. equals, hashCode and toString use all three fields.
 */
package app.users.paging;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class PagedUsersDomainModel {
    public final List<UserDomainModel> users;
    public final int allItems;
    public final boolean hasMoreItems;

    /**
     * The parameter order (allItems, users, hasMoreItems) differs from the field order used by
     * equals, hashCode and toString. users is not null-checked, so a null list makes hashCode
     * throw.
     */
    public PagedUsersDomainModel(int allItems, ArrayList<UserDomainModel> users, boolean hasMoreItems) {
        this.users = users;
        this.allItems = allItems;
        this.hasMoreItems = hasMoreItems;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PagedUsersDomainModel)) {
            return false;
        } else {
            PagedUsersDomainModel that = (PagedUsersDomainModel) other;
            if (!Intrinsics.areEqual(this.users, that.users)) {
                return false;
            } else if (this.allItems != that.allItems) {
                return false;
            } else {
                return this.hasMoreItems == that.hasMoreItems;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, an empty users list (hash 1) with allItems 10 and hasMoreItems true gives
        // (1*31+10)*31+1 = 1272.
        return ((this.users.hashCode()) * 31 + this.allItems) * 31 + (this.hasMoreItems ? 1 : 0);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendBooleanAndFinish(new StringBuilder("PagedUsersDomainModel(users=").append(this.users)
                .append(", allItems=").append(this.allItems).append(", hasMoreItems="), this.hasMoreItems, ')');
    }
}
