/*
 * Collapses the owner activity's bottom sheet and then pops navigation back to the top level, as a
 * no-argument callback.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.collapseActivityBottomSheet

class BottomTabSelectedAction(private val owner: SideNavigationManager) : () -> Unit {
    override fun invoke(): Unit = with(owner) {
        activity.collapseActivityBottomSheet()
        popToTopLevel()
    }
}
