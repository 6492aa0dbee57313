/*
 * CountriesState that carries a map of countries and is compared and hashed by the map's contents.
 * The constructor takes a LinkedHashMap, so iteration keeps insertion order, though the field is
 * typed as a plain Map.
 */
package countries;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CountriesList extends CountriesState {

    public final Map countriesList;

    public CountriesList(LinkedHashMap countriesList) {
        this.countriesList = countriesList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof CountriesList)) return false;
        CountriesList o = (CountriesList) other;
        if(!Intrinsics.areEqual(countriesList, o.countriesList)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The map must be non-null here, although equals treats two null maps as equal.
        int result = countriesList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CountriesList(countriesList=" + countriesList + ')';
    }
}
