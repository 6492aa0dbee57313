/*
 * Describes one navigation action to the filter groups dialog. A NavController takes the action id
 * from getActionId and the destination's arguments from getArguments, which packs the constructor
 * values into a fresh Bundle on each call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalFilterGroupsDialogFragment(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int,
    val itemId: String? = null
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_filterGroupsDialogFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("filter_categories", this.filterCategories)
            // The check tests the declared class, not the runtime object, so every instance takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("component_id", this.componentId)

            // A null itemId is still written, so the key is present with a null value.
            result.putString("item_id", this.itemId)
            return result
        }
}
