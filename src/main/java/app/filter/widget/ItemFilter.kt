/*
 * Filters FilterItemTagAdapter's items by name. performFiltering runs on the Filter's worker
 * thread and keeps the items whose name contains the constraint, ignoring case; "ART" matches both
 * "Art" and "Smart". publishResults runs on the UI thread, swaps adapter.items for the result and
 * notifies the adapter.
 */
package app.filter.widget

import android.widget.Filter
import com.quaderel.app.model.filter.FilterItem

class ItemFilter(
    private val adapter: FilterItemTagAdapter
): Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return FilterResults().apply {
            if (constraint.isNullOrEmpty()) {
                // For a null or empty constraint, the adapter's allItems list itself is returned,
                // not a copy.
                adapter.allItems.also {
                    values = it
                    count = it.count()
                }
            }
            else {
                val filteredList = arrayListOf<FilterItem>()
                adapter.allItems.forEach {
                    if (it.name.contains(constraint, ignoreCase = true)) {
                        filteredList.add(it)
                    }
                }
                values = filteredList
                count = filteredList.size
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.items = results.values?.let {
            results.values as List<FilterItem>
        } ?: emptyList()

        if (results.count > 0) {
            adapter.notifyDataSetChanged()
        } else {
            // Zero matches invalidates the adapter instead of notifying a change.
            adapter.notifyDataSetInvalidated()
        }
    }
}
