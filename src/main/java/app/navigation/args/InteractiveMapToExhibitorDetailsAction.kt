/*
 * Navigation action that carries an exhibitor id and a component from the interactive map to the
 * exhibitor details screen. getActionId names the route, and getArguments packs both values into a
 * Bundle under fixed keys that the receiving screen must read back by the same names.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class InteractiveMapToExhibitorDetailsAction(
    val exhibitorId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId() = R.id.action_interactiveMapFragment_to_exhibitorDetailsFragment

    override fun getArguments() = Bundle().apply {
        putInt("exhibitor_id", this@InteractiveMapToExhibitorDetailsAction.exhibitorId)
        // The test looks at the declared class, not the instance, so the outcome is the same for
        // every call. Parcelable wins when both interfaces apply, and a ComponentDomainModel
        // implementing neither makes getArguments throw every time.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            putParcelable("component", this@InteractiveMapToExhibitorDetailsAction.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            putSerializable("component", this@InteractiveMapToExhibitorDetailsAction.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString() =
        "ActionInteractiveMapFragmentToExhibitorDetailsFragment(exhibitorId=$exhibitorId, component=$component)"
}
