package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** To the venues map: a category's venues ([categoryId]), or all of them with one ([venueId]) selected. */
data class ActionVenuesCategoriesFragmentToVenuesMapFragment(
    val component: ComponentDomainModel,
    val categoryId: Int?,
    val venueId: Int?,
    val title: String
) : NavDirections {
    override fun getActionId() = R.id.action_venuesFragment_to_venuesMapFragment

    override fun getArguments() = Bundle().apply {
        putSerializable("component", component)
        categoryId?.let { putInt("category_id", it) }
        venueId?.let { putInt("venue_id", it) }
        putString("title", title)
    }
}
