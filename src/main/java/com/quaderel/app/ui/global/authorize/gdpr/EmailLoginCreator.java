/*
 * Rebuilds GdprSourceType.EmailLogin from a Parcel by reading two strings, which go to the
 * constructor in the order they are read, and makes typed arrays of that type.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailLoginCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GdprSourceType.EmailLogin(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new GdprSourceType.EmailLogin[size];
    }
}
