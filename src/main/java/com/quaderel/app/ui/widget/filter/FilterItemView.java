package com.quaderel.app.ui.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaderel.instytutwolnosci.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * One filter of a FiltersCategoryView (and its choose-all row): a check mark, the filter's colour
 * and its name. A tap toggles the mark and tells the listener the new state; check() and the
 * owner's direct flag changes do not.
 */
public final class FilterItemView extends LinearLayout {

    public boolean checked;
    public Function1<? super Boolean, kotlin.Unit> onCheckedChangeListener;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public FilterItemView(Context context) {
        this(context, null);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, R.layout.layout_filter_item, this);
        setOnClickListener(view -> {
            setChecked(!checked);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.invoke(checked);
            }
        });
    }

    /** The views of the row, looked up once. */
    public final View findItemView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** The check mark in the event's primary colour (hex); none keeps the mark's own colour. */
    public final void setPrimaryColor(String primaryColor) {
        if (primaryColor != null) {
            ((ImageView) findItemView(R.id.checked_box_button)).setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setTitle(String title) {
        ((TextView) findItemView(R.id.filter_item_title_text_view)).setText(title);
    }

    /** The filter's colour as a hex string. */
    public final void setFilterColor(String color) {
        findItemView(R.id.filter_item_color_view).setBackgroundColor(Color.parseColor(color));
    }

    /** The filter's colour as a colour resource. */
    public final void setFilterColor(int colorRes) {
        findItemView(R.id.filter_item_color_view).setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public final void check() {
        setChecked(true);
    }

    /** Shows or hides the mark without telling the listener. */
    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        findItemView(R.id.checked_box_button).setAlpha(isChecked ? 1.0F : 0.0F);
    }

    public final void setOnCheckedChangeListener(Function1<? super Boolean, kotlin.Unit> listener) {
        this.onCheckedChangeListener = listener;
    }
}
