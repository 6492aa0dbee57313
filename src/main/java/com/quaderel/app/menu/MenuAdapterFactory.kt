/*
 * Builds a new MenuAdapter wired to the owner's component selector on every call.
 */
package com.quaderel.app.menu

import app.ui.onboarding.MenuAdapter

class MenuAdapterFactory(private val owner: SideNavigationManager2) : () -> MenuAdapter {
    override fun invoke() = MenuAdapter(owner.componentSelector)
}
