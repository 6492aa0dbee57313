/*
 * An RxJava transformer that maps each value of a stream through a country check built from the
 * owning CountryValidationUseCase. It is created by that use case and applied through compose in
 * its validateCountry.
 */
package com.quaderel.domain.settings.editprofile;

import countries.MappingFunction;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class CountryValidationVerifier implements ObservableTransformer {

    public final CountryValidationUseCase countryValidationUseCase;

    public CountryValidationVerifier(CountryValidationUseCase countryValidationUseCase) {
        this.countryValidationUseCase = countryValidationUseCase;
    }

    @Override
    public final Observable apply(Observable observable) {
        CountryValidationUseCase useCase = this.countryValidationUseCase;
        // Throws if the stored use case is null, reporting it under the name "this$0".
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(observable, "observable");

        // Only maps values, so errors and completion pass through unchanged.
        Observable map = observable.map(new MappingFunction(3, new CountryValidationUseCaseVerifyCountry(useCase)));

        return map;
    }

}
