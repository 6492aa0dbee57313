/*
 * Navigates through the global my-profile action on the owner's activity and then closes the side
 * menu by passing true to closeMenu, as a no-argument callback.
 */
package com.quaderel.app.menu

import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.navigateSafely
import com.quaderel.instytutwolnosci.R

class OpenMyProfileAction(private val owner: SideNavigationManager2) : () -> Unit {
    override fun invoke(): Unit = with(owner) {
        activity.navigateSafely(
            ActionOnlyNavDirections(
                R.id.action_global_myProfileFragment
            )
        )

        closeMenu(true)
    }
}
