/*
 * Packages the main view model's backToDashboard call as a no-argument function object.
 */
package com.quaderel.app.ui.main

internal class BackToDashboardAction(
    private val activity: MainActivity
) : (() -> Unit) {

    override fun invoke() {
        activity.mainViewModel.backToDashboard()
    }

}
