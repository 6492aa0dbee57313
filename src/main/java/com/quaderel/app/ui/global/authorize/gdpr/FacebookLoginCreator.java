/*
 * Rebuilds GdprSourceType.FacebookLogin from a Parcel by reading one string, and makes typed
 * arrays of that type for Parcelable array support.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookLoginCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GdprSourceType.FacebookLogin(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new GdprSourceType.FacebookLogin[size];
    }
}
