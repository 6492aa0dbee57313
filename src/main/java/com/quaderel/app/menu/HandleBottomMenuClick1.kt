/*
 * Acts on a Boolean outcome. When it is true, it runs the callback first and then navigates the
 * activity to ProfileRoute(null). When it is false, it does nothing.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import app.navigation2.ProfileRoute

internal class HandleBottomMenuClick1(
    private val callback: () -> Unit,
    private val activity: MainActivity
) : (Any?) -> Unit {

    override operator fun invoke(user: Any?) {
        // A null or non-Boolean argument throws here; after this line user is smart-cast to
        // Boolean.
        user as Boolean
        if (user) {
            callback.invoke()
            activity.navigateSafely(ProfileRoute(null))
        }
    }
}
