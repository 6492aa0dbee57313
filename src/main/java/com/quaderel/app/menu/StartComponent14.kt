/*
 * Opens ActionGlobalTargiSpecjalFragment from a Boolean outcome. True runs the callback, then
 * navigates with the model alone. False with a non-null eventId calls
 * mainViewModel.joinCurrentEventIfExists.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation2.ActionGlobalTargiSpecjalFragment

internal class StartComponent14(
    private val activity: MainActivity,
    private val model: ComponentDomainModel,
    private val eventId: String?,
    private val callback: () -> Unit
) : (Any?) -> Unit {

    override operator fun invoke(it: Any?) {
        // Throws on null or non-Boolean input.
        it as Boolean
        if (it) {
            callback.invoke()
            // eventId is not forwarded; it only selects the false branch.
            activity.navigateSafely(ActionGlobalTargiSpecjalFragment(model))
        } else if (eventId != null) {
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
