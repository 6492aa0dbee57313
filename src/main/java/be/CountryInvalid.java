/*
 * Edit-profile state for a rejected country entry, carrying the correctCountry string.
 * Construction refuses null, and equality, hash and text form follow that string.
 */
package be;

import kotlin.jvm.internal.Intrinsics;

public final class CountryInvalid extends EditProfileUiModel {
    public final String correctCountry;

    public CountryInvalid(String str) {
        // Rejecting null here keeps equals and hashCode working on a non-null string.
        Intrinsics.checkNotNullParameter(str, "correctCountry");
        this.correctCountry = str;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CountryInvalid)) {
            return false;
        }
        CountryInvalid countryInvalid = (CountryInvalid) object;
        if (!Intrinsics.areEqual(this.correctCountry, countryInvalid.correctCountry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal strings give equal hashes, which is consistent with equals.
        return this.correctCountry.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("CountryInvalid(correctCountry="), this.correctCountry, ')');
    }
}
