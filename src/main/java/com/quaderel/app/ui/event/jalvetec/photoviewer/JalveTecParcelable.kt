/*
 * Writes the whole list as one Serializable ArrayList and reads it back the same way. The
 * companion object is named CREATOR, which gives the class the static CREATOR field that Android
 * uses to rebuild it.
 */
package com.quaderel.app.ui.event.jalvetec.photoviewer

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** A photo gallery's photos as a navigation argument. */
class JalveTecParcelable(val audioVisualFiles: List<AudioVisualDomainModel>) : Parcelable {

    /**
     * The list is copied into an ArrayList, which is Serializable; each element must be
     * Serializable too, or writing fails.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(ArrayList(audioVisualFiles))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<JalveTecParcelable> {
        /**
         * Nothing checks the element type when it is read back; a wrong element would only fail
         * where it is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            JalveTecParcelable(parcel.readSerializable() as ArrayList<AudioVisualDomainModel>)

        override fun newArray(size: Int) = arrayOfNulls<JalveTecParcelable>(size)
    }
}
