/*
 * Packs the arguments for the action R.id.action_global_multipleFilterDialogFragment: an array of
 * filter categories, an event colour model, a component id and an optional item id.
 * NavController.navigate takes the action id to pick the graph action and hands this Bundle to its
 * destination.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

/**
 * Because this is a data class with an Array property, the generated equals and hashCode compare
 * filterCategories by reference, not by contents.
 */
data class ActionGlobalMultipleFilterDialogFragment(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int,
    val itemId: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_multipleFilterDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // This call compiles only because FilterCategory is Parcelable. The array goes in
            // under one key, and a reader must ask for a Parcelable array under the same key.
            result.putParcelableArray("filter_categories", this.filterCategories)
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                // eventColors is required. A type that fits neither interface makes getArguments
                // throw.
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // componentId is always written, so a reader gets the real value, including zero.
            result.putInt("component_id", this.componentId)
            result.putString("item_id", this.itemId)
            return result
        }
}
