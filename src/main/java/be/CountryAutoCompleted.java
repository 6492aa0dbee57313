/*
 * Edit-profile state holding the country name chosen by auto-completion. A null name is rejected
 * at construction, and equality, hash and text form depend only on that string.
 */
package be;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAutoCompleted extends EditProfileUiModel {
    public final String autoCompletedCountry;

    public CountryAutoCompleted(String str) {
        // The null check means hashCode below always gets a non-null string.
        Intrinsics.checkNotNullParameter(str, "autoCompletedCountry");
        this.autoCompletedCountry = str;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CountryAutoCompleted)) {
            return false;
        }
        CountryAutoCompleted countryAutoCompleted = (CountryAutoCompleted) object;
        // Two states built from the same country name compare equal, because the strings are
        // compared by value.
        if (!Intrinsics.areEqual(this.autoCompletedCountry, countryAutoCompleted.autoCompletedCountry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.autoCompletedCountry.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("CountryAutoCompleted(autoCompletedCountry="), this.autoCompletedCountry, ')');
    }
}
