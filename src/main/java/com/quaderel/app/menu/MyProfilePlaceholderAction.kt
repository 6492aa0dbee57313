/*
 * Starts the activity's authorization flow tagged with the side menu view tag, as a no-argument
 * callback bound to the owner.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.authorize
import com.quaderel.app.firebase.analytics.ViewTag

class MyProfilePlaceholderAction(private val owner: SideNavigationManager2) : () -> Unit {
    override fun invoke(): Unit = with(owner) {
        activity.authorize(ViewTag.SideMenuViewTag)
    }
}
