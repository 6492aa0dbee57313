/*
 * Builds a sorted list of country display names from every locale the JVM offers, and checks names
 * against it ignoring case. validateCountry refreshes that list, then sends each value of the
 * given stream through the verifier transformer and then through a mapping built from
 * resultHandler. The static helpers need no instance.
 */
package com.quaderel.domain.settings.editprofile;

import countries.MappingFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

public final class CountryValidationUseCase {

    /**
     * The verifier holds this instance; it is built during field initialization, before the
     * constructor body runs.
     */
    public final CountryValidationVerifier countryValidationVerifier = new CountryValidationVerifier(this);
    /**
     * Null until validateCountry runs; each call replaces it with a newly built list.
     */
    public ArrayList countries;

    public CountryValidationUseCase() {
    }

    /**
     * getDisplayCountry() uses the default locale's language, so the names and their order change
     * with the device language.
     */
    public static ArrayList getCountries() {
        Locale[] locales = Locale.getAvailableLocales();
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(locales, "locales");
        for (Locale locale : locales) {
            String country = locale.getDisplayCountry();
            Intrinsics.checkNotNullExpressionValue(country, "country");
            // skip characters up to and including the space at both ends
            int end = country.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Any char at or below 32 (space) counts as blank, so control characters are
                // trimmed along with spaces.
                boolean isBlank = Intrinsics.compare(country.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            // The trimmed text only decides emptiness; the untrimmed name is what is stored and
            // de-duplicated. A locale with no country gives "" and is skipped, and two locales
            // sharing a country add its name once.
            if (country.subSequence(start, end + 1).toString().length() > 0 && !arrayList.contains(country)) {
                arrayList.add(country);
            }
        }
        // Natural String order, so the sort is case-sensitive and ranks by char code rather than
        // by locale rules.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    /**
     * Rebuilds the whole country list on each call; "france" matches "France" because the
     * comparison ignores case.
     */
    public static boolean isCountryAvailable(String countryToCheck) {
        Iterator it = getCountries().iterator();
        while (it.hasNext()) {
            if (StringsKt.equals((String) it.next(), countryToCheck, true)) {
                return true;
            }
        }
        return false;
    }

    public final Observable validateCountry(Observable countryToValidate, final Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(countryToValidate, "countryToValidate");
        this.countries = getCountries();
        // Nothing runs until the returned Observable is subscribed; each value goes through the
        // verifier map first, then the resultHandler mapping.
        Observable observableMap = countryToValidate.compose(countryValidationVerifier).map(new MappingFunction(2, new CountryValidationUseCaseExecute1(resultHandler)));
        return observableMap;
    }

}
