/*
 * Stands in for the fragment's showFilterPopup: for a ShowFilterPopup request it opens the
 * multiple-filter dialog through navigateFromFragment. The dialog receives the popup's filter
 * categories, the fragment's event colors and the view model's currently selected component id.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.navigateFromFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation2.ActionGlobalMultipleFilterDialogFragment
import schedule.GeneralScheduleUIModel

internal class FilterPopupReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "showFilterPopup",
        "showFilterPopup(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel\$ShowFilterPopup;)V",
        0
    ),
    (GeneralScheduleUIModel.ShowFilterPopup?) -> Any? {

    override fun invoke(popup: GeneralScheduleUIModel.ShowFilterPopup?) {
        val receiver = this.receiver as GeneralScheduleFragment
        if (popup != null) {
            val currentlySelectedComponentId = receiver._viewModel.currentlySelectedComponentId
            // Nothing happens when the request is null or no component is selected, because both
            // must be present before navigating.
            if (currentlySelectedComponentId != null) {
                val componentId = currentlySelectedComponentId.toInt()
                // The categories are turned into an array because the navigation action takes them
                // in that form.
                val filterCategories = popup.filterCategories.toTypedArray()
                val eventColors = receiver._eventColors
                receiver.navigateFromFragment(
                    ActionGlobalMultipleFilterDialogFragment(filterCategories, eventColors, componentId, null)
                )
            }
        }
    }
}
