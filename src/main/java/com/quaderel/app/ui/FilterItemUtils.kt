package com.quaderel.app.ui

import be.CountriesList
import be.CountryAutoCompleted
import be.CountryInvalid
import be.EditProfileUiModel
import be.Idle
import be.Loading
import be.Empty
import be.UpdateError
import android.content.Context
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.common.ITag
import countries.CountriesIdle
import countries.CountriesLoading
import countries.CountriesState
import countries.CountryError
import com.quaderel.domain.event.model.EventDomainModel
import wd.SearchEventsUIModel

/**
 * Maps the domain results of the screens to their UI models: the country list, the country check
 * and the profile save of edit profile; an event search's result as the search list shows it; domain tags as the filter dialogs' items.
 */
object FilterItemUtils {


    /** The country names of the list, in its order, for the country auto-complete. */
    @JvmStatic
    fun toInitEditProfileUI(countries: countries.CountriesList): EditProfileUiModel =
        CountriesList((countries.countriesList as Map<String, String>).keys.toList())

    /** The country check's state as the edit-profile screen shows it. */
    @JvmStatic
    fun toEditProfileUI(state: CountriesState): EditProfileUiModel =
        when (state) {
            is countries.CountryAutoCompleted -> CountryAutoCompleted(state.autoCorrectedString)
            is CountryError -> CountryInvalid(state.correctString ?: "")
            is countries.CountriesList -> toInitEditProfileUI(state)
            is CountriesLoading -> Loading.INSTANCE
            is CountriesIdle -> Idle.INSTANCE
            else -> Idle.INSTANCE
        }

    /** An event search's events as the search list's model. */
    @JvmStatic
    fun toSearchEventsUI(events: List<EventDomainModel>): SearchEventsUIModel = SearchEventsUIModel(events)

    /** A profile save's result: Empty is the state EditProfileFragment ends a save with (success snackbar, back). */
    @JvmStatic
    fun toEditProfileUI(saved: Boolean): EditProfileUiModel =
        if (saved) Empty.INSTANCE else UpdateError(IllegalStateException("The profile was not saved."))


    /** The exhibitors a list shows: only the VIP ones when [onlyVip], else all of them, as given. */
    @JvmStatic
    fun getFilterItems(context: Context, exhibitors: List<ExhibitorDomainModel>, onlyVip: Boolean): List<ExhibitorDomainModel> =
        if (onlyVip) exhibitors.filter { it.vip } else exhibitors

    /** The tags as filter items in their priority order, each checked or not as [isChecked] says. */
    @JvmStatic
    fun sortItems(tags: List<ITag>, isChecked: Boolean): List<FilterItem> =
        tags.sortedBy { it.priority }
            .map { FilterItem(id = it.id.toString(), name = it.name, color = it.colorHex, isChecked = isChecked, order = it.priority) }
}
