/*
 * Navigation to one resource category that packs the category and its component as Serializable
 * arguments. The keys "category" and "component" must match what the destination reads with
 * requireArguments.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.instytutwolnosci.R

/** From the resources to one category with its resources. */
data class ActionResourcesFragmentToResourcesCategoryFragment(
    val category: ResourceCategoryDomainModel,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId() = R.id.action_resourcesFragment_to_resourcesCategoryFragment

    override fun getArguments() = Bundle().apply {
        putSerializable("category", category)
        putSerializable("component", component)
    }
}
