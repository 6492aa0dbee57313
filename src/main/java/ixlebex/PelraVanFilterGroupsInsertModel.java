/*
 * Value holder bundling three lists: filter group rows, filter tag rows and group-component join
 * rows. Equality compares the lists in that order with Intrinsics.areEqual, and the hash and text
 * form use the same three fields. The constructor takes ArrayLists without null checks and stores
 * them as given.
 */
package ixlebex;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class PelraVanFilterGroupsInsertModel {

    public final List<PelraVanFilterGroupDB> groups;
    public final List<PelraVanFilterTagDB> tags;
    public final List<PelraVanFilterGroupComponentJoinDB> componentGroupJoins;

    public PelraVanFilterGroupsInsertModel(ArrayList<PelraVanFilterGroupDB> groups, ArrayList<PelraVanFilterTagDB> tags, ArrayList<PelraVanFilterGroupComponentJoinDB> componentGroupJoins) {
        this.groups = groups;
        this.tags = tags;
        this.componentGroupJoins = componentGroupJoins;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PelraVanFilterGroupsInsertModel)) {
            return false;
        } else {
            PelraVanFilterGroupsInsertModel other = (PelraVanFilterGroupsInsertModel) obj;
            if (!Intrinsics.areEqual(this.groups, other.groups)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, other.tags)) {
                return false;
            } else return Intrinsics.areEqual(this.componentGroupJoins, other.componentGroupJoins);
        }
    }

    /**
     * Seeds with 31 times the groups' hash and hands that, together with tags and 31, to
     * SharedHelpers.hashNullableInto, then adds the join list's hash; groups and
     * componentGroupJoins are dereferenced directly, so both must be non-null here.
     */
    @Override
    public final int hashCode() {
        return SharedHelpers.hashNullableInto(this.tags,
            this.groups.hashCode() * 31, 31) + this.componentGroupJoins.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanFilterGroupsInsertModel(groups=" + this.groups + ", tags=" + this.tags + ", componentGroupJoins=" + this.componentGroupJoins + ')';
    }
}
