/*
 * Immutable Parcelable sort option with an id, a name and a checked state.
 */
package com.quaderel.app.model.sort

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class SortItem(
    val id: Int,
    val name: String,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id, name, then checked as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortItem> = ParcelCreator(15)
    }
}
