/*
 * Rebuilds filter and sort models from a Parcel, reading values back in a fixed sequence for the
 * class picked by the constructor's type code. createFromParcel and newArray branch on the same
 * code, and an unknown code throws IllegalArgumentException in both. A FilterCategory carries its
 * FilterItems inline, read through the same item reader.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.model.sort.SortItem

/**
 * One Parcelable.Creator for several classes, chosen by [type]: 13 FilterCategory, 14 FilterItem,
 * 15 SortItem. Each reads back the fields in the order its class's writeToParcel writes them.
 */
class ParcelCreator<T>(private val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (type) {
        13 -> readFilterCategory(source)
        14 -> readFilterItem(source)
        // The reads are an int, a string that must not be null, then an int where any nonzero
        // value means true.
        15 -> SortItem(source.readInt(), source.readString()!!, source.readInt() != 0)
        else -> throw IllegalArgumentException("Unknown parcel creator $type")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        13 -> arrayOfNulls<FilterCategory>(size)
        14 -> arrayOfNulls<FilterItem>(size)
        15 -> arrayOfNulls<SortItem>(size)
        else -> throw IllegalArgumentException("Unknown parcel creator $type")
    } as Array<T?>

    private fun readFilterItem(source: Parcel): FilterItem = FilterItem(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt()
    )

    private fun readFilterCategory(source: Parcel): FilterCategory {
        val id = source.readInt()
        val title = source.readString()!!
        val order = source.readInt()
        val count = source.readInt()
        val items = ArrayList<FilterItem>(count)
        // The count comes before the items: a count of 2 means two item records come before the
        // two flags.
        repeat(count) { items.add(readFilterItem(source)) }
        val multiChoice = source.readInt() != 0
        val required = source.readInt() != 0
        return FilterCategory(id, order, title, items, multiChoice, required)
    }
}
