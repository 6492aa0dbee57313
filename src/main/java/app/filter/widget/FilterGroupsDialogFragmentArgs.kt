/*
 * Holds the dialog's arguments and rebuilds them from a Bundle, in the same form Safe Args uses.
 * filter_categories and event_colors are required and must be non-null, or
 * IllegalArgumentException is thrown. component_id falls back to -1 and item_id to null when their
 * keys are absent.
 */
package app.filter.widget

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * As a data class with an Array property, equals and hashCode compare filterCategories by
 * reference, not by contents.
 */
data class FilterGroupsDialogFragmentArgs(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int = -1,
    val itemId: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterGroupsDialogFragmentArgs {
            // Sets the class loader so the app's own Parcelable classes can be unmarshalled from
            // the bundle.
            bundle.classLoader = FilterGroupsDialogFragmentArgs::class.java.classLoader
            val __filterCategories: Array<FilterCategory>?
            if (bundle.containsKey("filter_categories")) {
                val __array = bundle.getParcelableArray("filter_categories")
                // Each element is cast to FilterCategory, and an element of another type throws
                // ClassCastException. A key mapped to null gives a null array, which the non-null
                // check below rejects.
                __filterCategories = __array?.map { it as FilterCategory }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"filter_categories\" is missing and does not have an android:defaultValue")
            }
            if (__filterCategories == null) {
                throw IllegalArgumentException("Argument \"filter_categories\" is marked as non-null but was passed a null value.")
            }
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // This checks the declared model class, not the stored value. The value itself is
                // fetched with bundle.get and cast, so a stored value of the wrong type throws
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            if (__eventColors == null) {
                throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
            }
            val __componentId: Int = if (bundle.containsKey("component_id")) {
                // Bundle.getInt returns 0 if the key holds a non-int value, not the -1 default
                // used for a missing key.
                bundle.getInt("component_id")
            } else {
                -1
            }
            val __itemId: String? = if (bundle.containsKey("item_id")) {
                // A key that is present but mapped to null yields null, the same as an absent key.
                bundle.getString("item_id")
            } else {
                null
            }
            return FilterGroupsDialogFragmentArgs(
                filterCategories = __filterCategories,
                eventColors = __eventColors,
                componentId = __componentId,
                itemId = __itemId,
            )
        }
    }
}
