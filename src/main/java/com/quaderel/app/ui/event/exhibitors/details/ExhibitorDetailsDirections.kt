package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** To an exhibitor's details (from the list, or from another exhibitor found by a tag). */
data class ExhibitorDetailsDirections(val exhibitorId: Int, val component: ComponentDomainModel) : NavDirections {
    override fun getActionId() = R.id.action_to_exhibitorDetailsFragment

    override fun getArguments() = Bundle().apply {
        putInt("exhibitor_id", exhibitorId)
        putSerializable("component", component)
    }
}
