/*
 * Handles three click behaviours of the filter-groups dialog with one listener class, and the
 * action code given at construction decides what a click does. Code 0 sends the categories from
 * the dialog's arguments, as they currently stand, to the MultipleFilterViewModel and closes. Code
 * 1 closes without touching the view model. Any other code first unchecks every item and then
 * sends the cleared categories. The items are changed in place inside the arguments, so the view
 * model receives the same objects the dialog holds.
 */
package app.filter.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.quaderel.app.common.filter.MultipleFilterViewModel;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment;

import java.util.Iterator;

public final class FilterDialogClickListener implements View.OnClickListener {
    /**
     * Fixed for the lifetime of the listener: 0 sends and closes, 1 only closes, and any other
     * value clears, sends and closes.
     */
    public final int action;
    public final FilterGroupsDialogFragment fragment;

    public FilterDialogClickListener(FilterGroupsDialogFragment filterGroupsDialogFragment, int i) {
        this.action = i;
        this.fragment = filterGroupsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterGroupsDialogFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                {
                    // Kotlin-style null check on the captured fragment; it throws before the view
                    // model is touched.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MultipleFilterViewModel multipleFilterViewModel = (MultipleFilterViewModel)
                            fragment.viewModelLazy.getValue();
                    // toList copies the array into a new list, but the FilterCategory objects in
                    // it are the same ones held in the arguments.
                    multipleFilterViewModel.updateFiltersCategories(
                            kotlin.collections.ArraysKt.toList(fragment.getArgs().getFilterCategories()));
                    BaseDialogFragment.closeDialog(fragment);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Closing alone leaves the view model's categories as they were.
                    BaseDialogFragment.closeDialog(fragment);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FilterCategory[] filterCategories = fragment.getArgs().getFilterCategories();
                    // Unchecks every item of every category in place, so the list sent below has
                    // nothing selected; with no categories the loop does nothing and an empty list
                    // is sent.
                    for (FilterCategory category : filterCategories) {
                        Iterator iterator = category.getFilterItems().iterator();
                        while (iterator.hasNext()) {
                            ((FilterItem) iterator.next()).setChecked(false);
                        }
                    }
                    MultipleFilterViewModel multipleFilterViewModel = (MultipleFilterViewModel)
                            fragment.viewModelLazy.getValue();
                    multipleFilterViewModel.updateFiltersCategories(
                            kotlin.collections.ArraysKt.toList(fragment.getArgs().getFilterCategories()));
                    // The dialog closes only after the view model has received the cleared
                    // categories.
                    BaseDialogFragment.closeDialog(fragment);
                    return;
                }
        }
    }
}
