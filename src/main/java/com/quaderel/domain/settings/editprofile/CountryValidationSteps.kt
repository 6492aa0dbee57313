package com.quaderel.domain.settings.editprofile

import countries.CountriesIdle
import countries.CountriesState
import countries.CountryAutoCompleted
import countries.CountryError
import validation.CountryFoundRule
import validation.CountryNotFoundRule
import validation.FieldRule
import validation.OptionalRule

/**
 * CountryValidationVerifier's step (CountryValidationUseCase$verifyCountry$1$1): the typed country
 * checked against the use case's country list. Blank: OptionalRule (nothing to check); a country
 * of the list, in any letter case: CountryFoundRule with the list's spelling; otherwise
 * CountryNotFoundRule with the first country that starts with the text ("" when none).
 */
class CountryValidationUseCaseVerifyCountry(
    private val useCase: CountryValidationUseCase
) : (Any?) -> FieldRule {

    override fun invoke(typed: Any?): FieldRule {
        val text = typed?.toString()?.trim() ?: ""
        if (text.isEmpty()) return OptionalRule.instance
        val countries = (useCase.countries ?: CountryValidationUseCase.getCountries()) as List<String>
        countries.firstOrNull { it.equals(text, ignoreCase = true) }?.let { return CountryFoundRule(it) }
        return CountryNotFoundRule(countries.firstOrNull { it.startsWith(text, ignoreCase = true) } ?: "")
    }
}

/**
 * validateCountry's step (CountryValidationUseCase$execute$1): the check's state, also handed to
 * the caller's resultHandler.
 */
class CountryValidationUseCaseExecute1(
    private val resultHandler: (CountriesState) -> Unit
) : (FieldRule) -> CountriesState {

    override fun invoke(rule: FieldRule): CountriesState {
        val state = when (rule) {
            is CountryFoundRule -> CountryAutoCompleted(rule.country)
            is CountryNotFoundRule -> CountryError(rule.suggestion)
            else -> CountriesIdle.instance
        }
        resultHandler(state)
        return state
    }
}
