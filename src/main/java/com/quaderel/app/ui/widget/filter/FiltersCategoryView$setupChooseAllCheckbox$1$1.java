package com.quaderel.app.ui.widget.filter;

import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The choose-all row tapped: every filter of the category takes its state, and the category goes to the view's listener. */
final class FiltersCategoryView$setupChooseAllCheckbox$1$1 implements Function1<Boolean, Unit> {
    final FiltersCategoryView view;

    FiltersCategoryView$setupChooseAllCheckbox$1$1(FiltersCategoryView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(Boolean checked) {
        FilterCategory category = view.getFilterCategory();
        if (category != null) {
            for (FilterItem item : category.getFilterItems()) {
                item.setChecked(checked);
            }
            for (Object itemView : view.filterViews) {
                ((FilterItemView) itemView).setChecked(checked);
            }
            view.onFiltersCategoryUpdate.invoke(category);
        }
        return Unit.INSTANCE;
    }
}
