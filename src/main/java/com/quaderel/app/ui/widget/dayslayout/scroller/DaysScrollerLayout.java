package com.quaderel.app.ui.widget.dayslayout.scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quaderel.instytutwolnosci.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.onboarding.AdapterRefreshObserver;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * One event day at a time: its day of the month and month name, with buttons shown only where
 * there is an earlier or a later day. Each new days list shows its first day header
 * (AdapterRefreshObserver type 26).
 */
public final class DaysScrollerLayout extends FrameLayout {

    public static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(DaysScrollerLayout.class, "daysList", "getDaysList()Ljava/util/List;", 0)};

    private final SparseArray<View> viewCache = new SparseArray<>();
    private final AdapterRefreshObserver daysListObserver = new AdapterRefreshObserver(26, new ArrayList(), this);

    public DaysScrollerLayout(Context context) {
        this(context, null);
    }

    public DaysScrollerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.layout_days_scroller, this);
    }

    public final List getDaysList() {
        return (List) this.daysListObserver.getValue(this, delegatedProperties[0]);
    }

    public final void setDaysList(List daysList) {
        this.daysListObserver.setValue(this, delegatedProperties[0], daysList);
    }

    /** A child view by id, kept once found. */
    public final View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
