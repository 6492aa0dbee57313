package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import kotlin.properties.Delegates

/**
 * A filter group that folds: its first child is the group's header, the others its filters. A tap
 * flips [expanded] (ClickDispatcher 15), which shows or hides the filters; while [expanded] is null
 * the group shows as laid out and a tap changes nothing.
 */
class FilterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var expanded: Boolean? by Delegates.observable<Boolean?>(null) { _, _, value ->
        for (index in 1 until childCount) {
            getChildAt(index).visibility = if (value == false) GONE else VISIBLE
        }
    }

    init {
        orientation = VERTICAL
        setOnClickListener(ClickDispatcher(this, 15))
    }
}
