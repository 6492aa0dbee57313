/*
 * Parcelable filter choice with a display color, a checked state and a sort order. A new item is
 * checked by default, with order 0.
 */
package com.quaderel.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class FilterItem(
    val id: String,
    val name: String,
    val color: String,
    var isChecked: Boolean = true,
    val order: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id, name, color, checked as 1 or 0, then order; reading must follow this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(color)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = ParcelCreator(14)
    }
}
