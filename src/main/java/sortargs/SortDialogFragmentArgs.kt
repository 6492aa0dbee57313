/*
 * Reads the sort dialog's arguments back out of a navigation Bundle: the required array of options
 * and the optional event colours.
 */
package sortargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.event.model.EventColorsDomainModel

/** The sort dialog's arguments: the options ("sort_items", the current one checked) and the event's colours, if any. */
data class SortDialogFragmentArgs(
    val sortItems: Array<SortItem>,
    val eventColors: EventColorsDomainModel? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortDialogFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's SortItem and colour
            // classes.
            bundle.classLoader = SortDialogFragmentArgs::class.java.classLoader
            // A missing array throws, and an element that is not a SortItem fails its cast.
            val sortItems = bundle.getParcelableArray("sort_items")?.map { it as SortItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"sort_items\" is missing and does not have an android:defaultValue")
            return SortDialogFragmentArgs(sortItems, bundle.getSerializable("event_colors") as EventColorsDomainModel?)
        }
    }
}
