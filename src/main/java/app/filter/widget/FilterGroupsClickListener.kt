/*
 * Handles taps in the filter-groups dialog, with clickType choosing what a tap does. Type 0 is
 * confirm: it marks every group view in the container to show errors and checks that each has a
 * selection. If every group has one, it passes the categories from the dialog arguments to the
 * MultipleFilterViewModel and dismisses. Otherwise it scrolls to the first group that has no
 * selection. Any other type only dismisses.
 */
package app.filter.widget

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2 as ChooseFilterGroupView
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.instytutwolnosci.R

class FilterGroupsClickListener(
    private val fragment: ChooseFilterGroupsDialogFragment,
    val clickType: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val container = fragment
                    .findCachedViewById(R.id.choose_filter_groups_container_linear_layout) as LinearLayout
                var valid = true
                // Every child gets displayErrors set, because forEach never stops early; only the
                // hasSelectedItem calls are cut short. With three groups where the second has no
                // selection, all three show errors, valid turns false at the second, and the
                // third's hasSelectedItem is never called. A child that is not a
                // ChooseFilterGroupView throws ClassCastException.
                container.children.forEach {
                    (it as ChooseFilterGroupView).displayErrors = true
                    valid = valid && it.hasSelectedItem()
                }
                if (valid) {
                    (fragment.filterViewModelLazy.value as MultipleFilterViewModel)
                        .updateFiltersCategories(fragment.getArgs().filterCategories.toList())
                    fragment.dismissDialog()
                } else {
                    container.children.forEach { child ->
                        if (!(child as ChooseFilterGroupView).hasSelectedItem()) {
                            (fragment.findCachedViewById(R.id.choose_filter_groups_nested_scroll_view) as NestedScrollView)
                                .post {
                                    // scroll to first item without choice
                                    (fragment.findCachedViewById(R.id.choose_filter_groups_nested_scroll_view) as NestedScrollView)
                                        .scrollTo(0, child.top)
                                }
                            // Returning after the first unselected child means only one scroll is
                            // ever queued per tap.
                            return
                        }
                    }
                }
            }
            else -> {
                fragment.dismissDialog()
            }
        }
    }
}
