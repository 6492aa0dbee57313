package com.quaderel.app.ui.widget.filter;

import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A filter of the category tapped: its item takes the new state, the choose-all row shows whether
 * every item is now checked, and the category goes to the view's listener.
 */
final class FiltersCategoryView$updateFilters$1$filterView$1$1 implements Function1<Boolean, Unit> {
    final FiltersCategoryView view;
    final FilterItem filterItem;

    FiltersCategoryView$updateFilters$1$filterView$1$1(FiltersCategoryView view, FilterItem filterItem) {
        this.view = view;
        this.filterItem = filterItem;
    }

    @Override
    public Unit invoke(Boolean checked) {
        filterItem.setChecked(checked);
        FilterCategory category = view.getFilterCategory();
        if (category != null) {
            boolean allChecked = true;
            for (FilterItem item : category.getFilterItems()) {
                allChecked &= item.isChecked();
            }
            ((FilterItemView) view.findViewCached(com.quaderel.instytutwolnosci.R.id.filters_category_choose_all_item_view)).setChecked(allChecked);
            view.onFiltersCategoryUpdate.invoke(category);
        }
        return Unit.INSTANCE;
    }
}
