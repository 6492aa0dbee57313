/*
 * Carries, as a Parcelable navigation argument, what the GDPR screen needs to repeat a refused
 * sign-in: an e-mail and password, a provider or magic-link token, or a registration e-mail. Each
 * subclass writes its nullable strings with writeString. Android rebuilds it through the static
 * CREATOR field of the concrete class.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Parcel
import android.os.Parcelable

/**
 * How the user was signing in when the GDPR consent was asked for, so the sign-in can be repeated
 * once it is accepted. Each kind writes its strings in the order its creator reads them back.
 */
sealed class GdprSourceType : Parcelable {

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    data class EmailLogin(val email: String?, val password: String?) : GdprSourceType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The e-mail is written before the password, and the creator must read them in that
            // same order or the two fields come back swapped.
            out.writeString(email)
            out.writeString(password)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = EmailLoginCreator()
        }
    }

    data class FacebookLogin(val token: String?) : GdprSourceType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = FacebookLoginCreator()
        }
    }

    data class LinkedInLogin(val token: String?) : GdprSourceType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = LinkedInLoginCreator()
        }
    }

    data class MagicLinkLogin(val token: String?) : GdprSourceType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = MagicLinkLoginCreator()
        }
    }

    data class Registration(val email: String?) : GdprSourceType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Registration> = object : Parcelable.Creator<Registration> {
                // readString may return null, which matches the nullable email.
                override fun createFromParcel(source: Parcel) = Registration(source.readString())
                override fun newArray(size: Int) = arrayOfNulls<Registration>(size)
            }
        }
    }
}
