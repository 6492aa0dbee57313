/*
 * CountriesState that carries an auto-corrected string; equality, hashing and the text form use
 * that string.
 */
package countries;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAutoCompleted extends CountriesState {

    public final String autoCorrectedString;

    public CountryAutoCompleted(String autoCorrectedString) {
        this.autoCorrectedString = autoCorrectedString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof CountryAutoCompleted)) return false;
        CountryAutoCompleted o = (CountryAutoCompleted) other;
        // areEqual accepts null on either side: two nulls are equal, and null never equals a
        // string.
        if(!Intrinsics.areEqual(autoCorrectedString, o.autoCorrectedString)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The string must be non-null here, since a null one throws NullPointerException.
        // CountryError, by contrast, hashes null to 0.
        int result = autoCorrectedString.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("CountryAutoCompleted(autoCorrectedString="), autoCorrectedString, ')');
    }
}
