/*
 * Holds two lists, jalveTecCategories and jalveTec, as one value with value semantics. equals
 * compares the categories list first and then the other list, and hashCode combines both with
 * factor 31.
 */
package app.jalvetec;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecCategoriesWithJalveTec {
    /**
     * The lists are not null-checked; a null list makes hashCode throw NullPointerException.
     */
    public JalveTecCategoriesWithJalveTec(ArrayList jalveTecCategories, ArrayList jalveTec) {
        this.jalveTecCategories = jalveTecCategories;
        this.jalveTec = jalveTec;
    }

    public final List jalveTecCategories;
    public final List jalveTec;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JalveTecCategoriesWithJalveTec)) {
            return false;
        } else {
            JalveTecCategoriesWithJalveTec that = (JalveTecCategoriesWithJalveTec) other;
            if (!Intrinsics.areEqual(this.jalveTecCategories, that.jalveTecCategories)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.jalveTec, that.jalveTec);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.jalveTecCategories.hashCode() * 31 + this.jalveTec.hashCode();
    }

    @Override
    public final String toString() {
        // The printed labels differ from the field names, so log output shows
        // JalveTecCategoriesWithJalveTecDB, jalveTecCategoriesDB and jalveTecDB.
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("JalveTecCategoriesWithJalveTecDB(jalveTecCategoriesDB=")
                .append(this.jalveTecCategories).append(", jalveTecDB="), this.jalveTec, ')');
    }
}
