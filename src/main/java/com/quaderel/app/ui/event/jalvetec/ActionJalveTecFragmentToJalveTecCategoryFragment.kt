/*
 * Gives the navigation controller the action id and, on each call to getArguments, a new bundle
 * holding the chosen component, category id and category name.
 */
package com.quaderel.app.ui.event.jalvetec

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** From the gallery to one of its categories (the keys JalveTecCategoryFragmentArgs reads). */
data class ActionJalveTecFragmentToJalveTecCategoryFragment(
    val component: ComponentDomainModel,
    val jalveTecCategoryId: Int,
    val jalveTecCategoryName: String
) : NavDirections {
    override fun getActionId() = R.id.action_jalveTecFragment_to_jalveTecCategoryFragment

    override fun getArguments() = Bundle().apply {
        // putSerializable only accepts a Serializable, so ComponentDomainModel must implement it.
        putSerializable("component", component)
        // The bundle keys differ from the property names, and renaming a key on only one side
        // breaks the lookup.
        putInt("audio_visuals_category_id", jalveTecCategoryId)
        putString("audio_visuals_category_name", jalveTecCategoryName)
    }
}
