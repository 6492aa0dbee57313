/*
 * Opens lead scanning from a Boolean outcome. True runs the callback, then navigates with
 * ActionGlobalLeadScanFragment, passing the model, eventId and two nulls. False with a non-null
 * eventId calls joinCurrentEventIfExists.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation2.ActionGlobalLeadScanFragment

internal class StartComponent8(
    private val activity: MainActivity,
    private val model: ComponentDomainModel,
    private val eventId: String?,
    private val callback: () -> Unit
) : (Any?) -> Unit {

    override operator fun invoke(it: Any?) {
        // Null or non-Boolean input throws here.
        it as Boolean
        if (it) {
            callback.invoke()
            activity.navigateSafely(
                ActionGlobalLeadScanFragment(
                    model,
                    eventId, null, null
                )
            )
        } else if (eventId != null) {
            // Skipped when eventId is null.
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
