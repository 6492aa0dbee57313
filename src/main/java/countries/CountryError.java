/*
 * CountriesState that carries a correct-string value. Equality tolerates null, and a null value
 * hashes to 0, so an error with no string still works as a key.
 */
package countries;

import kotlin.jvm.internal.Intrinsics;

public final class CountryError extends CountriesState {

    public final String correctString;

    public CountryError(String correctString) {
        this.correctString = correctString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof CountryError)) return false;
        CountryError o = (CountryError) other;
        // Two null strings compare equal, while null against any string does not.
        if(!Intrinsics.areEqual(correctString, o.correctString)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null correctString hashes to 0.
        int result = correctString == null ? 0 : correctString.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("CountryError(correctString="), correctString, ')');
    }
}
