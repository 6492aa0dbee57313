/*
 * Wraps a component pick as a function: it passes the chosen component to the bottom sheet, then
 * dismisses the sheet.
 */
package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.domain.component.model.ComponentDomainModel

internal class PelraVanComponentSelectedLambda(
    private val dialog: PelraVanComponentsBottomSheet
) : Function1<ComponentDomainModel, Unit> {

    override fun invoke(component: ComponentDomainModel) {
        dialog.onComponentSelected(component)
        dialog.dismiss()
    }
}
