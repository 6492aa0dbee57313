/*
 * Custom view that shows one filter category: a title, one FilterItemView per filter item in a
 * vertical container, and a choose-all item. The category lives in a delegated property backed by
 * AdapterRefreshObserver. updateFilters builds the item views from a category, records them in
 * filterViews, and wires each item and the choose-all item to listeners that receive this view.
 * Child lookups go through findViewCached, which memoizes findViewById results by id, and the
 * event's main color is applied to every item view.
 */
package com.quaderel.app.ui.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.onboarding.AdapterRefreshObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersCategoryView extends ConstraintLayout {

    /**
     * Property handle for filterCategory, passed to the delegate's getValue and setValue so it
     * knows which property is accessed.
     */
    public static final KProperty[] $$delegatedProperties = {new MutablePropertyReference1Impl(FiltersCategoryView.class, "filterCategory",
            "getFilterCategory()Lcom/quaderel/app/model/filter/FilterCategory;", 0)};

    /**
     * Maps view ids to views already found, filled lazily by findViewCached.
     */
    public final LinkedHashMap viewCache;
    /**
     * Callback for category changes; it starts as a default function instance until a caller
     * replaces it.
     */
    public Function1 onFiltersCategoryUpdate = FiltersCategoryView$onFiltersCategoryUpdate$1.INSTANCE;
    /**
     * Backs the filterCategory property and receives this view when constructed.
     */
    public final AdapterRefreshObserver filterCategoryDelegate = new AdapterRefreshObserver(27, null, this);
    /**
     * Item views built by updateFilters, appended in the same order as they are added to the
     * container.
     */
    public final ArrayList filterViews = new ArrayList<>();
    public final EventColorsDomainModel eventColors;

    public FiltersCategoryView(Context context, EventColorsDomainModel eventColors) {
        super(context);

        viewCache = new LinkedHashMap<>();
        View.inflate(getContext(), R.layout.layout_filters_category, this);
        this.eventColors = eventColors;
    }

    /**
     * Precondition: the view's own filterCategory must already be set, because the choose-all part
     * reads it instead of the argument and throws on null.
     */
    public static final void updateFilters(final FiltersCategoryView filtersCategoryView, FilterCategory filterCategory) {
        ((TextView) filtersCategoryView.findViewCached(R.id.filters_category_title)).setText(filterCategory.getTitle());
        for (FilterItem filterItem : filterCategory.getFilterItems()) {
            final Context context = filtersCategoryView.getContext();
            final FilterItemView filterItemView = new FilterItemView(context);
            EventColorsDomainModel eventColors = filtersCategoryView.eventColors;
            filterItemView.setPrimaryColor(eventColors.mainColor);
            filterItemView.setTitle(filterItem.getName());
            filterItemView.setFilterColor(filterItem.getColor());
            // A checked item is marked with check(); an unchecked item whose view reports checked
            // has its check box hidden and its flag cleared by hand, without calling check().
            if (filterItem.isChecked()) {
                filterItemView.check();
            } else if (filterItemView.checked) {
                ((ImageView) filterItemView.findItemView(R.id.checked_box_button)).setAlpha(0.0F);
                // XOR with true flips the flag, here from true to false.
                filterItemView.checked ^= true;
            }
            // Each listener captures its own FilterItem, so a toggle reports exactly which item
            // changed.
            filterItemView.setOnCheckedChangeListener(new FiltersCategoryView$updateFilters$1$filterView$1$1(filtersCategoryView, filterItem));
            filtersCategoryView.filterViews.add(filterItemView);
            ((LinearLayout) filtersCategoryView.findViewCached(R.id.filters_category_filter_items_container)).addView(filterItemView);
        }

            // The choose-all item is set up once, after the filter items, also for a category
            // with no items.
            FilterItemView chooseAllView = (FilterItemView) filtersCategoryView.findViewCached(R.id.filters_category_choose_all_item_view);
            chooseAllView.setTitle(chooseAllView.getResources().getString(R.string.choose_all));
            chooseAllView.setFilterColor(R.color.red_solid_100);
            FilterCategory currentCategory = filtersCategoryView.getFilterCategory();
            // Throws when no category has been set on the view, even if updateFilters received a
            // non-null one.
            Intrinsics.checkNotNull(currentCategory);
            Iterable filterItems = currentCategory.getFilterItems();
            ArrayList uncheckedItems = new ArrayList<>();
            for (Object item : filterItems) {
                if (!((FilterItem) item).isChecked()) {
                    uncheckedItems.add(item);
                }
            }
            // choose-all starts checked only when no item is unchecked
            if (uncheckedItems.isEmpty()) {
                // Example: with items checked, checked, unchecked the list has one entry and
                // choose-all stays unchecked; with all three checked it starts checked. An empty
                // category also starts checked.
                chooseAllView.check();
            }
            chooseAllView.setPrimaryColor(filtersCategoryView.eventColors.mainColor);
            // The listener gets this view, so the choose-all toggle can reach every item view it
            // built.
            chooseAllView.setOnCheckedChangeListener(new FiltersCategoryView$setupChooseAllCheckbox$1$1(filtersCategoryView));
    }

    /**
     * Looks each id up once and keeps the hit; a missing view is not cached, so later calls search
     * again.
     */
    public final View findViewCached(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final EventColorsDomainModel getEventColors() {
        return this.eventColors;
    }

    /**
     * Returns whatever the delegate currently holds; updateFilters null-checks the result before
     * use.
     */
    public final FilterCategory getFilterCategory() {
        KProperty property = $$delegatedProperties[0];
        return (FilterCategory) this.filterCategoryDelegate.getValue(this, property);
    }

    public final Function1 getOnFiltersCategoryUpdate() {
        return this.onFiltersCategoryUpdate;
    }

    /**
     * Stores through the same delegate that getFilterCategory reads from.
     */
    public final void setFilterCategory(FilterCategory filterCategory) {
        KProperty property = $$delegatedProperties[0];
        this.filterCategoryDelegate.setValue(this, property, filterCategory);
    }

    public final void setOnFiltersCategoryUpdate(Function1<? super FilterCategory, kotlin.Unit> function1) {
        this.onFiltersCategoryUpdate = function1;
    }
}
