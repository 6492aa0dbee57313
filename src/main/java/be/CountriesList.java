/*
 * Edit-profile state carrying a list of country names. The constructor rejects a null list, and
 * equality, hash and text form all follow the list's contents.
 */
package be;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesList extends EditProfileUiModel {
    public final List<String> countriesList;

    public CountriesList(List<String> list) {
        // A null list fails here with Kotlin's null-parameter exception naming countriesList, so
        // hashCode can rely on a non-null list.
        Intrinsics.checkNotNullParameter(list, "countriesList");
        this.countriesList = list;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CountriesList)) {
            return false;
        }
        CountriesList countriesList = (CountriesList) object;
        if (!Intrinsics.areEqual(this.countriesList, countriesList.countriesList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.countriesList.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("CountriesList(countriesList="), this.countriesList, ')');
    }
}
