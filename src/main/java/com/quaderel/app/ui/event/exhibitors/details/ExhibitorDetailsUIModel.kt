package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation2.ActionGlobalInteractiveMapFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.instytutwolnosci.R

/** What the exhibitor details screen is told to do. */
sealed class ExhibitorDetailsUIModel {

    /** Show the stand [location] on the map of the interactive map [component]. */
    data class NavigateToStand(
        val location: InteractiveMapLocationDomainModel,
        val component: ComponentDomainModel
    ) : ExhibitorDetailsUIModel()

    /** The way to the interactive map screen, opened at [url] (the map and the stand's location). */
    data class Stand(val component: ComponentDomainModel, val url: String) : ExhibitorDetailsUIModel(), NavDirections {
        override fun getActionId(): Int = R.id.action_global_interactiveMapFragment

        override fun getArguments(): Bundle = ActionGlobalInteractiveMapFragment(component, url).arguments
    }

    /** Start a conversation of the signed-in user ([currentUserUuid]) with the exhibitor's contact user. */
    data class ExhibitorContact(val currentUserUuid: String, val contactUserUuid: String) : ExhibitorDetailsUIModel()
}
