package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlin.properties.Delegates

/**
 * A filter group that folds: its first child is the header, the others its items. A tap on the
 * header (ClickDispatcher kind 15) flips [expanded]; null (not set up yet) leaves the items as
 * they are.
 */
class FilterGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var expanded: Boolean? by Delegates.observable(null) { _, _, isExpanded ->
        if (isExpanded != null) {
            for (index in 1 until childCount) {
                getChildAt(index).visibility = if (isExpanded) View.VISIBLE else View.GONE
            }
        }
    }

    init {
        orientation = VERTICAL
    }
}
