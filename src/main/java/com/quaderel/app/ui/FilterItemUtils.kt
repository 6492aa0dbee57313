package com.quaderel.app.ui

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.common.ITag

/** Turns domain tags into the filter items the filter dialogs show. */
object FilterItemUtils {

    /** The tags as filter items in their priority order, each checked or not as [isChecked] says. */
    @JvmStatic
    fun sortItems(tags: List<ITag>, isChecked: Boolean): List<FilterItem> =
        tags.sortedBy { it.priority }
            .map { FilterItem(id = it.id.toString(), name = it.name, color = it.colorHex, isChecked = isChecked, order = it.priority) }
}
