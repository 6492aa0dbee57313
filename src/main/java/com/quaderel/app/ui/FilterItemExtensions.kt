@file:JvmName("FilterItemExtensions")

package com.quaderel.app.ui

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel

/**
 * Business-matching filter tags as filter items: checked as the user chose them when
 * [withSelection], else all unchecked.
 */
fun List<PelraVanFilterTagDomainModel>.toFilterItems(withSelection: Boolean): List<FilterItem> =
    map {
        FilterItem(
            id = it.id.toString(),
            name = it.value,
            color = it.color,
            isChecked = withSelection && it.isSelected,
            order = it.order
        )
    }
