/*
 * Lets the user pick items of one filter category through an autocomplete field and shows each
 * pick as a tag in a tag group. Picking from the autocomplete runs onItemSelected, which checks
 * the item and adds a tag for it. Removing a tag unchecks the item through that tag's callback.
 * Every check change goes through setItemSelected, which reports the category to
 * onFiltersCategoryUpdate and then refreshes the required-field error on the autocomplete. The
 * picking methods act only once filterCategory is set, and hasItemNamed throws while it is null.
 */
package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import app.filter.widget.FilterItemTagAdapter

class ChooseFilterGroupView2(context: Context, val eventColors: EventColorsDomainModel) : ConstraintLayout(context) {

    var filterCategory: FilterCategory? by ChooseFilterGroupPropertyObserver<FilterCategory?>(null, this, 0)

    var onFiltersCategoryUpdate: (FilterCategory?) -> Unit = {}

    var onNextFieldRequested: (() -> Unit)? = null

    var lastField = false

    var displayErrors: Boolean by ChooseFilterGroupPropertyObserver(false, this, 1)

    init {
        inflate(context, R.layout.layout_choose_filter_groups, this)
    }

    /**
     * When the category is not multi-choice, or is null, earlier tags and checks are cleared first
     * so only the new pick remains; index points into the adapter's own item list.
     */
    fun onItemSelected(view: MaterialAutoCompleteTextView, index: Int) {
        if (filterCategory?.multiChoice != true) {
            findViewById<MeetingTagGroup>(R.id.choose_filters_group_tag_group).clearTags()
            filterCategory?.filterItems?.forEach {
                it.isChecked = false
            }
        }
        (view.adapter as FilterItemTagAdapter).items[index].let { item ->
            view.setText("")
            setItemSelected(item.id.toInt(), true)

            val tagGroup = findViewById<MeetingTagGroup>(R.id.choose_filters_group_tag_group)
            val tag = PelraVanFilterTagDomainModel(
                item.id.toInt(),
                item.name,
                item.order,
                item.color,
                -1,
                true,
                -1
            )
            // Position of the last tag whose order does not exceed the new tag's order
            var position = 0
            // With tag priorities 1, 3 and 5 and a new order of 4, the loop ends with position 1;
            // if no priority is at or below the order, position stays 0.
            for (i in 0 until tagGroup.tags.size) {
                if (tagGroup.tags[i].priority <= tag.order) {
                    position = i
                }
            }
            // The removal callback unchecks the item, keeping the category's checks in step with
            // the tags on screen.
            tagGroup.addTag(tag, true, position) { removedTag ->
                setItemSelected(removedTag.id, false)
            }
        }
    }

    fun hasItemNamed(name: String) = filterCategory!!.filterItems.any {
        it.name.contains(name, ignoreCase = true)
    }

    /**
     * True when there is no category, when the category is not required, or when its item list is
     * null; otherwise true only if some item is checked.
     */
    fun hasSelectedItem() = filterCategory?.let { category ->
        return@let category.required.not() || category.filterItems?.any {
            it.isChecked
        } ?: true
    } ?: true

    /**
     * An unknown id changes no item, but the listener is still notified and the error is still
     * refreshed.
     */
    fun setItemSelected(itemId: Int, selected: Boolean) {
        filterCategory?.filterItems?.find { it.id.toInt() == itemId }?.apply {
            isChecked = selected
        }
        filterCategory?.let {
            onFiltersCategoryUpdate(it)
        }

        updateErrorState()
    }

    /**
     * Categories that are not required never have their error set or cleared here.
     */
    fun updateErrorState() {
        filterCategory?.let {
            if (it.required) {
                val view = autoCompleteTextView
                if (!hasSelectedItem()) {
                    view.error = view.context.getString(R.string.field_is_required)
                    view.setErrorColor(ContextCompat.getColor(view.context, R.color.snackbar_red_background_color))
                } else {
                    view.error = null
                }
            }
        }
    }

    val autoCompleteTextView: MaterialAutoCompleteTextView
        get() = findViewById(R.id.choose_filter_groups_auto_complete_text_view)
}
