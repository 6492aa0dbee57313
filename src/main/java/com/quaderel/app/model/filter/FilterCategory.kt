/*
 * Parcelable filter group holding an ordered set of FilterItem choices along with flags for
 * multi-choice and required selection. It is written field by field to a Parcel, and CREATOR
 * rebuilds it. The companion copy swaps in a new item list and keeps every other field.
 */
package com.quaderel.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class FilterCategory(
    val id: Int,
    val order: Int,
    val title: String,
    var filterItems: List<FilterItem>,
    val multiChoice: Boolean,
    val required: Boolean
) : Parcelable {

    /**
     * Takes title before order and fixes multiChoice to true and required to false.
     */
    constructor(id: Int, title: String, order: Int, filterItems: List<FilterItem>) : this(
        id, order, title, filterItems, true, false
    )

    // Written out so that title comes before order, unlike in the constructor
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + order
        result = 31 * result + filterItems.hashCode()
        result = 31 * result + (if (multiChoice) 1 else 0)
        return 31 * result + (if (required) 1 else 0)
    }

    override fun toString(): String =
        "FilterCategory(id=$id, title=$title, order=$order, filterItems=$filterItems, multiChoice=$multiChoice, required=$required)"

    override fun describeContents(): Int = 0

    /**
     * The reader must take values in exactly this order: id, title, order, count, items, then the
     * two flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(order)
        // The count comes before the items so the reader knows how many follow; an empty list
        // writes 0 and nothing after it.
        out.writeInt(filterItems.size)
        filterItems.forEach { it.writeToParcel(out, flags) }
        // Booleans go out as ints, 1 for true and 0 for false.
        out.writeInt(if (multiChoice) 1 else 0)
        out.writeInt(if (required) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCategory> = ParcelCreator(13)

        /**
         * Static helper that keeps id, order, title and flags and uses the given list as
         * filterItems.
         */
        @JvmStatic
        fun copy(category: FilterCategory, list: ArrayList<FilterItem>) = FilterCategory(
            category.id,
            category.order,
            category.title,
            list,
            category.multiChoice,
            category.required
        )
    }
}
