/*
 * Acts on a Boolean outcome. When it is true, it runs the callback and then navigates to
 * SettingsRoute(null). When it is false, it does nothing.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import app.navigation2.SettingsRoute

internal class HandleBottomMenuClick2(
    private val callback: () -> Unit,
    private val activity: MainActivity
) : (Any?) -> Unit {

    override operator fun invoke(it: Any?) {
        // Casting throws for null or any non-Boolean value; the cast also makes the if below
        // compile.
        it as Boolean
        if (it) {
            callback.invoke()
            activity.navigateSafely(SettingsRoute(null))
        }
    }
}
