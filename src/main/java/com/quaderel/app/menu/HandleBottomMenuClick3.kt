/*
 * Acts on a Boolean outcome. When it is true, it runs the callback and then navigates using the
 * global notifications action. When it is false, it does nothing.
 */
package com.quaderel.app.menu

import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.instytutwolnosci.R

internal class HandleBottomMenuClick3(
    private val callback: () -> Unit,
    private val activity: MainActivity
) : (Any?) -> Unit {

    override operator fun invoke(it: Any?) {
        it as Boolean
        if (it) {
            callback.invoke()
            // ActionOnlyNavDirections carries just the action id with an empty argument bundle, so
            // no data reaches the destination.
            activity.navigateSafely(ActionOnlyNavDirections(R.id.action_global_notificationsFragment))
        }
    }
}
