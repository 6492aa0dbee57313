package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import records.ResultRecord;

/**
 * An analytics event being put together: c is its name (a String), d its parameters (a Bundle);
 * callers hand both to FirebaseAnalytics. The project's own class, kept under the shrinker's name
 * in the measurement package where its callers import it.
 */
public final class h3_2 implements ResultRecord {

    public final Object c;
    public final Object d;

    /**
     * kind is the shrinker's class id; every caller passes 25, the analytics-event form, and it
     * selects nothing else.
     */
    public h3_2(String name, int kind) {
        this.c = name;
        this.d = new Bundle();
    }

    /** Adds a text parameter. */
    public final void t(String key, String value) {
        ((Bundle) d).putString(key, value);
    }

    /** Sets the event's numeric value (FirebaseAnalytics' standard "value" parameter). */
    public final void u(double value) {
        ((Bundle) d).putDouble(FirebaseAnalytics.Param.VALUE, value);
    }

    /** The finished event. */
    public final ResultRecord f() {
        return this;
    }
}
