/*
 * Rebuilds the arguments ExhibitorDetailsDirections writes, under the same keys; a missing id
 * reads as 0, and a missing component fails the cast.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/** The exhibitor details' arguments: the exhibitor and its component. */
data class ExhibitorDetailsFragmentArgs(val exhibitorId: Int, val component: ComponentDomainModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ExhibitorDetailsFragmentArgs(bundle.getInt("exhibitor_id"), bundle.getSerializable("component") as ComponentDomainModel)
    }
}
