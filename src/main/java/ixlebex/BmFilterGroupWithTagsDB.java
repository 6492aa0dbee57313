/*
 * Value holder pairing a filter group with a list of its tags, with field-by-field equality,
 * hashing and text form. The group must be non-null, and tags is stored as passed.
 */
package ixlebex;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BmFilterGroupWithTagsDB {

    public final PelraVanFilterGroupDB group;
    public final List tags;

    public BmFilterGroupWithTagsDB(PelraVanFilterGroupDB group,
                                   ArrayList tags) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BmFilterGroupWithTagsDB)) {
            return false;
        } else {
            BmFilterGroupWithTagsDB other = (BmFilterGroupWithTagsDB) obj;
            // areEqual tolerates nulls, and the group is compared before the tags.
            if (!Intrinsics.areEqual(this.group, other.group)) {
                return false;
            } else return Intrinsics.areEqual(this.tags, other.tags);
        }
    }

    /**
     * Takes 31 times the group's hash plus the tags' hash, matching the two fields equals
     * compares; hashes of 2 and 5 give 67.
     */
    @Override
    public final int hashCode() {
        return this.group.hashCode() * 31 + this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "BmFilterGroupWithTagsDB(group=" + this.group + ", tags=" + this.tags + ')';
    }
}
